/*
 * Finger-drawing view that records each touch gesture as a StrokePath holding its color, width,
 * effect flags and Path. It renders every stroke into an offscreen bitmap, which is then drawn
 * onto the view. initCanvas has to run before the first draw, because it creates the bitmap and
 * its canvas and sets the color and width for new strokes. ACTION_DOWN starts a stroke,
 * ACTION_MOVE extends it with smoothed curves and ACTION_UP ends it, each followed by a redraw.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import helpers.StrokePath;

import java.util.ArrayList;

public class PaintView extends View {

    /**
     * Static, so a color chosen on one screen is seen by every PaintView when its constructor or
     * initCanvas runs.
     */
    public static int selectedColor = Color.RED;
    /**
     * Strokes in drawing order; later strokes are painted over earlier ones.
     */
    public ArrayList<StrokePath> strokes = new ArrayList<>();
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    public Paint paint;
    public Path currentPath;
    public int currentColor;
    public int strokeWidth;
    public float lastX, lastY;
    public MaskFilter embossFilter;
    public MaskFilter blurFilter;


    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(null);
        paint.setAlpha(0xff);

        // Both filters are built once and reused in onDraw; strokes made here are created with
        // emboss and blur false, so neither filter is applied to them.
        embossFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

    }

    public void initCanvas(DisplayMetrics displayMetrics) {

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Each call allocates a new full-screen bitmap at 4 bytes per pixel; for example 1080 by
        // 2400 takes 1080 * 2400 * 4 = 10,368,000 bytes.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        currentColor = selectedColor;
        strokeWidth = 10;

    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        this.canvas.drawColor(Color.TRANSPARENT);

        for (StrokePath fp : strokes) {
            paint.setColor(fp.color);
            paint.setStrokeWidth(fp.strokeWidth);
            // The mask filter is reset for each stroke so one stroke's effect does not carry over
            // to the next; if both flags are set, emboss wins.
            paint.setMaskFilter(null);
            if (fp.emboss) paint.setMaskFilter(embossFilter);
            else if (fp.blur) paint.setMaskFilter(blurFilter);
            this.canvas.drawPath(fp.path, paint);
        }
        // The finished bitmap is copied to the view's canvas at the origin.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                // The Path is stored in the stroke before any points are added; the stroke holds
                // the same object, so later moves extend the stored stroke.
                StrokePath fp = new StrokePath(currentColor, false, false, strokeWidth, currentPath);
                strokes.add(fp);
                currentPath.reset();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4 px on both axes are skipped and lastX/lastY stay put, so small
                // movements add up; from (100,100), an event at (102,103) is skipped, and a later
                // one at (103,105) passes because dy reaches 5.
                if (dx >= 4 || dy >= 4) {
                    // The previous point is the control point and the curve ends at the midpoint
                    // between it and the current point, which rounds corners; last (100,100) and
                    // current (110,100) end the segment at (105,100).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends the path at the last accepted point, filling the gap left by segments that
                // end at midpoints.
                currentPath.lineTo(lastX, lastY);
                break;
            default:
                // Other actions are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }
}
