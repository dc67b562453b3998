package com.fendavel.colorpicker;

/** Told the colour picked on a LineColorPicker. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
