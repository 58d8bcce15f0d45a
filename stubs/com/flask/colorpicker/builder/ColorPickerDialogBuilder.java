// Stand-in for the QuadFlask colorpicker library (com.flask.colorpicker), which no registry here
// serves: a dialog of colour swatches (density hues around the wheel in three shades, plus a grey
// row); a tap selects a swatch, and the positive button reports the selected colour, which is the
// initial colour until a swatch is tapped.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private View selectedView;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    /** Only the flower layout's palette is drawn, whatever the type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) ->
                onClickListener.onClick(dialog, selectedColor, new Integer[]{selectedColor}));
        return this;
    }

    /**
     * The real library's dialog shows a drawn colour wheel, whereas this stub offers only a fixed
     * grid of swatches, so only those colours can be chosen.
     */
    public AlertDialog build() {
        LinearLayout palette = new LinearLayout(context);
        palette.setOrientation(LinearLayout.VERTICAL);
        float[][] shades = {{1f, 1f}, {0.5f, 1f}, {1f, 0.5f}};
        for (float[] shade : shades) {
            LinearLayout row = newRow(palette);
            for (int i = 0; i < density; i++) {
                addSwatch(row, Color.HSVToColor(new float[]{360f * i / density, shade[0], shade[1]}));
            }
        }
        LinearLayout greys = newRow(palette);
        for (int i = 0; i < density; i++) {
            int v = 255 - 255 * i / (density - 1);
            addSwatch(greys, Color.rgb(v, v, v));
        }
        builder.setView(palette);
        return builder.create();
    }

    private LinearLayout newRow(LinearLayout palette) {
        LinearLayout row = new LinearLayout(context);
        palette.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (36 * context.getResources().getDisplayMetrics().density)));
        return row;
    }

    private void addSwatch(LinearLayout row, int color) {
        View swatch = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        swatch.setBackground(shape);
        swatch.setOnClickListener(v -> select(v, color));
        if (color == selectedColor && selectedView == null) select(swatch, color);
        row.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private void select(View swatch, int color) {
        if (selectedView != null) ((GradientDrawable) selectedView.getBackground()).setStroke(0, Color.TRANSPARENT);
        ((GradientDrawable) swatch.getBackground()).setStroke(4, Color.BLACK);
        selectedView = swatch;
        selectedColor = color;
    }
}
