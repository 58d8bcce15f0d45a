package app.androidutil

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.mobile.video.gvplayer.R

/**
 * requireContext throws when the fragment is not attached, so call these only while it is; the
 * picker starts at selectedColor and onDone gets the chosen color.
 */
fun Fragment.showColorPicker(@StringRes title: Int = R.string.choose_color, selectedColor: Int, onDone: (Int) -> Unit) {
    ColorPickerDialogBuilder.with(requireContext()).setTitle(getString(title)).initialColor(selectedColor)
        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
        .setPositiveButton(getString(R.string.ok)) { _, selectedColor, _ ->
            onDone(selectedColor)
        }.build()
        .show()
}

fun Fragment.showToastFromResource(@StringRes contentId:Int){
    requireContext().showToastFromResource(contentId)
}

fun Fragment.showToast(content: String){
    requireContext().showToast(content)
}
