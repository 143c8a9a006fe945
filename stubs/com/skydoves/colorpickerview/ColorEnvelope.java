// Stand-in for ColorPickerView's ColorEnvelope: a picked colour.
package com.skydoves.colorpickerview;

public class ColorEnvelope {
    public final int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }
}
