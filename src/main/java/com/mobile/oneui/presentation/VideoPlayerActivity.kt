/*
 * Hosts video playback inside a sliding panel that grows from a mini player into a full player,
 * with optional fullscreen, a playlist, a lock mode and a hand-off to a floating service. Most
 * state lives in the view model and in exoPlayerManager; the activity observes their LiveData and
 * flows and reacts by starting playback, resizing views and updating the notification. Choosing a
 * video means setting the view model's current index, whose observer loads the stored subtitle
 * path and then calls playVideo. Player state comes back through playerObserver, which records the
 * video size and drives the play icons, keep-screen-on, autoplay and the notification.
 */
package com.mobile.oneui.presentation

import app.adapter.ViewBindingAdapter
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.io.File
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.main.OneUIActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelSlideListener
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelState
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelState.COLLAPSED
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelState.EXPANDED
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelState.HIDDEN
import app.ui.binding.VideoListRowBinding
import app.ui.binding.VideoPlayerBinding
import com.mobile.oneui.presentation.feature.exodoubletap.YouTubeOverlay
import com.mobile.oneui.presentation.feature.pip.VideoPlayerService
import com.mobile.video.gvplayer.R
import ui.dialog.MessageDialogFragment
import app.androidutil.canDrawOverlays
import app.androidutil.getOrientedScreenSize
import app.androidutil.getScreenSize
import app.androidutil.loadBitmap
import app.androidutil.hide
import app.androidutil.isAndroid11OrLater
import app.androidutil.isDarkMode
import app.androidutil.isServiceRunning
import app.androidutil.formatDuration
import app.androidutil.orFalse
import app.androidutil.overlayPermissionIntent
import app.androidutil.resize
import app.androidutil.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import android.graphics.Color
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.media.VideoItem
import com.google.android.exoplayer2.video.VideoSize
import receiver.MediaButtonReceiver
import app.player.ui.PlayerSettingFragment
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("OVERRIDE_DEPRECATION")
class VideoPlayerActivity : OneUIActivity() {
    /**
     * Looked up on each access rather than cached.
     */
    val audioManager: AudioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var adapter: ViewBindingAdapter<VideoItem>? = null
    /**
     * Media button and notification transport commands are routed to the same player calls and
     * index changes that the on-screen buttons use; stop closes the activity.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onSkipToNext() = skipNext()
        override fun onPlay() { exoPlayerManager.player?.playWhenReady = true }
        override fun onPause() { exoPlayerManager.player?.playWhenReady = false }
        override fun onStop() = finish()
        override fun onSeekTo(pos: Long) { exoPlayerManager.player?.seekTo(pos) }
        override fun onSkipToPrevious() = skipPrevious()
    }
    /**
     * Set when this activity itself starts the floating service, so onDestroy leaves the player
     * alive even before the service reports as running.
     */
    private var serviceStarted = false
    /**
     * Latches true once a drag qualifies as a vertical swipe, so later moves of the same drag keep
     * adjusting even if they turn diagonal; cleared when the gesture or its hide animation ends.
     */
    var isGestureInProgress = false
    private lateinit var actionFullscreen: ImageView
    /**
     * Volume at the start of the current drag; each move computes from it and the offset between
     * e1 and e2, not from the previous step.
     */
    var currentVolume = 0
    var maxVolume = 0
        private set
    /**
     * Brightness at the start of the current drag, from 0 to 1; 0.25 is used whenever the window
     * has no brightness override.
     */
    var brightness = 0.25f
    /**
     * The result is ignored; the next tap on the floating button checks the overlay permission
     * again.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * With no current index this asks for -1 (-2 + 1); how an out-of-range index is handled is up
     * to the view model.
     */
    fun skipNext() {
        val index = viewModel.currentIndex().value ?: -2
        viewModel.setCurrentIndex(index + 1)
    }

    /**
     * With no current index this asks for -2 (-1 - 1); bounds are left to the view model.
     */
    fun skipPrevious() {
        val index = viewModel.currentIndex().value ?: -1
        viewModel.setCurrentIndex(index - 1)
    }

    /**
     * Each press undoes one level: fullscreen is left first, then an expanded panel is collapsed,
     * and only then does the default back action run.
     */
    override fun onBackPressed() {
        when {
            viewModel.isFullscreen().value.orFalse() -> viewModel.isFullscreen().value = false
            binding.slidingLayout.isPanelExpanded -> binding.slidingLayout.panelState =
                COLLAPSED
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load()
        lifecycleScope.launch {
            // collectLatest drops an unfinished handler when a newer value arrives, so the overlay
            // always ends with the latest seek setting.
            viewModel.doubleTapSeekSetting().asFlow().collectLatest { value ->
                binding.youTubeOverlay.setSeekSeconds(value)
            }
        }
        lifecycleScope.launch {
            viewModel.dataStore().background().asFlow().collectLatest { value ->
                viewModel.setBackgroundPlay(value == 1)
                // Only 1 turns background play on; 0 also cancels the notification, while any other
                // value just turns background play off.
                if (value == 0) {
                    appNotificationManager.cancel()
                }
            }
        }
        lifecycleScope.launch {
            // Embedded font sizes are turned off so the chosen size always applies; the stored
            // setting is mapped to sp by getSubtitleTextSize.
            viewModel.dataStore().subtitleSize.asFlow().collectLatest { value ->
                binding.playerView.subtitleView?.let { subtitleView ->
                    subtitleView.setApplyEmbeddedFontSizes(false)
                    // For example, a stored value of 2 gives 14 sp.
                    subtitleView.setFixedTextSize(
                        TypedValue.COMPLEX_UNIT_SP, getSubtitleTextSize(value).toFloat()
                    )
                }
            }
        }
        lifecycleScope.launch {
            // The colours the subtitle settings store; 0 means none chosen: white text, no background.
            viewModel.dataStore().subtitleColor.asFlow().combine(viewModel.dataStore().subtitleBackground.asFlow()) { text, back -> text to back }
                .collectLatest { (text, back) ->
                    binding.playerView.subtitleView?.setStyle(CaptionStyleCompat(
                        if (text == 0) Color.WHITE else text, if (back == 0) Color.TRANSPARENT else back,
                        Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null))
                }
        }
        // A non-empty path restarts the current video from its current position so the player
        // picks up the subtitle file; an empty path only clears it from the item and hides the
        // subtitle view without restarting.
        viewModel.subtitlePath().observe(this) { (_, path) ->
            if (path.isNotEmpty()) {
                val item = exoPlayerManager.currentVideo
                if (item != null) {
                    item.lastPlayed = exoPlayerManager.player?.currentPosition ?: 0L
                    item.subtitlePath = path
                    playVideo(item)
                }
                binding.playerView.subtitleView?.isVisible = true
            } else {
                exoPlayerManager.currentVideo?.subtitlePath = ""
                binding.playerView.subtitleView?.isVisible = false
            }
        }
        // The bottom navigation shows only outside fullscreen and on a top-level destination; the
        // resize mode is refreshed only once a video size has been reported.
        viewModel.isFullscreen().observe(this) { fullscreen ->
            binding.navView.isVisible = !fullscreen && topLevelDestinationIds.contains(
                navController.currentDestination?.id
            )
            setFullscreenLayout(fullscreen)
            exoPlayerManager.playbackState.value?.first?.run {
                updateResizeMode(this, fullscreen)
            }
        }
        createSlideUpView()
        // The navigation bar shows only on a top-level destination and only when more than one
        // such destination exists; the panel's peek height follows it while the panel is visible.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val nextVisible =
                destination.id in topLevelDestinationIds && topLevelDestinationIds.size > 1
            binding.navView.isVisible = nextVisible
            if (!binding.slidingLayout.isPanelHidden) {
                updatePanelHeight(nextVisible)
            }
        }
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        exoPlayerManager.playbackState.observe(
            this, playerObserver
        )
        exoPlayerManager.timerState.observe(
            this, timerObserver
        )
        // When reopened from the floating player, after 200 ms the playlist held by
        // exoPlayerManager is handed back to the view model and the service is stopped; nothing
        // happens if no video is current.
        if (intent.getBooleanExtra("from_service", false)) {
            runDelayed(200L) {
                exoPlayerManager.currentVideo?.let { currentItem ->
                    if (exoPlayerManager.playlist.isNotEmpty()) viewModel.updatePlaylist(
                        currentItem, exoPlayerManager.playlist
                    )
                    stopService(
                        Intent(
                            this@VideoPlayerActivity, VideoPlayerService::class.java
                        )
                    )
                }
            }
        }
        // Read once here; the volume gesture clamps against this value and computes percentages
        // from it. The first drag starts from the stream's real volume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        setupMediaSession()
    }

    /**
     * Maps the stored subtitle size setting to sp: 0 to 8, 1 to 12, 2 to 14, 3 to 16, and any
     * other value, negative included, to 20.
     */
    private fun getSubtitleTextSize(size: Int): Int = when (size) {
        0 -> 8
        1 -> 12
        2 -> 14
        3 -> 16
        else -> 20
    }

    /**
     * Volume and brightness drags come through the double-tap overlay's listener, which also swaps
     * the overlay with the player controller when it shows or hides.
     */
    private fun setupGestures() {
        val density = resources.displayMetrics.density
        binding.youTubeOverlay.setPlayerGestureListener(object :
            YouTubeOverlay.ListenerAdapter {
            override fun onGestureMove(e1: MotionEvent, e2: MotionEvent) {
                val dx = e2.x - e1.x
                val dy = e2.y - e1.y
                // Pixel drag distance converted to dp and scaled down by 1.75; a 70 px downward
                // drag at density 2 gives 20.
                val dyDp = dy / (density * 1.75)
                // A drag becomes a gesture only in fullscreen, after more than 25 dp of vertical
                // travel, and only when it is over three times as vertical as horizontal.
                if (!isGestureInProgress && viewModel.isFullscreen().value.orFalse() && abs(dy) > 25 * density && abs(
                        dy
                    ) > 3 * abs(dx)
                ) {
                    isGestureInProgress = true
                }
                if (!isGestureInProgress) return
                // Right half of the screen controls volume, left half brightness
                if (e1.x > getScreenSize().first / 2) {
                    // With maxVolume 15, currentVolume 10 and dyDp 20, 10 - 20 * 15 / 100 = 7;
                    // dragging up gives a negative dy and raises the volume, and the result is
                    // clamped to 0..maxVolume.
                    var newVolume = (currentVolume - dyDp * maxVolume / 100).roundToInt()
                    if (newVolume < 0) newVolume = 0
                    else if (newVolume > maxVolume) newVolume = maxVolume
                    // Flag 0 changes the volume without the system volume UI, so only the
                    // in-player percentage is shown.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                    // For example, 7 of 15 shows 47% with the lower volume icon; above 50% the
                    // louder icon is used.
                    val percent = (newVolume * 100f / maxVolume).roundToInt()
                    binding.gestureText.text = "$percent%"
                    if (percent > 50) binding.gestureIcon.setImageResource(R.drawable.ic_volume_up)
                    else binding.gestureIcon.setImageResource(R.drawable.ic_volume)
                } else {
                    binding.gestureIcon.setImageResource(R.drawable.ic_brightness)
                    // Starting at 0.25 with dyDp 20 gives 0.05; the value is clamped to 0..1 so
                    // the window override stays in range.
                    val newBrightness = min(
                        1f, max(0f, (brightness - dyDp / 100).toFloat())
                    )
                    setWindowBrightness(newBrightness)
                    val percent = (100 * newBrightness).roundToInt()
                    binding.gestureText.text = "$percent%"
                }
                binding.gestureLayout.visibility = View.VISIBLE
            }

            // The baselines are reread here so the next drag starts from what this one left
            // behind; a negative screenBrightness means no override and falls back to 0.25.
            override fun onGestureEnd() {
                isGestureInProgress = false
                brightness = window?.attributes?.screenBrightness ?: -1f
                if (brightness < 0f) brightness = 0.25f
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            }

            // Hiding the readout also clears the latch, in case the animation ends before
            // onGestureEnd.
            override fun onAnimationEnd() {
                binding.gestureLayout.visibility = View.GONE
                isGestureInProgress = false
            }

            // While the double-tap overlay is up, the player controller is disabled; hiding the
            // overlay restores it.
            override fun onOverlayShow() {
                binding.playerView.useController = false
                binding.youTubeOverlay.visibility = View.VISIBLE
            }

            override fun onOverlayHide() {
                binding.youTubeOverlay.visibility = View.GONE
                binding.playerView.useController = true
            }
        })
        binding.playerView.setDoubleTapDelay(500L)
    }

    /**
     * Always tears down the previous player and detaches it from the view before preparing the new
     * item; then attaches the overlay, restores the position, starts playing, rebinds the
     * fullscreen buttons and publishes the notification.
     */
    private fun playVideo(item: VideoItem) {
        exoPlayerManager.releasePlayer()
        binding.playerView.player = null
        binding.playerView.controllerAutoShow = false
        binding.playerView.player = exoPlayerManager.preparePlayback(item)
        exoPlayerManager.player?.let { binding.youTubeOverlay.setPlayer(it) }
        // Resume from the saved position unless it is within the last two seconds
        if (item.lastPlayed > 0L && item.duration - item.lastPlayed > 2000L) {
            // With a duration of 60000 and lastPlayed 59000 only 1000 ms remain, so no seek is
            // made.
            binding.playerView.player?.seekTo(item.lastPlayed)
        }
        resumePlayback()
        // The fullscreen and back buttons are looked up and rebound on every playVideo call; the
        // fullscreen button toggles, treating a null state as off.
        actionFullscreen = findViewById(R.id.actionFullscreen)

        findViewById<ImageView>(R.id.actionBack).setOnClickListener { viewModel.isFullscreen().value = false }
        actionFullscreen.setOnClickListener {
            viewModel.isFullscreen().value = !(viewModel.isFullscreen().value ?: false)
        }
        // The notification is shown at once and again with the thumbnail once it is ready; the
        // play state is pushed then only while playing.
        appNotificationManager.show(item)
        appNotificationManager.updatePlayState(true, item.lastPlayed, exoPlayerManager.playbackSpeed)
        glideManager.loadBitmap(item.path, object : (Bitmap) -> Unit {
            // Runs once the thumbnail bitmap is ready: the notification is rebuilt with it, and
            // the play state is refreshed only if the player still exists and is set to play.
            override fun invoke(it: Bitmap) {
                item.thumbnail = it
                appNotificationManager.show(item)
                exoPlayerManager.player?.let { player ->
                    if (player.playWhenReady) {
                        appNotificationManager.updatePlayState(
                            true, player.currentPosition, exoPlayerManager.playbackSpeed
                        )
                    }
                }
            }
        })
    }

    /** Brightness and volume drags on the player are taken only while enabled, i.e. in fullscreen. */
    private fun setGestureEnabled(enabled: Boolean) {
        binding.playerView.gestureEnabled = enabled
    }

    private fun resumePlayback() {
        exoPlayerManager.player?.playWhenReady = true
    }

    /**
     * Setting the attributes back on the window is what makes it apply the new brightness.
     */
    private fun setWindowBrightness(screenBrightness: Float) {
        val attributes = window.attributes
        attributes.screenBrightness = screenBrightness
        window.attributes = attributes
    }

    /**
     * In fullscreen, orientation follows the video: width >= height, square included, goes
     * landscape, otherwise portrait; panel dragging is locked.
     */
    private fun setFullscreenLayout(fullscreen: Boolean) {
        // These three buttons exist only in fullscreen.
        findViewById<ImageView>(R.id.actionLock).isVisible = fullscreen
        findViewById<ImageView>(R.id.actionRotate).isVisible = fullscreen
        findViewById<ImageView>(R.id.actionBack).isVisible = fullscreen
        if (fullscreen) {
            setGestureEnabled(true)
            // widthPlayer and heightPlayer hold the video size stored by playerObserver; a
            // 1920x1080 video goes landscape, a 720x1280 one portrait.
            if (binding.slidingLayout.widthPlayer >= binding.slidingLayout.heightPlayer) {
                findViewById<ConstraintLayout>(R.id.controlLayout).setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_36),
                    resources.getDimensionPixelSize(R.dimen.space_10),
                    resources.getDimensionPixelSize(R.dimen.dp_36),
                    0
                )
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                findViewById<ConstraintLayout>(R.id.controlLayout).setPadding(
                    0, resources.getDimensionPixelSize(R.dimen.dp_36), 0, 0
                )
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Locking the drag keeps the panel from being pulled down while in fullscreen.
            binding.slidingLayout.setLockDrag(true)
            binding.topLayout.hide()
            binding.playerContainer.resize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            findViewById<ConstraintLayout>(R.id.controlLayout).setPadding(0, 0, 0, 0)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setGestureEnabled(false)
            binding.slidingLayout.setLockDrag(false)
            // Only the width of the oriented screen size is used.
            val (screenWidth) = getOrientedScreenSize()
            val minPanelHeight = resources.getDimensionPixelOffset(R.dimen.mini_player_height)
            // Same scale as the fully expanded panel in onPanelSlide (1 + 1 / 0.15 and 1 + 1 / 0.3)
            var nextPlayerWidth =
                (resources.getDimensionPixelOffset(R.dimen.mini_player_width) * 7.666666666666667).roundToInt()
            val defaultPlayerHeight = (minPanelHeight * 4.333333333333334).roundToInt()
            // A 48 px mini width gives 368 px, so on a 360 px wide screen the player is stretched
            // to full width instead.
            if (nextPlayerWidth >= screenWidth) {
                nextPlayerWidth = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.playerContainer.resize(nextPlayerWidth, defaultPlayerHeight)
            binding.topLayout.show()
        }
    }

    private fun onPlayPauseClick(view: View) {
        exoPlayerManager.togglePlayPause()
    }

    private fun onPrevClick(view: View) {
        val index = viewModel.currentIndex().value ?: -1
        viewModel.setCurrentIndex(index - 1)
    }

    private fun onNextClick(view: View) {
        val index = viewModel.currentIndex().value ?: -2
        viewModel.setCurrentIndex(index + 1)
    }

    /**
     * Expects isLocked to already hold a value; the flipped value is posted, so the isLocked
     * observer applies it on a later main-thread pass.
     */
    private fun onLockClick(view: View) {
        val isLocked = viewModel.isLocked().value!!
        viewModel.isLocked().postValue(!isLocked)
    }

    /**
     * With overlay permission, playback moves to VideoPlayerService and this activity finishes,
     * with serviceStarted keeping onDestroy from releasing the player. Without it, a dialog
     * explains why, and confirming opens the permission screen.
     */
    private fun onFloatingClick(view: View) {
        if (canDrawOverlays()) {
            serviceStarted = true
            startService(
                Intent(
                    applicationContext, VideoPlayerService::class.java
                )
            )
            finish()
        } else {
            MessageDialogFragment.create(
                getString(R.string.permission),
                getString(R.string.overlay_permission_des),
                "",
                getString(R.string.cancel)
            ) {
                if (it) {
                    permissionLauncher.launch(overlayPermissionIntent())
                }
            }.show(supportFragmentManager, "ConfirmDialog")
        }
    }

    /**
     * Flips between portrait and landscape from the current configuration; any orientation other
     * than portrait, undefined included, goes to portrait.
     */
    private fun onRotateClick(view: View) {
        requestedOrientation = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            else -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun onMoreClick(view: View) {
        PlayerSettingFragment().show(supportFragmentManager, "PlayerSettingFragment")
    }

    private fun onPlaylistClick(view: View) {
        PlayerSettingFragment().show(supportFragmentManager, "PlayerSettingFragment")
    }

    /**
     * Locked mode hides every control but the lock button; back and rotate also need fullscreen,
     * and the lock button itself shows only in fullscreen, with its icon showing the lock state.
     */
    private fun updateControlsVisibility(isLocked: Boolean) {
        findViewById<View>(R.id.actionFloating).isVisible = !isLocked
        findViewById<View>(R.id.actionPrev).isVisible = !isLocked
        findViewById<View>(R.id.actionNext).isVisible = !isLocked
        findViewById<View>(R.id.playAndPauseContainer).isVisible = !isLocked
        findViewById<View>(R.id.actionFullscreen).isVisible = !isLocked
        findViewById<View>(R.id.tvVideoName).isVisible = !isLocked
        val topShow = !isLocked && viewModel.isFullscreen().value.orFalse()
        findViewById<View>(R.id.actionBack).isVisible = topShow
        findViewById<View>(R.id.actionRotate).isVisible = topShow
        findViewById<View>(R.id.actionMore).isVisible = !isLocked
        findViewById<View>(R.id.actionFloating).isVisible = !isLocked
        findViewById<View>(R.id.bottomControlLayout).isVisible = !isLocked
        findViewById<ImageView>(R.id.actionLock).apply {
            isVisible = viewModel.isFullscreen().value.orFalse()
            setImageResource(
                if (isLocked) R.drawable.ic_play_unlock else R.drawable.ic_play_lock
            )
        }
    }

    /**
     * The sizes used by onPanelSlide are read once here, so later rotation does not change them.
     * The method wires the panel listener, the control buttons and the view model observers,
     * starts the panel hidden and then sets up gestures.
     */
    private fun createSlideUpView() {
        val actionBarHeight = resources.getDimensionPixelOffset(R.dimen.action_bar_height)
        val (widthScreen) = getOrientedScreenSize()
        val heightPlayer = resources.getDimensionPixelOffset(R.dimen.mini_player_height)
        val widthPlayer = resources.getDimensionPixelOffset(R.dimen.mini_player_width)
        binding.slidingLayout.addPanelSlideListener(object : PanelSlideListener {
            // Negative offsets are ignored. At offset 0.5 the nav bar moves down half an action
            // bar, the player grows to 0.5 / 0.15 + 1 = 4.33 times the mini width and 1 + 0.5 /
            // 0.3 = 2.67 times the mini height, and the status bar turns black at alpha 128.
            override fun onPanelSlide(view: View, slideOffset: Float) {
                if (slideOffset >= 0) {
                    val slidingHeight = slideOffset * actionBarHeight
                    binding.navView.translationY = slidingHeight
                    // A width that reaches the screen width becomes MATCH_PARENT.
                    val nextWidth = ((slideOffset / 0.15 + 1) * widthPlayer).roundToInt()
                    val nextHeight = ((1 + slideOffset / 0.3) * heightPlayer).roundToInt()
                    binding.playerContainer.resize(
                        if (nextWidth >= widthScreen) ViewGroup.LayoutParams.MATCH_PARENT else nextWidth,
                        nextHeight
                    )
                    val alpha = (slideOffset * 255).roundToInt()
                    // Offsets above 1 would give alpha over 255 and are skipped, leaving the last
                    // colour.
                    if (alpha in 0..255) {
                        window.statusBarColor = ColorUtils.setAlphaComponent(
                            0xFF000000.toInt(), alpha
                        )
                    }
                }
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: PanelState,
                newState: PanelState
            ) {
                // Repeated reports of the same state are ignored, so the status bar and
                // onPanelExpanded are not redone.
                if (previousState == newState) return
                // Player controls exist only on the expanded panel.
                findViewById<ConstraintLayout>(R.id.controlLayout).isVisible =
                    newState == EXPANDED
                // Collapsed or hidden in light mode uses dark status bar icons; expanded clears
                // that for light icons over the black bar set in onPanelSlide. Android 11 and
                // later use the insets controller, older versions the system UI flags.
                if (isAndroid11OrLater()) {
                    if (newState == COLLAPSED || newState == HIDDEN) {
                        if (!isDarkMode()) {
                            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else if (newState == EXPANDED) {
                        window.decorView.windowInsetsController?.setSystemBarsAppearance(
                            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                } else {
                    if (newState == COLLAPSED || newState == HIDDEN) {
                        if (!isDarkMode()) {
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    } else if (newState == EXPANDED) {
                        window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
                if (newState == EXPANDED) {
                    viewModel.onPanelExpanded(this@VideoPlayerActivity)
                }
            }
        })
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.playButton.setOnClickListener { onPlayPauseClick(it) }
        findViewById<ImageView>(R.id.exo_play).setOnClickListener { onPlayPauseClick(it) }
        findViewById<ImageView>(R.id.actionLock).setOnClickListener { onLockClick(it) }
        findViewById<ImageView>(R.id.actionPrev).setOnClickListener { onPrevClick(it) }
        findViewById<ImageView>(R.id.actionNext).setOnClickListener { onNextClick(it) }
        findViewById<ImageView>(R.id.actionFloating).setOnClickListener { onFloatingClick(it) }
        findViewById<ImageView>(R.id.actionRotate).setOnClickListener { onRotateClick(it) }
        findViewById<ImageView>(R.id.actionMore).setOnClickListener { onMoreClick(it) }
        findViewById<ImageView>(R.id.actionPlaylist).setOnClickListener { onPlaylistClick(it) }
        viewModel.isLocked().observe(this) { isLocked ->
            updateControlsVisibility(isLocked)
        }
        // Only the rows at the reported positions are rebound; nothing happens before the adapter
        // exists.
        viewModel.changedPositions().observe(this) { positions ->
            positions.forEach { pos ->
                adapter?.notifyItemChanged(pos)
            }
        }
        // The peek height is set at once, while expanding the panel and building the playlist wait
        // 50 ms; an empty list leaves the panel as it is.
        viewModel.videoList().observe(this) { videoList ->
            if (videoList.isNotEmpty()) {
                updatePanelHeight(binding.navView.isVisible)
                runDelayed(50L) {
                    binding.slidingLayout.panelState = EXPANDED
                    setupPlaylist(videoList)
                }
            }
        }
        // The title falls back to the folder name when the name is empty. A running floating
        // service is stopped, the stored subtitle path for the file is awaited and used only if
        // non-empty and still on disk, and then playVideo starts the item.
        viewModel.currentIndex().observe(this) { index ->
            viewModel.videoList().value?.get(index)?.let { item ->
                binding.titleView.text = item.name.ifEmpty { item.folder }
                findViewById<TextView>(R.id.tvVideoName).text = item.name.ifEmpty { item.folder }
                if (isServiceRunning(VideoPlayerService::class.java)) {
                    stopService(
                        Intent(
                            this@VideoPlayerActivity, VideoPlayerService::class.java
                        )
                    )
                }
                viewModel.execute({
                    viewModel.dataStore().getSubtitlePath(item.fileId).await()
                }, { subtitlePath ->
                    if (subtitlePath.isNotEmpty() && File(subtitlePath).exists()) item.subtitlePath = subtitlePath
                    playVideo(item)
                })
            }
        }
        // A non-empty path opens the flv player fragment with that path; if the panel is showing,
        // it is hidden and the player released first.
        viewModel.flvPath().observe(this) { flvPath ->
            if (flvPath.isNotEmpty()) {
                if (binding.slidingLayout.panelState != HIDDEN) {
                    binding.slidingLayout.panelState = HIDDEN
                    binding.navView.translationY = 0F
                    exoPlayerManager.release()
                    adapter = null
                }
                navController.navigate(
                    R.id.flvPlayerFragment, Bundle().apply { putString("ARG_FRAG", flvPath) })
            }
        }
        // Starts hidden; the videoList observer opens the panel once there is something to play.
        binding.slidingLayout.panelState = HIDDEN
        setupGestures()
    }

    /**
     * Besides hiding the panel and releasing the player, closing cancels the notification;
     * dropping the adapter means setupPlaylist builds a new one next time.
     */
    private fun onCloseClick(view: View) {
        binding.slidingLayout.panelState = HIDDEN
        binding.navView.translationY = 0F
        exoPlayerManager.release()
        appNotificationManager.cancel()
        adapter = null
    }

    /**
     * Chooses the panel's peek height by whether the bottom navigation is showing.
     */
    private fun updatePanelHeight(navVisible: Boolean) {
        val heightPanel: Int = when {
            navVisible -> {
                resources.getDimensionPixelOffset(R.dimen.s_panel_height_expand)
            }

            else -> {
                resources.getDimensionPixelOffset(R.dimen.s_panel_height_collapse)
            }
        }
        binding.slidingLayout.setPanelHeightNoAction(heightPanel)
    }

    /**
     * Fullscreen and landscape or square videos fill the view; a portrait video in the panel keeps
     * a fixed height and takes its width from the aspect ratio.
     */
    private fun updateResizeMode(videoSize: VideoSize, fullscreen: Boolean) {
        when {
            fullscreen -> binding.playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FILL
            videoSize.width >= videoSize.height -> binding.playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FILL
            else -> binding.playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        }
    }

    /**
     * Builds an active media session whose media button events go to MediaButtonReceiver through
     * an immutable broadcast PendingIntent; transport commands reach mediaSessionCallback, and the
     * session is handed to appNotificationManager.
     */
    private fun setupMediaSession() {
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val mbrName = ComponentName(this, MediaButtonReceiver::class.java)
        val mbrIntent = PendingIntent.getBroadcast(
            this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE
        )
        appNotificationManager.setMediaSession(MediaSessionCompat(
            this, packageName, mbrName, mbrIntent
        ).apply {
            isActive = true
            setCallback(mediaSessionCallback)
            setMediaButtonReceiver(mbrIntent)
        })
    }

    /**
     * The adapter is built inside the view model's launchPlaylist with 400L; rows inflate
     * VideoListRowBinding, match by id and are rebound only when id, date added or playing state
     * differ.
     */
    private fun setupPlaylist(list: List<VideoItem>) {
        viewModel.launchPlaylist(400L) {
            adapter = ViewBindingAdapter(
                listOf(VideoListRowBinding::inflate),
                ItemsSameComparator,
                VideoRowBinder(this),
                ContentsSameComparator
            )
            binding.recyclerView.adapter = adapter
            adapter?.submitList(list)
        }
    }

    /**
     * The notification is always released; the player is released only when no floating service is
     * running or being started by this activity, so the service can keep using it.
     */
    override fun onDestroy() {
        super.onDestroy()
        appNotificationManager.release()
        if (!isServiceRunning(
                VideoPlayerService::class.java
            ) && !serviceStarted
        ) exoPlayerManager.release()
    }

    /**
     * Play/pause after the end restarts from 0; otherwise it toggles from the current playing
     * state. Unknown actions and intents without an action are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.action?.let { act ->
            when (act) {
                "PREV_GO" -> skipPrevious()
                "NEXT_GO" -> skipNext()
                "PLAY_PAUSE_GO" -> exoPlayerManager.player?.apply {
                    if (playbackState == Player.STATE_ENDED) {
                        seekTo(0L)
                        playWhenReady = true
                    } else {
                        playWhenReady = !isPlaying
                    }
                }
                "CLOSE_GO" -> finish()
                "PLAY_GO" -> exoPlayerManager.player?.playWhenReady = true
                "PAUSE_GO" -> exoPlayerManager.player?.playWhenReady = false
            }
        }
    }

    /**
     * Skipped while finishing. Otherwise sync work is queued, and without background play the
     * player pauses and the notification is cancelled.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing.not()) {
            exoPlayerManager.enqueueSyncWork()
            if (!viewModel.isBackgroundPlay()) {
                exoPlayerManager.pause()
                appNotificationManager.cancel()
            }
        }
    }

    /**
     * The triple carries the video size, a playing flag and the playback state; each part is
     * handled only when non-null, so one emission may update just some of them.
     */
    private val playerObserver = Observer<Triple<VideoSize?, Boolean?, Int?>> { state ->
        Timber.d("playerObserver $state  ")
        // The stored size decides the fullscreen orientation; the fullscreen layout is reapplied
        // only while the panel is expanded.
        state.first?.let { videoSize ->
            binding.slidingLayout.widthPlayer = videoSize.width
            binding.slidingLayout.heightPlayer = videoSize.height
            updateResizeMode(videoSize, viewModel.isFullscreen().value.orFalse())
            if (binding.slidingLayout.isPanelExpanded) {
                setFullscreenLayout(viewModel.isFullscreen().value.orFalse())
            }
            // Duration and dimensions are saved only for items that have a folder or a url.
            exoPlayerManager.currentVideo?.let { currentVideo ->
                if (currentVideo.folder.isNotEmpty() || currentVideo.url.isNotEmpty()) {
                    currentVideo.duration = exoPlayerManager.player?.duration ?: 0L
                    currentVideo.width = videoSize.width
                    currentVideo.height = videoSize.height
                }
            }
        }
        // The notification is not updated while finishing; the screen is kept on only while
        // playing.
        state.second?.let { playing ->
            exoPlayerManager.player?.let {
                if (!isFinishing) {
                    appNotificationManager.updatePlayState(
                        playing, it.currentPosition, exoPlayerManager.playbackSpeed
                    )
                }
            }
            if (playing) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            if (playing) {
                binding.playButton.setImageResource(R.drawable.ic_media_pause)
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.ic_media_pause_white)
            } else {
                // The replay icon marks a finished video; any other paused state shows the resume
                // icon.
                when (state.third) {
                    Player.STATE_ENDED -> {
                        findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.ic_replay_white)
                        // At the end, with autoplay on (1), the index moves on; otherwise
                        // fullscreen is left.
                        viewModel.execute({
                            viewModel.autoPlay().await()
                        }, { autoPlay ->
                            if (autoPlay == 1) {
                                val index = viewModel.currentIndex().value ?: -2
                                viewModel.setCurrentIndex(index + 1)
                            } else {
                                if (viewModel.isFullscreen().value.orFalse()) viewModel.isFullscreen().value =
                                    false
                            }
                        })
                    }

                    else -> {
                        findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.ic_play_resume_white)
                    }
                }
                binding.playButton.setImageResource(R.drawable.ic_play_resume)
            }
        }
        // The loading view shows only in STATE_IDLE.
        state.third?.let { playbackState ->
            binding.loadingViewContainer.isVisible = playbackState == Player.STATE_IDLE
        }
    }

    /**
     * The second part is a duration in ms; the timer label shows only when the first part is
     * non-zero and time remains, and nothing is updated once the view model's scope is no longer
     * active.
     */
    private val timerObserver = Observer<Pair<Int, Long>> {
        if (viewModel.viewModelScope.isActive) {
            if (it.first != 0 && it.second > 0L) {
                findViewById<TextView>(R.id.actionTimer).isVisible = true
                findViewById<TextView>(R.id.actionTimer).text = formatDuration(it.second)
            } else {
                findViewById<TextView>(R.id.actionTimer).isVisible = false
            }
        }
    }
}
