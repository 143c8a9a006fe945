/*
 * Robolectric tests for the app-open ad manager, the main screen's native and interstitial ads,
 * HomeActivity's banner, tabs, drawer and service start-up, and the language picker. reset runs
 * before each test and clears static flags and ads on AppOpenManager, MyApplication, MainActivity
 * and HomeActivity, which otherwise survive between tests. Ads load through the ads library inside
 * the test environment, and offline simulates no network by clearing the active network. Most
 * steps call idle afterwards so ad callbacks and other work posted to the main looper run before
 * assertions.
 */
package com.evsanix.screenrecorder.video.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdsHomeLanguageTest {
    private MyApplication app;
    private ShadowApplication shadowApp;

    @Before
    public void reset() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        AppOpenManager.isShowingAd = false;
        MyApplication.isRecording = false;
        MainActivity.interstitialAd = null;
        HomeActivity.interstitialAd = null;
    }

    @Test
    public void appOpenAdLoadsAtStartShowsOnReturnAndReloadsAfterClose() {
        // The manager is created directly on the application; setting up any activity triggers the
        // first load.
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<LanguageActivity> screen = Robolectric.buildActivity(LanguageActivity.class).setup();
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // The load time is stamped when the ad arrives, so it must be under a minute old here.
        assertTrue(System.currentTimeMillis() - manager.loadTime < 60000);
        // Returning to the foreground shows the ad; afterwards the showing flag is cleared and a
        // different ad object has been loaded to replace it.
        foreground(screen);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void appOpenAdIsHeldBackWhileOneShowsWhileRecordingAndOnceFourHoursOld() {
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<LanguageActivity> screen = Robolectric.buildActivity(LanguageActivity.class).setup();
        idle();
        List<Activity> shown = new ArrayList<>();
        // Subclass that records which activity each show call gets, so the test can tell whether
        // the manager showed it.
        AppOpenAd ad = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                shown.add(activity);
                super.show(activity);
            }
        };
        manager.appOpenAd = ad;
        // While another ad is marked as showing, the foreground event must not show this one.
        AppOpenManager.isShowingAd = true;
        foreground(screen);
        AppOpenManager.isShowingAd = false;
        // While recording, the ad is also held back and kept as the current ad.
        MyApplication.isRecording = true;
        foreground(screen);
        assertFalse(AppOpenManager.isShowingAd);
        assertSame(ad, manager.appOpenAd);
        MyApplication.isRecording = false;
        // 14400000 ms is four hours, so the stored ad counts as stale: it is dropped without being
        // shown and a fresh one is loaded.
        manager.loadTime = System.currentTimeMillis() - 14400000L;
        foreground(screen);
        assertTrue(shown.isEmpty());
        assertNotSame(ad, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        manager.appOpenAd = ad;
        // 14300000 ms is 100000 ms under four hours, so this ad is shown exactly once, on the
        // current activity.
        manager.loadTime = System.currentTimeMillis() - 14300000L;
        foreground(screen);
        assertEquals(List.of(screen.get()), shown);
    }

    @Test
    public void mainScreenShowsNativeAdAndCardShowsInterstitialBeforeHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The native ad view is inflated into the placeholder and its headline filled from the
        // loaded ad.
        NativeAdView ad = (NativeAdView) ((FrameLayout) main.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Test ad: native-unit", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        InterstitialAd first = MainActivity.interstitialAd;
        assertNotNull(first);
        // The card click must start HomeActivity and nothing else, the interstitial being shown on
        // the way.
        main.findViewById(R.id.card_screen).performClick();
        assertEquals(HomeActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowApp.getNextStartedActivity());
        idle();
        // After use, a new interstitial replaces the shown one.
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(first, MainActivity.interstitialAd);
    }

    @Test
    public void offlineCardOpensHomeAtOnceAndLateNativeAdLeavesEmptyView() {
        // Created before going offline, so the requests it started still complete; the native view
        // added late keeps an empty headline and an interstitial is still stored.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
        offline();
        idle();
        FrameLayout placeholder = early.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        assertEquals("", ((TextView) placeholder.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
        assertNotNull(MainActivity.interstitialAd);
        // A screen set up while offline leaves the interstitial null and the placeholder empty, so
        // the card opens HomeActivity directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(MainActivity.interstitialAd);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_adplaceholder)).getChildCount());
        main.findViewById(R.id.card_screen).performClick();
        assertEquals(HomeActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeLoadsBannerSwitchesTabsOpensDrawerAndStartsServices() {
        // Screenshot enabled and brush not, so start-up must start the floating and screenshot
        // services in that order and stop the brush service.
        HomeActivity.saveSetting(app, "screenshot", "true");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals("Test ad: banner-unit", bannerText(home));
        assertEquals(List.of(FloatingViewService.class.getName(), ScreenShotService.class.getName()), startedServices());
        assertEquals(BrushService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        ViewGroup tabs = home.findViewById(R.id.tabview);
        ViewGroup pages = home.findViewById(R.id.viewpager);
        assertEquals("Settings", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Each tab click shows its own page and hides the other.
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());
        View drawer = home.findViewById(R.id.nav_view);
        assertEquals(View.GONE, drawer.getVisibility());
        home.findViewById(R.id.drwopen).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // Idling lets layout run so the drawer layout has a real width and height for the touch
        // coordinates below.
        idle();
        View layout = home.findViewById(R.id.drawerlay);
        // A touch at x = 10 must leave the drawer open, while a touch at the right edge closes it;
        // visibility is checked before each touch.
        for (float x : new float[]{10, layout.getWidth() - 1}) {
            assertEquals(View.VISIBLE, drawer.getVisibility());
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, layout.getHeight() / 2f, 0));
        }
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void homeLeavesRunningFloatingServiceStartsBrushAndOfflineBannerStaysEmpty() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FloatingViewService.class);
        // The floating service is reported as already running, so start-up must not start it
        // again.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        // Brush enabled and screenshot not: only the brush service starts and the screenshot
        // service is stopped.
        HomeActivity.saveSetting(app, "brush", "true");
        offline();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals(List.of(BrushService.class.getName()), startedServices());
        assertEquals(ScreenShotService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        // Offline, the banner container's inner view stays without children.
        assertEquals(0, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.ad_view_container)).getChildAt(0)).getChildCount());
    }

    @Test
    public void languageGridHighlightsSavedChoiceAppliesTappedOneAndBackMarksItSeen() {
        // The saved position 3 must be the only highlighted item when the screen opens.
        HomeActivity.saveSetting(app, "lang_pos", "3");
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();
        assertEquals("Test ad: banner-unit", bannerText(screen));
        GridLayout grid = screen.langRecycler.grid;
        // The picker lays out eight languages in two columns, each with its name and flag in this
        // order.
        assertEquals(2, grid.getColumnCount());
        String[] names = {"English", "Arabic", "Chinese", "French", "Russian", "Spanish", "German", "Portuguese"};
        int[] flags = {R.drawable.english, R.drawable.arabic, R.drawable.china, R.drawable.franca,
                R.drawable.russia, R.drawable.spain, R.drawable.german, R.drawable.portuguese};
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            View item = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.langname)).getText().toString());
            assertEquals(flags[i], shadowOf(((ImageView) item.findViewById(R.id.langflag)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(List.of(3), highlighted(grid));
        // Tapping item 6 saves "6" and "de", switches the default locale and the activity's
        // resource configuration to German, and moves the highlight.
        grid.getChildAt(6).performClick();
        assertEquals("6", HomeActivity.getSetting(app, "lang_pos", null));
        assertEquals("de", HomeActivity.getSetting(app, "lang_code", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(List.of(6), highlighted(grid));
        // The floating control and the recording tools show the chosen language; English returns.
        for (String[] words : new String[][]{{"Aufnehmen", "Pinsel"}, {"Record", "Brush"}}) {
            View floating = Robolectric.buildService(FloatingViewService.class).create().get().floatingView;
            assertEquals(words[0], ((TextView) floating.findViewById(R.id.recorderr)).getText().toString());
            TextView brush = Robolectric.buildActivity(RecordingTools.class).setup().get().findViewById(R.id.brusher);
            assertEquals(words[1], brush.getText().toString());
            // Tapping item 0 selects English, so the second pass expects the English words.
            grid.getChildAt(0).performClick();
        }
        // Back stores "1" under "lang_b" and finishes the screen.
        screen.onBackPressed();
        assertEquals("1", HomeActivity.getSetting(app, "lang_b", null));
        assertTrue(screen.isFinishing());
    }

    /**
     * Each item's background must be one of the two card drawables; returns the indices that use
     * the selected one.
     */
    private static List<Integer> highlighted(GridLayout grid) {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            int background = shadowOf(grid.getChildAt(i).findViewById(R.id.selectorl).getBackground()).getCreatedFromResId();
            assertTrue(background == R.drawable.selectedcard || background == R.drawable.ggcard);
            if (background == R.drawable.selectedcard) {
                selected.add(i);
            }
        }
        return selected;
    }

    /**
     * Drains the queue of started services in start order, so the list holds only services not
     * read before.
     */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Pausing, stopping, restarting and resuming mimics leaving and returning to the app, which is
     * when the app-open ad manager reacts; idle then runs the resulting callbacks.
     */
    private static void foreground(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The banner text is the first child of the banner view inside the ad container.
     */
    private static String bannerText(Activity activity) {
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        return ((TextView) banner.getChildAt(0)).getText().toString();
    }
}
