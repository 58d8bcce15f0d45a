package app.androidutil

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mobile.video.gvplayer.R

/**
 * requireContext throws when the fragment is not attached, so call these only while it is; onDone
 * gets the chosen color.
 */
fun Fragment.showColorPicker(@StringRes title: Int, onDone: (Int) -> Unit) {
    e3.b_2.k(requireContext()).g(title)
        .j(d3.c_2.c_3.FLOWER).c(12)
        .i(getString(R.string.ok)) { _, selectedColor, _ ->
            onDone(selectedColor)
        }.b()
        .show()
}

fun Fragment.showToastFromResource(@StringRes contentId:Int){
    requireContext().showToastFromResource(contentId)
}

fun Fragment.showToast(content: String){
    requireContext().showToast(content)
}
