// Stand-in for the QuadFlask colorpicker library (com.flask.colorpicker): the positive-button
// callback, with the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
