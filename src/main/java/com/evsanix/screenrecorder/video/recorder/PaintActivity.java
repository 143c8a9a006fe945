/*
 * Drawing screen whose PaintView bitmap is sized to the display's real metrics. clear_paint
 * empties the strokes and gives the view a blank bitmap. select_color opens a color picker whose
 * choice is written to the static PaintView.selectedColor and picked up by running initCanvas
 * again. Leaving through onbackpress reads the saved "brush" setting and starts or stops
 * BrushService to match it.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorEnvelopeClickListener;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.SizeUtils;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class PaintActivity extends AppCompatActivity {


    public PaintView paintView;
    public DisplayMetrics metrics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);

        paintView = findViewById(R.id.paintview);
        metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, so the bitmap covers the whole screen
        // rather than only the app window area.
        getDisplay().getRealMetrics(metrics);
        paintView.initCanvas(metrics);
    }

    public void clear_paint(View view) {

        // Emptying the list drops the paths, and initCanvas then swaps in a fresh blank bitmap,
        // because the old bitmap's pixels still hold the earlier strokes.
        paintView.strokes.clear();
        paintView.invalidate();
        paintView.initCanvas(metrics);
    }

    public void select_color(View view) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this);
        builder.setTitle(getString(R.string.colorpicker));
        ColorPickerView colorPickerView = builder.colorPickerView;
        // The picker view may be null, so the preference name is set only when it exists.
        if (colorPickerView != null) {
            colorPickerView.setPreferenceName("MyColorPickerDialog");
        }
        String confirmText = getString(R.string.confirm);
        ColorEnvelopeListener colorListener;
        colorListener = new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                // The chosen color becomes the static default, and initCanvas copies it into
                // currentColor for strokes begun afterwards; strokes already drawn keep their own
                // colors because onDraw redraws each from the list onto the new bitmap.
                PaintView.selectedColor = colorEnvelope.color;
                paintView.initCanvas(metrics);
            }
        };
        // The confirm button is wired through the builder's alert params with this wrapper around
        // colorListener.
        ColorEnvelopeClickListener confirmListener = new ColorEnvelopeClickListener(builder, colorListener);
        AlertController.AlertParams positiveParams = builder.P;
        positiveParams.mPositiveButtonText = confirmText;
        positiveParams.mPositiveButtonListener = confirmListener;
        String cancelText = getString(R.string.cancel);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        // builder.P is the same params object used for the positive button; both buttons are set
        // on it.
        AlertController.AlertParams negativeParams = builder.P;
        negativeParams.mNegativeButtonText = cancelText;
        negativeParams.mNegativeButtonListener = cancelListener;
        // Adds alpha and brightness sliders to the picker.
        builder.shouldAttachAlphaSlideBar = true;
        builder.shouldAttachBrightnessSlideBar = true;
        // space between the last slider and the buttons
        builder.bottomSpace = SizeUtils.dp2Px(builder.getContext(), 12);

        builder.create().show();
    }

    public void onbackpress(View view) {
        // The back press is dispatched first; the "brush" setting, stored as a string, is then
        // read, and the overlay service is started for "true" and stopped for anything else,
        // matching the switch in RecordingTools.
        onBackPressed();
        Boolean overlaysetting = Boolean.parseBoolean(getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("brush", "false"));
        if (overlaysetting) {

            startService(new Intent(this, BrushService.class));
        } else {
            stopService(new Intent(this, BrushService.class));

        }
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
        // Passing 0, 0 turns off the transition animation; onDestroy does the same.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }
}
