/*
 * Robolectric tests for the recording path: the floating control, the screen-capture consent
 * screen and its countdown, and how ScreenRecordService sets up MediaRecorder from saved settings.
 * They also cover the playing overlay with pause, resume and save, the screenshot service, and
 * refused consent. Two shadows stand in for platform parts: ProjectionManager builds a
 * MediaProjection only for RESULT_OK, and Recorder notes the last pause, resume or stop call.
 * Usual chain: consent() feeds a result to ScreenRecActivity, the activity starts
 * ScreenRecordService, and that service starts PlayingService for the clock overlay.
 * AppConstants.recordingConfig is static, so reset() clears it before each test.
 */
package com.evsanix.screenrecorder.video.recorder;

import static android.app.Activity.*;
import android.media.MediaRecorder;
import android.media.MediaRecorder.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.res.Resources;
import android.media.projection.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.recorder.ui.*;
import com.evsanix.screenrecorder.video.recorder.rec.ScreenRecordService;
import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingTest.ProjectionManager.class, RecordingTest.Recorder.class})
public class RecordingTest {
    @Implements(MediaProjectionManager.class)
    public static class ProjectionManager {
        @Implementation
        public MediaProjection getMediaProjection(int resultCode, Intent data) {
            // Any result other than RESULT_OK yields no projection, just as when the user refuses.
            if (resultCode != RESULT_OK) return null;
            // Dynamic proxy for the binder interface: boolean methods answer false and all others
            // answer null. This lets a MediaProjection be built without a system service.
            Object proxy = Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                    (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
            return new MediaProjection(RuntimeEnvironment.getApplication(), (IMediaProjection) proxy);
        }
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Name of the most recent pause, resume or stop call; null until one of them runs.
         */
        public String last;
        @Implementation protected void pause() { last = "pause"; }
        @Implementation protected void resume() { last = "resume"; }
        /**
         * super.stop() keeps the base shadow's recorder state moving; only then is the call noted.
         */
        @Implementation protected void stop() { super.stop(); last = "stop"; }
    }

    Application context = RuntimeEnvironment.getApplication();
    ShadowApplication app = shadowOf(context);

    @Before
    public void reset() {
        AppConstants.recordingConfig = null;
    }

    // Takes key, value pairs in turn; an odd count throws at keysAndValues[i + 1].
    void set(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) HomeActivity.saveSetting(context, keysAndValues[i], keysAndValues[i + 1]);
    }

    // Down at the first point, then a move and an up at the second. With equal points this is a
    // tap, which is how the tests tell a tap from a drag.
    static void drag(View view, float... points) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[2], points[3], 0));
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // A view counts as on screen while the shadow window manager still lists it as added.
    static boolean onScreen(WindowManager windowManager, View view) {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(view);
    }

    static void assertNext(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // Only onCreate runs here; callers add startCommand themselves when needed.
    static <T extends Service> ServiceController<T> start(Class<T> service, Intent intent) {
        return Robolectric.buildService(service, intent).create();
    }

    // After setup the activity has asked for screen-capture consent. The given result code is sent
    // back to that request, which drives onActivityResult.
    static ActivityController<ScreenRecActivity> consent(Intent start, int result) {
        var controller = Robolectric.buildActivity(ScreenRecActivity.class, start).setup();
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent, result, new Intent());
        return controller;
    }

    // Starts the recording service with a result code and an empty data intent, then delivers the
    // command with flags 0 and startId 1.
    ServiceController<ScreenRecordService> record(int result) {
        return start(ScreenRecordService.class, new Intent(context, ScreenRecordService.class).putExtra("resultCode", result).putExtra("data", new Intent())).startCommand(0, 1);
    }

    @Test
    public void floatingControlTogglesItsMenuMovesAndOpensRecorderAndTools() {
        var controller = start(FloatingViewService.class, null);
        View floating = controller.get().floatingView, button = floating.findViewById(R.id.mybtn), menu = floating.findViewById(R.id.menuscontroller);
        // A 5-pixel move counts as a tap and shows the menu.
        drag(button, 100, 100, 105, 95);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A drag of (-60, -70) moves the window and leaves the menu as it was; the layout params
        // then hold the new position.
        drag(button, 100, 100, 40, 30);
        assertEquals(View.VISIBLE, menu.getVisibility());
        var params = (WindowManager.LayoutParams) floating.getLayoutParams();
        assertEquals(Arrays.asList(55, -75), Arrays.asList(params.x, params.y));
        // Settings hides the menu and opens RecordingTools; the recorder button opens the consent
        // screen.
        floating.findViewById(R.id.setting).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertNext(RecordingTools.class, app.getNextStartedActivity());
        floating.findViewById(R.id.recorderr).performClick();
        assertNext(ScreenRecActivity.class, app.getNextStartedActivity());
        floating.findViewById(R.id.close).performClick();
        assertNext(FloatingViewService.class, app.getNextStoppedService());
    }

    @Test
    public void grantedConsentCountsDownThenRecordsWithTheSavedSettingsAndShowsTheClock() {
        app.grantPermissions("android.permission.RECORD_AUDIO");
        set("iscountdowm", "true", "countdownvalue", "2", "Audio Source", "2", "Output Format", "2", "Video Encoder", "3",
                "Resolution", "5", "Orientation", "1", "Bit Rate", "3", "Frame Rate", "2");
        var controller = consent(null, RESULT_OK);
        // The countdown starts at the saved countdownvalue of 2.
        assertEquals("2", text(controller.get().findViewById(R.id.countdown)));
        idle(1);
        // Rotating mid-countdown recreates the activity, and the count must carry on at 1 rather
        // than start again. No recording may start yet.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals("1", text(controller.get().findViewById(R.id.countdown)));
        assertNull(app.peekNextStartedService());
        idle(1);
        // When the count ends, the activity finishes and starts the recording service; that intent
        // is delivered to a real service instance.
        assertTrue(controller.get().isFinishing());
        var recorder = shadowOf(start(ScreenRecordService.class, app.getNextStartedService()).startCommand(0, 1).get().mediaRecorder);
        assertEquals(Arrays.asList(AudioSource.MIC, AudioEncoder.AAC, OutputFormat.THREE_GPP, VideoEncoder.HEVC, 720, 1280, 7500000, 50, ShadowMediaRecorder.STATE_RECORDING),
                Arrays.asList(recorder.getAudioSource(), recorder.getAudioEncoder(), recorder.getOutputFormat(), recorder.getVideoEncoder(), recorder.getVideoWidth(),
                        recorder.getVideoHeight(), recorder.getVideoEncodingBitRate(), recorder.getVideoFrameRate(), recorder.getState()));
        // The output file goes in Movies/Screen Recorder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Movies/Screen Recorder"), new File(recorder.getOutputPath()).getParentFile());
        var overlay = start(PlayingService.class, app.getNextStartedService()).get();
        // idle(0) runs the overlay's pending start; one more second must show the clock at
        // 0:00:01.
        idle(0);
        idle(1);
        assertEquals("0:00:01", text(overlay.overlayView.findViewById(R.id.duration)));
    }

    @Test
    public void overlayPausesResumesAndSavesTheRecordingIntoTheVideosList() throws Exception {
        app.grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Building HomeActivity sets the static VideosFragment.instance, whose list is checked at
        // the end.
        Robolectric.buildActivity(HomeActivity.class).setup();
        var videos = (VideosFragment) VideosFragment.instance;
        // HomeActivity starts and stops services of its own. These are cleared, and the empty loop
        // drains stopped services, so later getNext calls see only this test's intents.
        app.clearStartedServices();
        while (app.getNextStoppedService() != null) ;
        var recording = record(RESULT_OK);
        // Shadow.extract returns the Recorder shadow because @Config registers it, which exposes
        // last.
        Recorder recorder = Shadow.extract(recording.get().mediaRecorder);
        var controller = start(PlayingService.class, app.getNextStartedService());
        View overlay = controller.get().overlayView, clock = overlay.findViewById(R.id.duration), menu = overlay.findViewById(R.id.menuscontroller);
        assertTrue(onScreen(controller.get().windowManager, overlay));
        // A drag of (-120, -100) moves the overlay; x becomes -120 and the menu stays hidden. A
        // tap in place then shows the menu.
        drag(clock, 300, 300, 180, 200);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(-120, ((WindowManager.LayoutParams) overlay.getLayoutParams()).x);
        drag(clock, 300, 300, 300, 300);
        assertEquals(View.VISIBLE, menu.getVisibility());
        ImageView state = overlay.findViewById(R.id.currentstate);
        for (boolean pausing : new boolean[]{true, false}) {
            state.performClick();
            // Clicking the state icon sends a command to the recording service; delivering it with
            // startId 2 makes the service pause or resume the recorder.
            recording.withIntent(app.getNextStartedService()).startCommand(0, 2);
            assertEquals(pausing ? "pause" : "resume", recorder.last);
            // While paused the icon offers play, while running it offers pause.
            assertEquals(pausing ? R.drawable.ic_baseline_play_arrow_24 : R.drawable.ic_baseline_pause_24, shadowOf(state.getDrawable()).getCreatedFromResId());
            // The clock text is read, then read again two seconds later: it must be unchanged
            // while paused and must have moved after resuming.
            idle(1);
            String shown = text(clock);
            idle(2);
            assertEquals(pausing, shown.equals(text(clock)));
        }
        var video = new File(recorder.getOutputPath());
        // The file the recorder would write is created by hand so that it exists when the save
        // finishes.
        assertTrue(video.createNewFile());
        overlay.findViewById(R.id.save).performClick();
        assertNext(ScreenRecordService.class, app.getNextStoppedService());
        // Destroying the recording service stops the recorder and clears both recording flags; the
        // overlay service is then stopped as well.
        recording.destroy();
        assertEquals("stop", recorder.last);
        assertTrue(video.exists());
        assertFalse(AppConstants.recordingConfig.isRecording() || MyApplication.isRecording);
        assertNext(PlayingService.class, app.getNextStoppedService());
        controller.destroy();
        assertFalse(onScreen(controller.get().windowManager, overlay));
        // Saving opens SavedDialog; after a second its ad placeholder holds one child.
        var dialog = Robolectric.buildActivity(SavedDialog.class, app.getNextStartedActivity()).setup().get();
        idle(1);
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // The videos list stays empty until the media scan reports back. The listener is fired for
        // each scanned path, after which the new file is first in the list.
        assertTrue(videos.videoItems.isEmpty());
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) new ScanCompletedListener().onScanCompleted(path, null);
        idle(1);
        assertEquals(video.getName(), videos.videoItems.get(0).name);
    }

    @Test
    public void screenshotButtonGetsConsentAndCapturesTheScreen() {
        set("iscountdowm", "true");
        var controller = start(ScreenShotService.class, null);
        var service = controller.get();
        service.shotView.findViewById(R.id.shot).performClick();
        assertTrue(consent(app.getNextStartedActivity(), RESULT_OK).get().isFinishing());
        // Delivering the service's own start intent with startId 2 begins the capture. The shot
        // button is hidden so that it is not in the image.
        controller.withIntent(app.getNextStartedService()).startCommand(0, 2);
        assertEquals(View.INVISIBLE, service.shotView.getVisibility());
        // Frames here carry no pixels, so save() cannot run.
        assertSame(service.imageReader.getSurface(), service.virtualDisplay.getSurface());
        service.shotView.findViewById(R.id.close).performClick();
        assertNext(ScreenShotService.class, app.getNextStoppedService());
    }

    @Test
    public void recordingFallsBackToDisplaySizeAndAutoRatesWithAudioOnlyWhenAllowedAndOn() {
        set("Orientation", "2");
        var recorder = shadowOf(record(RESULT_OK).get().mediaRecorder);
        var display = Resources.getSystem().getDisplayMetrics();
        assertEquals(Arrays.asList(display.heightPixels, display.widthPixels, 8000000, 30, OutputFormat.MPEG_4, 0),
                Arrays.asList(recorder.getVideoWidth(), recorder.getVideoHeight(), recorder.getVideoEncodingBitRate(), recorder.getVideoFrameRate(), recorder.getOutputFormat(), recorder.getAudioEncoder()));
        // Audio needs both the microphone permission and the isrecordaudio setting; with the
        // setting false the audio encoder stays 0.
        app.grantPermissions("android.permission.RECORD_AUDIO");
        set("isrecordaudio", "false");
        assertEquals(0, shadowOf(record(RESULT_OK).get().mediaRecorder).getAudioEncoder());
    }

    @Test
    public void refusedAbandonedOrUnusableConsentRecordsNothing() {
        // A cancelled result makes the service stop itself; destroying it then releases the
        // recorder, and no activity is started.
        var controller = record(RESULT_CANCELED);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(controller.get().mediaRecorder).getState());
        assertNull(app.getNextStartedActivity());
        assertTrue(consent(null, RESULT_CANCELED).get().isFinishing());
        set("iscountdowm", "true");
        consent(null, RESULT_OK).pause().stop().destroy();
        idle(5);
        assertNull(app.getNextStartedService());
    }
}
