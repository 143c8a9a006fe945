/*
 * Robolectric tests that drive the Settings page of HomeActivity through clicks and check what
 * each control stores and shows. Every test starts from openSettingsTab, which builds a fresh
 * activity and switches the pager to its second page. Controls are tapped through click, which
 * also runs queued main-looper work so a dialog the tap opens is the latest one ShadowDialog
 * reports. Settings are seeded and read back with HomeActivity.saveSetting and getSetting as
 * strings: list choices as their index, switches as "true" or "false".
 */
package app.recorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;

import com.evsanix.screenrecorder.video.recorder.BrushService;
import com.evsanix.screenrecorder.video.recorder.HomeActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.ScreenShotService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Application context used for every saveSetting and getSetting call, so values seeded here
     * are the ones the activity reads when it starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through its full start-up lifecycle, then clicks tab child 1; the
     * assertion confirms the pager really moved to the settings page before any view is looked up.
     */
    private HomeActivity openSettingsTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.currentItem);
        return activity;
    }

    /**
     * Idling the main looper lets work posted by the click run first, so a sheet shown by that
     * work exists before getLatestDialog is read; the return value only means something for taps
     * that open a dialog.
     */
    private Dialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachOptionRowOpensItsSheetWithSavedChoiceAndSavesTappedRow() {
        // Bit rate is seeded to index 4 before the activity starts, so its row must show that
        // saved choice while the other rows show their defaults of 0 or 1.
        HomeActivity.saveSetting(context, "Bit Rate", "4");
        HomeActivity activity = openSettingsTab();
        // Each row holds the clickable row id, the summary text id, the sheet title string, the
        // setting key, the list of choices and the index expected before any tap.
        Object[][] rows = {
                {R.id.audiosource, R.id.audiosourcevalue, R.string.audiosource, "Audio Source", AppConstants.audioSources, 0},
                {R.id.resolution, R.id.resolutionvalue, R.string.resolution, "Resolution", AppConstants.resolutions, 0},
                {R.id.bitrate, R.id.biratevalue, R.string.bitrate, "Bit Rate", AppConstants.bitrates, 4},
                {R.id.framerate, R.id.frameratevalue, R.string.framerate, "Frame Rate", AppConstants.frameRates, 0},
                {R.id.videoencoder, R.id.videoencodervalue, R.string.videoencoder, "Video Encoder", AppConstants.videoEncoders, 1},
                {R.id.videoformat, R.id.videoformatvalue, R.string.outputformat, "Output Format", AppConstants.outputFormats, 1},
                {R.id.orientation, R.id.orientationvalue, R.string.orientation, "Orientation", AppConstants.orientations, 0}};
        for (Object[] row : rows) {
            List<?> choices = (List<?>) row[4];
            TextView summary = activity.findViewById((int) row[1]);
            // The summary shows the label at the saved or default index, for example
            // bitrates.get(4) for the seeded bit rate.
            assertEquals(choices.get((int) row[5]), summary.getText().toString());
            Dialog sheet = click(activity, (int) row[0]);
            assertTrue(sheet.isShowing());
            assertEquals(activity.getString((int) row[2]), ((TextView) sheet.findViewById(R.id.titlemode)).getText().toString());
            ListView list = sheet.findViewById(R.id.modelist);
            assertEquals(choices.size(), list.getCount());
            for (int i = 0; i < choices.size(); i++) {
                assertEquals(choices.get(i), list.getItemAtPosition(i));
            }
            // The sheet pre-checks the currently saved index.
            assertEquals((int) row[5], list.getCheckedItemPosition());
            int last = choices.size() - 1;
            // Tapping the last entry must close the sheet, store that index as a string and update
            // the summary to the matching label.
            shadowOf(list).performItemClick(last);
            assertFalse(sheet.isShowing());
            assertEquals(String.valueOf(last), HomeActivity.getSetting(context, (String) row[3], null));
            assertEquals(choices.get(last), summary.getText().toString());
            // Reopening must show the new choice checked, so the sheet reads the stored value each
            // time it opens.
            sheet = click(activity, (int) row[0]);
            assertEquals(last, ((ListView) sheet.findViewById(R.id.modelist)).getCheckedItemPosition());
            // The close button dismisses the sheet without any list tap.
            sheet.findViewById(R.id.close).performClick();
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void switchesAreSavedAndScreenshotAndBrushStartAndStopTheirServices() {
        HomeActivity activity = openSettingsTab();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every service start and stop queued during activity set-up; the empty body is
        // intended, because the condition does the work, so later reads see only intents caused by
        // the switch taps.
        while (app.getNextStartedService() != null || app.getNextStoppedService() != null) {
        }
        // One tap stores "false", so the record-audio switch starts checked.
        click(activity, R.id.isrecordaudio);
        assertEquals("false", HomeActivity.getSetting(context, "isrecordaudio", null));
        Object[][] switches = {{R.id.screenshot, "screenshot", ScreenShotService.class}, {R.id.brusher, "brush", BrushService.class}};
        for (Object[] row : switches) {
            // The first tap turns the switch on, saves "true" and starts the matching service; the
            // second saves "false" and stops it, each tap adding exactly one intent to its queue.
            click(activity, (int) row[0]);
            assertEquals("true", HomeActivity.getSetting(context, (String) row[1], null));
            assertEquals(((Class<?>) row[2]).getName(), app.getNextStartedService().getComponent().getClassName());
            click(activity, (int) row[0]);
            assertEquals("false", HomeActivity.getSetting(context, (String) row[1], null));
            assertEquals(((Class<?>) row[2]).getName(), app.getNextStoppedService().getComponent().getClassName());
        }
    }

    @Test
    public void countdownSwitchAsksForOverlayPermissionAndSavesWhetherItWasGranted() {
        HomeActivity activity = openSettingsTab();
        Switch countdown = activity.findViewById(R.id.iscountdowm);
        ShadowActivity shadow = shadowOf(activity);
        for (boolean granted : new boolean[] {false, true}) {
            // Permission is reset to denied on every pass, so each tap takes the path that asks
            // for it.
            ShadowSettings.setCanDrawOverlays(false);
            AlertDialog ask = (AlertDialog) click(activity, R.id.iscountdowm);
            // While the dialog is pending the switch must stay unchecked.
            assertFalse(countdown.isChecked());
            assertTrue(ask.isShowing());
            // The positive button must launch the system overlay-permission screen for this
            // package, with data "package:" plus the package name.
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ask.isShowing());
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.getAction());
            assertEquals("package:" + context.getPackageName(), started.intent.getDataString());
            // The request code must match the launcher registered with the fragment manager, so
            // receiveResult below is routed back to the activity's result callback.
            assertEquals(((ActivityResultRegistry.Launcher<?>) activity.getSupportFragmentManager().mStartActivityForResult).requestCode, started.requestCode);
            ShadowSettings.setCanDrawOverlays(granted);
            // The result code is RESULT_CANCELED on both passes, so what gets saved depends only
            // on the permission check made after returning: the false pass stores "false" and
            // leaves the switch off, the true pass stores "true" and checks it.
            shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertEquals(String.valueOf(granted), HomeActivity.getSetting(context, "iscountdowm", null));
            assertEquals(granted, countdown.isChecked());
        }
        // After the granted pass the switch is on; turning it off needs no dialog and stores
        // "false".
        click(activity, R.id.iscountdowm);
        assertFalse(countdown.isChecked());
        assertEquals("false", HomeActivity.getSetting(context, "iscountdowm", null));
    }

    @Test
    public void countdownLengthSheetSavesANumberAndIgnoresAnEmptyField() {
        // The seeded value 4 must appear as "4 seconds" in the summary and as the hint of the
        // empty edit field.
        HomeActivity.saveSetting(context, "countdownvalue", "4");
        HomeActivity activity = openSettingsTab();
        TextView summary = activity.findViewById(R.id.countdownvalue);
        assertEquals("4 seconds", summary.getText().toString());
        Dialog sheet = click(activity, R.id.entercountdown);
        EditText field = sheet.findViewById(R.id.countdownedit);
        assertEquals("4", field.getHint().toString());
        // Saving with the field left empty keeps the sheet open and the stored 4 unchanged.
        sheet.findViewById(R.id.save).performClick();
        assertTrue(sheet.isShowing());
        assertEquals("4", HomeActivity.getSetting(context, "countdownvalue", null));
        // Entering 10 saves it, closes the sheet and updates the summary to "10 seconds".
        field.setText("10");
        sheet.findViewById(R.id.save).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("10", HomeActivity.getSetting(context, "countdownvalue", null));
        assertEquals("10 seconds", summary.getText().toString());
        // Cancel and close both dismiss the sheet, and each reopening shows the saved 10 as the
        // hint.
        for (int button : new int[] {R.id.cancel, R.id.close}) {
            sheet = click(activity, R.id.entercountdown);
            assertEquals("10", ((EditText) sheet.findViewById(R.id.countdownedit)).getHint().toString());
            sheet.findViewById(button).performClick();
            assertFalse(sheet.isShowing());
        }
    }
}
