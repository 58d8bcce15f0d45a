/*
 * Plays the shared ExoPlayer in a small draggable window that this service draws over other apps.
 * onCreate inflates the layout, builds the window parameters, attaches the view, hooks up touch
 * and button listeners and observes exoPlayerManager.playbackState. Each emission can swap the
 * window between portrait and landscape sizes and updates the play/pause icon. layoutParams is the
 * single position and size record shared by creation, dragging and resizing. overlayAttached
 * ensures the view is added once and removed only if present.
 */
package com.mobile.oneui.presentation.feature.pip

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.oneui.presentation.feature.player.ExoPlayerManager
import com.mobile.video.gvplayer.R
import dagger.hilt.android.AndroidEntryPoint
import app.androidutil.getScreenSize
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.ui.binding.VideoPlayerHiltServiceBinding
import com.google.android.exoplayer2.video.VideoSize

@AndroidEntryPoint
class VideoPlayerService : VideoPlayerHiltService(), View.OnTouchListener {

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    private var layoutParams: WindowManager.LayoutParams? = null

    private var _binding: VideoPlayerHiltServiceBinding? = null
    /**
     * Throws when _binding is null. addOverlayView and removeOverlayView check _binding before
     * using it.
     */
    private val binding get() = _binding!!

    /**
     * Starts false; addOverlayView sets it and removeOverlayView clears it.
     */
    private var overlayAttached = false

    private val clickTimeoutMs = 300
    private val clickSlopPx = 16

    /**
     * ACTION_DOWN sets these so that later moves and the tap check measure from the press.
     */
    private var touchStartTime = 0L
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    private var touchStartParamX = 0
    private var touchStartParamY = 0

    /**
     * Holds the pending auto-hide of the controls so that a new tap can cancel it.
     */
    private var hideControlsJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        _binding = VideoPlayerHiltServiceBinding.inflate(LayoutInflater.from(ContextThemeWrapper(this, R.style.Theme_GVPlayer)), null, false)

        // The params must exist before addOverlayView passes them to the window manager, and
        // before onTouch can act, since it returns false while they are null.
        createLayoutParams()
        addOverlayView()
        _binding?.viewTouch?.setOnTouchListener(this)
        bindPlayerToView()
        setupControlListeners()

        // The service is the lifecycle owner here, so updates stop with it.
        exoPlayerManager.playbackState.observe(this, playerStateObserver)
    }

    override fun onDestroy() {
        // This must run before _binding is cleared, because removeOverlayView returns early when
        // _binding is null.
        removeOverlayView()
        _binding = null
        super.onDestroy()
    }

    private fun bindPlayerToView() {
        // With no player yet, the view is left empty and playback is not started.
        val player = exoPlayerManager.player
        if (player != null) {
            player.playWhenReady = true
            _binding?.playerView?.player = player
        }
    }

    private fun addOverlayView() {
        if (_binding == null) return
        if (!overlayAttached) {
            // The first call adds the view. Later calls, such as a resize, only update its layout,
            // so the view is never added twice.
            windowManager().addView(binding.root, layoutParams)
        } else {
            windowManager().updateViewLayout(binding.root, layoutParams)
        }
        overlayAttached = true
    }

    private fun createLayoutParams() {
        val width = resources.getDimensionPixelOffset(R.dimen.overlay_lp_width)
        val height = resources.getDimensionPixelOffset(R.dimen.overlay_lp_height)

        // Vertical video gets the dimensions in resource order and other video gets them swapped.
        // onPlayerStateChanged uses the same rule.
        val sizes = if (exoPlayerManager.isVerticalVideo()) {
            width to height
        } else {
            height to width
        }

        layoutParams = WindowManager.LayoutParams(
            /* width  = */ sizes.first,
            /* height = */ sizes.second,
            /* type   = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            /* flags  = */ WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            /* format = */ PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            // The window starts offset from the screen size by 1.5 times its own size. For
            // example, with 1080 and a width of 400, x is 480, so the right edge sits at 880, half
            // a width from the edge.
            x = getScreenSize().first - sizes.first * 3 / 2
            y = getScreenSize().second - sizes.second * 3 / 2
        }
    }

    private fun windowManager() =
        getSystemService(WINDOW_SERVICE) as WindowManager

    private fun removeOverlayView() {
        if (_binding == null) return
        // Removal happens only if attached, so repeated calls do nothing.
        if (overlayAttached) windowManager().removeView(binding.root)
        overlayAttached = false
    }

    /**
     * The third value of the state is not used here.
     */
    private fun onPlayerStateChanged(state: Triple<VideoSize?, Boolean?, Int?>) {
        val videoSize = state.first
        if (videoSize != null) {
            val lp = layoutParams
            // Resize only when the orientation from height and width disagrees with the overlay's, so other
            // state emissions cause no layout pass.
            if (lp != null && (videoSize.height > videoSize.width) != (lp.height > lp.width)) {
                val width = resources.getDimensionPixelOffset(R.dimen.overlay_lp_width)
                val height = resources.getDimensionPixelOffset(R.dimen.overlay_lp_height)

                val newSize = if (videoSize.height > videoSize.width) width to height else height to width
                lp.width = newSize.first
                lp.height = newSize.second

                addOverlayView()
            }
        }

        // A null play flag leaves the icon unchanged.
        state.second?.let { isPlaying ->
            _binding?.btnPlayPause?.setImageResource(
                if (isPlaying) R.drawable.ic_pause_36 else R.drawable.ic_play_36
            )
        }
    }

    /**
     * This is built at construction, so it exists before onCreate registers it.
     */
    private val playerStateObserver = Observer<Triple<VideoSize?, Boolean?, Int?>> { onPlayerStateChanged(it) }

    private fun setupControlListeners() {
        _binding?.run {
            // Releasing the player before stopSelf ends playback with the window.
            btnClose.setOnClickListener { exoPlayerManager.release(); stopSelf() }
            btnFullscreen.setOnClickListener { openMainActivity() }
            btnPlayPause.setOnClickListener { exoPlayerManager.togglePlayPause() }
            // The player is bound again after the skip, so the view shows whatever
            // exoPlayerManager.player holds then.
            btnNext.setOnClickListener { exoPlayerManager.skipToNeighbor(true); bindPlayerToView() }
            btnPrevious.setOnClickListener { exoPlayerManager.skipToNeighbor(false); bindPlayerToView() }
        }
    }

    private fun openMainActivity() {
        // The current position is saved to the video so the activity can resume from it. It
        // becomes 0 when there is no player.
        exoPlayerManager.currentVideo?.let { it.lastPlayed = exoPlayerManager.player?.currentPosition ?: 0L }
        val intent = Intent(this, VideoPlayerActivity::class.java).apply {
            putExtras(Bundle().apply { putBoolean("from_service", true) })
            // The flag is needed because the activity is started from a service, not from an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        // Stopping the service runs onDestroy, which removes the window.
        stopSelf()
    }

    private fun handleClick() {
        val visible = _binding?.layoutControls?.visibility == View.VISIBLE

        // Cancelling first keeps an older timer from hiding controls that this tap just showed.
        hideControlsJob?.cancel()
        hideControlsJob = null

        if (visible) {
            // If visible, hide immediately
            _binding?.layoutControls?.visibility = View.GONE
        } else {
            // If not visible, show and auto-hide after 2 seconds
            _binding?.layoutControls?.visibility = View.VISIBLE
            // lifecycleScope ends the job with the service, and _binding?. covers a binding that
            // was already cleared.
            hideControlsJob = lifecycleScope.launch {
                delay(2000L)
                yield()
                _binding?.layoutControls?.visibility = View.GONE
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Raw coordinates are screen-based, so moving the window does not shift the reference
        // point during a drag.
        val lp = layoutParams ?: return false
        if (event == null) return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartParamX = lp.x; touchStartParamY = lp.y
                touchStartRawX = event.rawX; touchStartRawY = event.rawY
                touchStartTime = System.currentTimeMillis()
                // Returning true on DOWN keeps the MOVE and UP events of the gesture coming here.
                true
            }
            MotionEvent.ACTION_UP -> {
                val elapsed = System.currentTimeMillis() - touchStartTime
                val travel =
                    abs(event.rawX - touchStartRawX) + abs(event.rawY - touchStartRawY)
                // A tap needs under 300 ms and x and y travel adding up to under 16, so a straight
                // drag is no tap. For example, 3 px and 4 px give 7.
                if (elapsed < clickTimeoutMs && travel < clickSlopPx) handleClick()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the start position plus the finger's travel. For example, a
                // start x of 480 with raw x going from 100 to 160 gives 540.
                lp.x = touchStartParamX + (event.rawX - touchStartRawX).toInt()
                lp.y = touchStartParamY + (event.rawY - touchStartRawY).toInt()
                // Each move pushes the new position straight to the window manager.
                windowManager().updateViewLayout(binding.root, layoutParams)
                true
            }
            else -> false
        }
    }
}
