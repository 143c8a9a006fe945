// Stand-in for ColorPickerDialog: its Builder makes an AlertDialog with a ColorPickerView, an alpha
// bar and a brightness bar under it, and two buttons.
package com.skydoves.colorpickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

/**
 * create stacks the picker and any requested alpha and brightness bars in a column padded by
 * bottomSpace. It then sets the two buttons from P's texts and listeners.
 */
public class ColorPickerDialog {
    public static class Builder extends AlertDialog.Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        public final ColorPickerView colorPickerView;
        public boolean shouldAttachAlphaSlideBar;
        public boolean shouldAttachBrightnessSlideBar;
        public int bottomSpace;

        public Builder(Context context) {
            super(context);
            colorPickerView = new ColorPickerView(context);
        }

        @Override
        public AlertDialog create() {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(0, 0, 0, bottomSpace);
            column.addView(colorPickerView);
            if (shouldAttachAlphaSlideBar) {
                column.addView(colorPickerView.slider(true));
            }
            if (shouldAttachBrightnessSlideBar) {
                column.addView(colorPickerView.slider(false));
            }
            setView(column);
            setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            return super.create();
        }
    }
}
