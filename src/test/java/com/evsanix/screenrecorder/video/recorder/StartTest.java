/*
 * Robolectric tests of the splash screen. Nothing starts at once; after two seconds it opens the
 * main screen with a cleared task and restarts the floating control by stopping and then starting
 * FloatingViewService. It also opens the language screen unless "lang_b" has been saved.
 */
package com.evsanix.screenrecorder.video.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import android.os.Looper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainScreenRestartsFloatingControlAndAsksLanguageOnFirstRun() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen starts nothing until its delay has passed.
        assertNull(app.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The most recent start comes first: the language screen opens over the main screen.
        assertEquals(LanguageActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        Intent main = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK removes the splash screen from the task, so back from the main
        // screen cannot return to it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // A stop followed by a start of the same service counts as a restart of the floating
        // control.
        assertEquals(FloatingViewService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(FloatingViewService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void languageIsNotAskedAgainOnceChosen() {
        // Any saved "lang_b" value counts as a language already chosen.
        HomeActivity.saveSetting(RuntimeEnvironment.getApplication(), "lang_b", "1");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Only the main screen opens; no language screen follows.
        assertNull(app.getNextStartedActivity());
    }
}
