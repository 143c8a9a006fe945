/*
 * Runs the app under Robolectric from its launch intent and prints each screen on the way. Each
 * activity is built from the next started intent, and its visible, non-empty TextViews are printed
 * depth-first. The loop presses back on the language screen and runs the main looper for two
 * seconds so that delayed starts fire. It ends when no further activity has been started.
 */
package com.evsanix.screenrecorder.video.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher does and prints each screen it reaches, ending on
 * the main screen: mvn -q test -Dtest=StartApp (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends once a screen starts no further activity.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof LanguageActivity) {
                System.out.println("   (back: the language stays English)");
                // Back leaves the language screen without choosing, so the current language is
                // kept.
                activity.onBackPressed();
            }
            // Two seconds lets delayed starts, such as the splash screen's, run before the next
            // intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    public static void print(View view, String indent) {
        // Only the view's own visibility flag is checked; a hidden view is skipped with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
