// Stand-in for ColorPickerDialog's positive-button listener: hands the picked colour on.
package com.skydoves.colorpickerview;

import android.content.DialogInterface;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * On the positive button, passes the view's current colour with fromUser true.
 */
public class ColorEnvelopeClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialog.Builder builder;
    private final ColorEnvelopeListener listener;

    public ColorEnvelopeClickListener(ColorPickerDialog.Builder builder, ColorEnvelopeListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(new ColorEnvelope(builder.colorPickerView.getColor()), true);
    }
}
