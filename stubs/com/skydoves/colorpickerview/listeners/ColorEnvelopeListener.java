// Stand-in for ColorPickerView's ColorEnvelopeListener: told the picked colour.
package com.skydoves.colorpickerview.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;

public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser);
}
