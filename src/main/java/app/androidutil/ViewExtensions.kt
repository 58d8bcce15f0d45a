package app.androidutil

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** Density-independent pixels to pixels on this device's display. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Width and height in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
fun View.resize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}
