/*
 * Robolectric tests for the brush overlay service, the paint screen and the switch on the
 * recording-tools screen that turns the brush on or off. Each test drives views with synthetic
 * touches and clicks. It then checks the activity and service intents that the shadow application
 * recorded, or the strokes that the paint view stored. PaintView.selectedColor is static and
 * outlives a single test, so setUp resets it to red. Paint-screen buttons are found by position in
 * the row beside the paint view: index 0 clears, 1 opens the colour picker and 2 goes back.
 */
package com.evsanix.screenrecorder.video.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PaintBrushTest {
    /**
     * Shadow of the test application; its getNext... calls consume the recorded start and stop
     * intents one at a time and return null once none are left.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // The picker test changes the shared static colour, so it is reset here; the stroke
        // assertions in the other tests expect red.
        PaintView.selectedColor = Color.RED;
        // Gives activities a display-bound context as on a device, so getDisplay() works.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void brushOverlayOpensPaintScreenAndGoesAwayAndCloseStopsService() {
        // create() runs onCreate, which builds brushView and puts it on the window.
        ServiceController<BrushService> controller = Robolectric.buildService(BrushService.class).create();
        View overlay = controller.get().brushView;
        // Attaching the overlay finishes on the main looper, so the looper must run before
        // isAttachedToWindow can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isAttachedToWindow());
        // The brush button must both open the paint screen with only FLAG_ACTIVITY_NEW_TASK and
        // stop its own service, so the overlay is not drawn over the painting.
        overlay.findViewById(R.id.brush).performClick();
        Intent paint = app.getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, paint.getFlags());
        assertEquals(BrushService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // Destroying the service must take the overlay off the window.
        controller.destroy();
        assertFalse(overlay.isAttachedToWindow());

        // A fresh service is used so the close button is checked on its own; it must stop the
        // service.
        Robolectric.buildService(BrushService.class).create().get().brushView.findViewById(R.id.close).performClick();
        assertEquals(BrushService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void touchDrawsStrokeInCurrentColourSkippingSmallMovesAndClearRemovesStrokes() {
        PaintActivity activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
        PaintView view = activity.paintView;
        RectF bounds = new RectF();
        // The move to (103, 97) is only 3 pixels from the start, so the path stays a single point
        // at (100, 100): a move that small is dropped.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 103, 97);
        view.currentPath.computeBounds(bounds, true);
        assertEquals(new RectF(100, 100, 100, 100), bounds);
        // A move of 40 by 20 pixels is kept, and the path bounds grow to (100, 100, 140, 120).
        touch(view, MotionEvent.ACTION_MOVE, 140, 120);
        touch(view, MotionEvent.ACTION_UP, 140, 120);
        view.currentPath.computeBounds(bounds, true);
        assertEquals(new RectF(100, 100, 140, 120), bounds);
        // ACTION_UP stores the finished path as one stroke, with the colour that was selected when
        // drawing began.
        assertEquals(1, view.strokes.size());
        assertEquals(Color.RED, view.strokes.get(0).color);

        // Button 0 clears every stored stroke.
        button(activity, 0).performClick();
        assertTrue(view.strokes.isEmpty());
    }

    @Test
    public void colourPickerConfirmColoursNewStrokesCancelKeepsColourAndLastColourIsRemembered() {
        PaintActivity activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
        PaintView view = activity.paintView;
        // Stroke 0 begins in red before the picker opens, so it must keep red after a new colour
        // is confirmed.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        AlertDialog dialog = openPicker(activity);
        ColorPickerView picker = picker(dialog.getWindow().getDecorView());
        // A touch a third of the way across the palette picks some colour other than red.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f, picker.getHeight() / 2f);
        int base = picker.getColor();
        assertTrue(base != Color.RED);
        // Alpha bar, then brightness bar, both at half.
        ((SeekBar) ((ViewGroup) picker.getParent()).getChildAt(1)).setProgress(128);
        ((SeekBar) ((ViewGroup) picker.getParent()).getChildAt(2)).setProgress(128);
        // Expected colour: the alpha bar sets alpha to 128, and the brightness bar scales each
        // channel by 128/255 with integer division. For example, a red channel of 255 becomes 255
        // * 128 / 255 = 128.
        int picked = Color.argb(128, Color.red(base) * 128 / 255, Color.green(base) * 128 / 255, Color.blue(base) * 128 / 255);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted, so the looper runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        assertEquals(Color.RED, view.strokes.get(0).color);
        assertEquals(picked, view.strokes.get(1).color);

        dialog = openPicker(activity);
        picker = picker(dialog.getWindow().getDecorView());
        // On reopening, the picker starts at the last confirmed colour, not at red.
        assertEquals(picked, picker.getColor());
        // A different colour is touched and then cancelled, so the selected colour must stay as
        // picked.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * 0.9f, picker.getHeight() / 2f);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        touch(view, MotionEvent.ACTION_DOWN, 30, 30);
        assertEquals(picked, view.strokes.get(2).color);
    }

    @Test
    public void backClosesPaintScreenAndStartsBrushOnlyWhenSettingIsOn() {
        // The "brush" setting decides what going back does: with "true" the overlay service is
        // started, and nothing is stopped.
        HomeActivity.saveSetting(RuntimeEnvironment.getApplication(), "brush", "true");
        PaintActivity activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
        button(activity, 2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(BrushService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertNull(app.getNextStoppedService());

        // With "false", going back stops the overlay service and starts nothing.
        HomeActivity.saveSetting(RuntimeEnvironment.getApplication(), "brush", "false");
        activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
        button(activity, 2).performClick();
        assertTrue(activity.isFinishing());
        assertNull(app.getNextStartedService());
        assertEquals(BrushService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void recordingToolsSwitchShowsSavedStateSavesChangeAndDrivesBrush() {
        RecordingTools tools = Robolectric.buildActivity(RecordingTools.class).setup().get();
        Switch brusher = tools.findViewById(R.id.brusher);
        // No "brush" setting has been saved yet, so the switch starts unchecked and no service is
        // started on creation.
        assertFalse(brusher.isChecked());
        assertNull(app.getNextStartedService());
        // Toggling saves the new state as the string "true" or "false" in the "Settings"
        // preferences, and starts or stops BrushService to match.
        brusher.performClick();
        assertEquals("true", tools.getSharedPreferences("Settings", 0).getString("brush", null));
        assertEquals(BrushService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // A new activity reads the saved setting, so the switch now starts checked.
        tools = Robolectric.buildActivity(RecordingTools.class).setup().get();
        brusher = tools.findViewById(R.id.brusher);
        assertTrue(brusher.isChecked());
        brusher.performClick();
        assertEquals("false", tools.getSharedPreferences("Settings", 0).getString("brush", null));
        assertEquals(BrushService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        tools.findViewById(R.id.close).performClick();
        assertTrue(tools.isFinishing());
    }

    /**
     * Button 1 opens the picker dialog. Running the looper lets it show before the latest alert
     * dialog is fetched.
     */
    private AlertDialog openPicker(PaintActivity activity) {
        button(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Depth-first search that returns the first ColorPickerView in the tree, or null. The loop
     * checks instanceof before each cast, so a leaf view ends the loop at once.
     */
    private static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The paint view's parent holds the button row as child 1; index picks a button in that row.
     */
    private static View button(PaintActivity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.paintView.getParent()).getChildAt(1)).getChildAt(index);
    }

    /**
     * Builds an event with down and event times of 0 and no meta state, and sends it through
     * dispatchTouchEvent as a real touch would be.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
