// Stand-in for the maker's slide-up panel com.mobile.common.module.slideuppanel.SlidingUpPanelLayout
// (its changed copy of a sliding-up panel). The served com.sothree.slidinguppanel:library:3.4.0 is
// built on the old support library (support-v4, recyclerview-v7 26), which cannot sit beside AndroidX
// here, and it lacks the members the callers use; callers also import PanelState and
// PanelSlideListener as types nested in this class. So this is a small ViewGroup of its own.
// Children: the first is the main content, the second the panel. When COLLAPSED the panel's top
// `panelHeight` pixels show at the bottom; EXPANDED, it fills the layout; HIDDEN, it sits below the
// bottom and the content ends above the bar laid over this layout's foot. Setting panelState moves it
// at once. A drag on the panel (unless locked, and not on a scrolling list) moves it between
// collapsed and expanded, DRAGGING while it moves, and it settles at the end it is flung towards, or
// the nearer one.
package com.mobile.common.module.slideuppanel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper

class SlidingUpPanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    enum class PanelState { EXPANDED, COLLAPSED, HIDDEN, DRAGGING }

    interface PanelSlideListener {
        fun onPanelSlide(panel: View, slideOffset: Float)
        fun onPanelStateChanged(panel: View, previousState: PanelState, newState: PanelState)
    }

    private val listeners = mutableListOf<PanelSlideListener>()
    private var panelHeight = 0
    private var lockDrag = false
    private var state = PanelState.COLLAPSED
    private var downOnScrollable = false

    /** The playing video's size, given by the player and read back by it. */
    var widthPlayer = 0
    var heightPlayer = 0

    val isPanelExpanded: Boolean get() = state == PanelState.EXPANDED
    val isPanelHidden: Boolean get() = state == PanelState.HIDDEN

    var panelState: PanelState
        get() = state
        set(value) {
            require(value != PanelState.DRAGGING) { "DRAGGING can't be set" }
            dragHelper.abort()
            requestLayout()
            notifySlide(offsetAt(topFor(value), value))
            changeState(value)
        }

    private val panel: View? get() = if (childCount > 1) getChildAt(1) else null

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) =
            !lockDrag && child === panel && state != PanelState.HIDDEN

        override fun getViewVerticalDragRange(child: View) = collapsedTop() - expandedTop()

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) =
            top.coerceIn(expandedTop(), collapsedTop())

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            changeState(PanelState.DRAGGING)
            notifySlide(offsetAt(top, PanelState.DRAGGING))
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val expand = yvel < 0 || (yvel == 0f && offsetAt(releasedChild.top, state) > 0.5f)
            dragHelper.settleCapturedViewAt(releasedChild.left, if (expand) expandedTop() else collapsedTop())
            invalidate()
        }

        override fun onViewDragStateChanged(dragState: Int) {
            val top = panel?.top ?: return
            if (dragState == ViewDragHelper.STATE_IDLE && state == PanelState.DRAGGING) {
                changeState(if (top <= expandedTop()) PanelState.EXPANDED else PanelState.COLLAPSED)
            }
        }
    })

    fun addPanelSlideListener(listener: PanelSlideListener) {
        listeners.add(listener)
    }

    /** Locks (true) or frees dragging the panel by touch. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
        if (lock) dragHelper.abort()
    }

    /** Sets how much of the panel shows when collapsed; the state stays and no listener is told. */
    fun setPanelHeightNoAction(height: Int) {
        panelHeight = height
        requestLayout()
    }

    private fun expandedTop() = height - (panel?.measuredHeight ?: height)

    private fun collapsedTop() = height - panelHeight

    private fun topFor(s: PanelState) = when (s) {
        PanelState.EXPANDED -> expandedTop()
        PanelState.HIDDEN -> height
        else -> collapsedTop()
    }

    /** 1 when expanded, 0 when collapsed, below 0 when hidden. */
    private fun offsetAt(top: Int, s: PanelState): Float {
        val range = collapsedTop() - expandedTop()
        return if (range > 0) (collapsedTop() - top).toFloat() / range
        else if (s == PanelState.EXPANDED) 1f else 0f
    }

    private fun notifySlide(offset: Float) {
        val view = panel ?: this
        listeners.toList().forEach { it.onPanelSlide(view, offset) }
    }

    private fun changeState(newState: PanelState) {
        if (newState == state) return
        val previous = state
        state = newState
        val view = panel ?: this
        listeners.toList().forEach { it.onPanelStateChanged(view, previous, newState) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        getChildAt(0)?.measure(exactWidth, MeasureSpec.makeMeasureSpec(
            if (state == PanelState.HIDDEN) height - footRoom(exactWidth, height) else maxOf(height - panelHeight, 0),
            MeasureSpec.EXACTLY))
        panel?.let {
            val h = it.layoutParams.height
            it.measure(exactWidth, when (h) {
                LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(minOf(h, height), MeasureSpec.EXACTLY)
            })
        }
    }

    /**
     * While hidden, the content keeps clear of the shown views laid over this layout after it in its
     * parent (the bottom navigation); measured here, as the parent measures them after this layout.
     */
    private fun footRoom(widthSpec: Int, height: Int): Int {
        val parent = parent as? ViewGroup ?: return 0
        return (parent.indexOfChild(this) + 1 until parent.childCount).map { parent.getChildAt(it) }
            .filter { it.visibility == VISIBLE }
            .maxOfOrNull { it.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)); it.measuredHeight } ?: 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0)?.let { it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
        panel?.let {
            val top = if (state == PanelState.DRAGGING) it.top else topFor(state)
            it.layout(0, top, it.measuredWidth, top + it.measuredHeight)
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    /** A touch that starts on a list or other scrolling view scrolls it and leaves the panel. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downOnScrollable = scrollableUnder(this, ev.x.toInt(), ev.y.toInt())
        return !lockDrag && !downOnScrollable && dragHelper.shouldInterceptTouchEvent(ev)
    }

    private fun scrollableUnder(group: ViewGroup, x: Int, y: Int): Boolean {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            val cx = x + group.scrollX - child.left
            val cy = y + group.scrollY - child.top
            if (!child.isShown || cx < 0 || cy < 0 || cx >= child.width || cy >= child.height) continue
            return child.canScrollVertically(1) || child.canScrollVertically(-1) ||
                (child is ViewGroup && scrollableUnder(child, cx, cy))
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(ev)
        dragHelper.processTouchEvent(ev)
        val view = panel ?: return false
        return dragHelper.capturedView != null || dragHelper.isViewUnder(view, ev.x.toInt(), ev.y.toInt())
    }
}
