/*
 * Robolectric tests for SnackbarUtils.show: which parent it picks, the message, the action and its
 * listener, the callback events, the duration, and replacement of a showing bar. The
 * SnackbarManager singleton outlives each test, so setUp drops its queued messages and its current
 * and next bars; a leftover timeout could otherwise dismiss a bar in a later test. Each assertion
 * finds the bar as the last child of the expected parent, and null means it has gone.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    private Activity activity;
    private ViewGroup content;
    /**
     * Filled by callback as "shown" and "dismissed <event>", in the order the bar reports them.
     */
    private final List<String> events = new ArrayList<>();
    private final BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onShown(Snackbar bar) {
            events.add("shown");
        }

        @Override
        public void onDismissed(Snackbar bar, int event) {
            events.add("dismissed " + event);
        }
    };

    @Before
    public void setUp() {
        SnackbarManager manager = SnackbarManager.getInstance();
        manager.handler.removeCallbacksAndMessages(null);
        manager.currentSnackbar = null;
        manager.nextSnackbar = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * A shown bar is the last child of its parent, and its first child is the content layout.
     * Anything else, including a parent with no children (getChildAt(-1) is null), returns null.
     */
    private SnackbarContentLayout bar(ViewGroup parent) {
        View last = parent.getChildAt(parent.getChildCount() - 1);
        last = last instanceof ViewGroup ? ((ViewGroup) last).getChildAt(0) : null;
        return last instanceof SnackbarContentLayout ? (SnackbarContentLayout) last : null;
    }

    /**
     * Nests each group in the previous one, puts a plain view in the innermost, and returns that
     * view to use as the anchor.
     */
    private View inside(ViewGroup... chain) {
        for (int i = 1; i < chain.length; i++) chain[i - 1].addView(chain[i]);
        View view = new View(activity);
        chain[chain.length - 1].addView(view);
        return view;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A duration of -1 is Snackbar.LENGTH_SHORT; the bar must be shown in the expected parent and
     * gone after two seconds.
     */
    private void assertShownIn(ViewGroup expected, View from) {
        SnackbarUtils.show(from, "Hi", -1, null, null, null);
        assertEquals("Hi", bar(expected).getMessageView().getText().toString());
        idle(2000);
        assertEquals(null, bar(expected));
    }

    /**
     * Cases in turn: a CoordinatorLayout above the anchor wins. Without one, the activity content
     * frame wins over an inner FrameLayout. Outside any content frame, the outermost FrameLayout
     * is used. With no frame at all, show throws IllegalArgumentException.
     */
    @Test
    public void parentIsFirstCoordinatorOrContentFrameElseLastFrameLayout() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity, null);
        assertShownIn(coordinator, inside(content, coordinator, new FrameLayout(activity)));
        content.removeAllViews();
        assertShownIn(content, inside(content, new FrameLayout(activity), new LinearLayout(activity)));
        FrameLayout outer = new FrameLayout(activity);
        assertShownIn(outer, inside(outer, new FrameLayout(activity), new LinearLayout(activity)));
        View orphan = inside(new LinearLayout(activity));
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(orphan, "Hi", -1, null, null, null));
    }

    @Test
    public void showsMessageAndActionTellsCallbackAndTimesOut() {
        List<View> clicks = new ArrayList<>();
        // Clicking the action passes its view to the listener and dismisses the bar with event 1,
        // DISMISS_EVENT_ACTION.
        SnackbarUtils.show(content, "Saved", -1, "Undo", clicks::add, callback);
        var action = bar(content).getActionView();
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Undo", action.getText().toString());
        action.performClick();
        assertEquals(List.of(action), clicks);
        assertEquals(null, bar(content));

        // An empty action text hides the action. A 3000 ms duration keeps the bar at 2900 ms and
        // removes it by 3100 ms, with event 2, DISMISS_EVENT_TIMEOUT.
        SnackbarUtils.show(content, "Gone soon", 3000, "", clicks::add, callback);
        assertEquals(View.GONE, bar(content).getActionView().getVisibility());
        idle(2900);
        assertEquals("Gone soon", bar(content).getMessageView().getText().toString());
        idle(200);
        assertEquals(null, bar(content));
        assertEquals(List.of("shown", "dismissed 1", "shown", "dismissed 2"), events);
    }

    @Test
    public void newSnackbarReplacesTheShowingOne() {
        // -2 is LENGTH_INDEFINITE, so only the second show can end the first bar; it does so with
        // event 4, DISMISS_EVENT_CONSECUTIVE.
        SnackbarUtils.show(content, "First", -2, null, null, callback);
        SnackbarUtils.show(content, "Second", -2, null, null, null);
        assertEquals(List.of("shown", "dismissed 4"), events);
        // The first bar's view is removed, so only the second remains in content.
        assertEquals(1, content.getChildCount());
        assertEquals("Second", bar(content).getMessageView().getText().toString());
    }
}
