package com.mobile.oneui.presentation.feature.exodoubletap

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.android.exoplayer2.Player
import com.mobile.video.gvplayer.R

/**
 * The double-tap seek overlay over the player view: a double tap on the right half seeks forward,
 * on the left half back, by the set seconds, and each further tap adds as much; the seconds sought
 * show on that side until the taps stop. It passes touches through to the player view below, which
 * reports the taps and drags here; drags go on to the listener.
 */
class YouTubeOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** What the activity hears: drags, their end, the end of the overlay, and its showing and hiding. */
    interface ListenerAdapter {
        fun onGestureMove(e1: MotionEvent, e2: MotionEvent) {}
        fun onGestureEnd() {}
        fun onAnimationEnd() {}
        fun onOverlayShow() {}
        fun onOverlayHide() {}
    }

    private var listener: ListenerAdapter? = null
    private var player: Player? = null
    private var seekSeconds = 10
    private var soughtSeconds = 0
    private var forward = true
    private var showing = false

    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 16f
        setPadding(48, 0, 48, 0)
    }

    private val animationEnd = Runnable { listener?.onAnimationEnd() }

    init {
        addView(label, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Seconds each tap seeks. */
    fun setSeekSeconds(seconds: Int) {
        seekSeconds = seconds
    }

    fun setPlayer(player: Player) {
        this.player = player
    }

    fun setPlayerGestureListener(listener: ListenerAdapter) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.children?.filterIsInstance<DoubleTapPlayerView>()?.firstOrNull()?.controller = this
    }

    /** A tap of a double tap at x: seeks, and shows the seconds sought in this run on that side. */
    internal fun onTap(x: Float) {
        val player = player ?: return
        val isForward = x > width / 2f
        if (!showing || isForward != forward) soughtSeconds = 0
        forward = isForward
        if (!showing) {
            showing = true
            removeCallbacks(animationEnd)
            listener?.onOverlayShow()
        }
        val step = seekSeconds * 1000L
        val duration = player.duration
        val target = player.currentPosition + if (forward) step else -step
        player.seekTo(if (duration > 0) target.coerceIn(0L, duration) else target.coerceAtLeast(0L))
        soughtSeconds += seekSeconds
        label.text = context.getString(R.string.seek_seconds, soughtSeconds)
        label.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL or if (forward) Gravity.END else Gravity.START
        )
    }

    /** The taps stopped: the overlay ends and hides. */
    internal fun onDoubleTapFinished() {
        if (!showing) return
        showing = false
        listener?.onAnimationEnd()
        listener?.onOverlayHide()
    }

    internal fun onGestureMove(e1: MotionEvent, e2: MotionEvent) {
        removeCallbacks(animationEnd)
        listener?.onGestureMove(e1, e2)
    }

    /** The drag ended: the listener hears it at once, and the end of the indicator a moment later. */
    internal fun onGestureEnd() {
        listener?.onGestureEnd()
        removeCallbacks(animationEnd)
        postDelayed(animationEnd, 800L)
    }
}
