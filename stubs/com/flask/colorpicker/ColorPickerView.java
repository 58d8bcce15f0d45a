// Stand-in for the QuadFlask colorpicker library (com.flask.colorpicker), which no registry here
// serves: only the wheel types the app names.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
