package com.mobile.oneui.presentation.feature.exodoubletap

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The main player's view. A tap shows or hides the controls; a double tap, and every further tap
 * that follows the last one within the double-tap delay, goes to [controller], which seeks; a drag
 * goes to the controller as a gesture, ending when the finger lifts.
 */
class DoubleTapPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    /** The overlay beside this view; it sets itself here when attached. */
    var controller: YouTubeOverlay? = null

    /** Whether drags go to the controller as gestures. */
    var gestureEnabled = false

    private var doubleTapDelay = 650L
    private var isDoubleTapping = false
    private var isScrolling = false

    private val endDoubleTap = Runnable {
        isDoubleTapping = false
        controller?.onDoubleTapFinished()
    }

    private val detector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            isDoubleTapping = true
            tap(e)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (isDoubleTapping) tap(e)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!isDoubleTapping) performClick()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null || isDoubleTapping || !gestureEnabled) return false
            isScrolling = true
            controller?.onGestureMove(e1, e2)
            return true
        }
    })

    /** How long after a tap the next one still counts as part of the double tap. */
    fun setDoubleTapDelay(delayMs: Long) {
        doubleTapDelay = delayMs
    }

    private fun tap(e: MotionEvent) {
        controller?.onTap(e.x)
        removeCallbacks(endDoubleTap)
        postDelayed(endDoubleTap, doubleTapDelay)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (isScrolling && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)) {
            isScrolling = false
            controller?.onGestureEnd()
        }
        return true
    }
}
