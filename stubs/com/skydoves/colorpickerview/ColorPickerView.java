// Stand-in for ColorPickerView: picks the colour under the finger from a palette, with optional
// alpha and brightness bars, and remembers it.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

/**
 * Samples a 360×100 palette, with hue across and white to black down, stretched over a view
 * two-thirds as tall as it is wide. A touch is clamped to the bounds and takes that palette colour
 * as the opaque picked colour, then saves and redraws. getColor applies the alpha bar and scales
 * red, green and blue by brightness/255, so red 255 at brightness 128 gives 128. A preference name
 * loads the stored colour into picked and alpha and resets brightness to 255. After that, each
 * change is saved under the name.
 */
public class ColorPickerView extends View {
    private static final int PALETTE_WIDTH = 360;
    private static final int PALETTE_HEIGHT = 100;

    private final Bitmap palette;
    private final Paint palettePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final SharedPreferences preferences;
    private String preferenceName;
    private int picked = Color.RED;
    private int alpha = 255;
    private int brightness = 255;
    private float selectorX = -1;
    private float selectorY;

    public ColorPickerView(Context context) {
        super(context);
        preferences = context.getSharedPreferences("ColorPickerView", Context.MODE_PRIVATE);
        int[] pixels = new int[PALETTE_WIDTH * PALETTE_HEIGHT];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = paletteColor((i % PALETTE_WIDTH + 0.5f) / PALETTE_WIDTH, (i / PALETTE_WIDTH + 0.5f) / PALETTE_HEIGHT);
        }
        palette = Bitmap.createBitmap(pixels, PALETTE_WIDTH, PALETTE_HEIGHT, Bitmap.Config.ARGB_8888);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        selectorPaint.setColor(Color.GRAY);
    }

    // Hue across, white at the top through the full colour to black at the bottom.
    private static int paletteColor(float x, float y) {
        return Color.HSVToColor(new float[] {x * 360f, Math.min(1f, 2 * y), Math.min(1f, 2 - 2 * y)});
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
        int remembered = preferences.getInt(preferenceName, getColor());
        // The remembered colour already holds its brightness; its alpha sets the alpha bar.
        picked = remembered | 0xFF000000;
        alpha = Color.alpha(remembered);
        brightness = 255;
    }

    // A bar under the palette for the colour's alpha (its top byte) or its brightness (scaling
    // red, green and blue).
    public SeekBar slider(boolean forAlpha) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(255);
        bar.setProgress(forAlpha ? alpha : brightness);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (forAlpha) {
                    alpha = progress;
                } else {
                    brightness = progress;
                }
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private void update() {
        if (preferenceName != null) {
            preferences.edit().putInt(preferenceName, getColor()).apply();
        }
        invalidate();
    }

    public int getColor() {
        return Color.argb(alpha, Color.red(picked) * brightness / 255, Color.green(picked) * brightness / 255,
                Color.blue(picked) * brightness / 255);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 2 / 3, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(palette, null, bounds, palettePaint);
        if (selectorX >= 0) {
            canvas.drawCircle(selectorX, selectorY, 12 * getResources().getDisplayMetrics().density, selectorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        selectorX = Math.max(0, Math.min(getWidth(), event.getX()));
        selectorY = Math.max(0, Math.min(getHeight(), event.getY()));
        picked = paletteColor(selectorX / getWidth(), selectorY / getHeight());
        update();
        return true;
    }
}
