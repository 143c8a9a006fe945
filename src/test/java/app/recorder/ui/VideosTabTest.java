/*
 * Robolectric tests for the recordings list VideosFragment shows inside HomeActivity, built from
 * files in the "Movies/Screen Recorder" folder on external storage. Each test writes sized empty
 * files with video, then open builds the activity and takes the fragment from the static
 * VideosFragment.instance; rows are read through the holders of its list. Video metadata and
 * frames come from ShadowMediaMetadataRetriever and playback from ShadowMediaPlayer. reset runs
 * before every test and clears static fields so a fragment or ad from one test cannot leak into
 * the next.
 */
package app.recorder.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addException;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evsanix.screenrecorder.video.recorder.HomeActivity;
import com.evsanix.screenrecorder.video.recorder.PlayerActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;

import app.recorder.ui.VideosFragment.VideoViewHolder;
import app.recorder.ui.VideosFragment.VideosAdapter;

@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {
    /**
     * Shadow of the application, used to grant or deny storage permissions and to read activities
     * started outside HomeActivity.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * The folder the fragment lists; every test file is written here.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Screen Recorder");
    private HomeActivity home;
    private VideosFragment videos;

    @Before
    public void reset() {
        // Static fields outlive a single test, so clearing them means open sees only the fragment
        // and ads created for this test.
        VideosFragment.instance = null;
        VideosAdapter.interstitialAd = null;
        HomeActivity.interstitialAd = null;
        // Storage permissions are granted by default; the permission test denies them itself.
        app.grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates the folder if needed and a file of exactly the given length with no content; the
     * exact length is what the size-text assertions check.
     */
    private File video(String name, long length) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is reached through its static instance, set when the activity creates it.
        videos = (VideosFragment) VideosFragment.instance;
    }

    private View view(int id) {
        return videos.rootView.findViewById(id);
    }

    private VideoViewHolder row(int position) {
        return (VideoViewHolder) videos.videoList.holders.get(position);
    }

    /**
     * Opens the row's overflow menu, taps the given action in it, and returns the latest dialog so
     * tests can use the sheet that action opened.
     */
    private Dialog menu(VideoViewHolder row, int action) {
        row.itemView.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Checks that the next activity started from HomeActivity is the player and that it received
     * the file's absolute path in the "path" extra.
     */
    private Intent played(String name) {
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(new File(dir, name).getAbsolutePath(), player.getStringExtra("path"));
        return player;
    }

    @Test
    public void permissionPanelAsksForStorageAndLoadsTheListOnceGranted() throws Exception {
        video("clip.mp4", 10);
        // Denied storage permissions make the fragment show the permission panel instead of the
        // list.
        app.denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        open();
        View panel = view(R.id.permissionlayout);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The grant button starts Dexter's activity; the test builds that activity from the
        // captured intent and reads which permissions it requested.
        view(R.id.grantpermission).performClick();
        Intent ask = app.getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked);
        app.grantPermissions(asked);
        // Results of 0 mean granted for both permissions, which must hide the panel and load the
        // one file into the list.
        dexter.onRequestPermissionsResult(42, asked, new int[]{0, 0});
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("clip.mp4", text(row(0).nameView));
    }

    @Test
    public void listShowsEachRecordingLastInFolderFirstWithItsDetails() throws Exception {
        // 1572864 bytes is 1.5 × 1048576, so the size text must read "1.5 MB".
        String clip = video("clip.mp4", 1572864).getPath();
        // These three entries give a 65000 ms duration, shown as 01:05 (one minute, five seconds),
        // and a 1280 by 720 resolution, shown as "1280 x 720".
        addMetadata(clip, 9, "65000");
        addMetadata(clip, 18, "1280");
        addMetadata(clip, 19, "720");
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The frame registered for this file must become the row's thumbnail.
        addFrame(clip, 1, frame);
        // Reading metadata for the broken file throws, yet its row must still appear with its 512
        // B size and empty duration and resolution.
        addException(DataSource.toDataSource(video("broken.mp4", 512).getPath()), new IllegalArgumentException());
        // The folder order is captured before open because the list shows the last listed file
        // first, and clipAt works out which row holds the good clip.
        File[] listed = dir.listFiles();
        open();
        assertEquals(View.GONE, view(R.id.emptymedia).getVisibility());
        assertEquals(listed[1].getName(), text(row(0).nameView));
        assertEquals(listed[0].getName(), text(row(1).nameView));

        int clipAt = listed[1].getPath().equals(clip) ? 0 : 1;
        VideoViewHolder good = row(clipAt), broken = row(1 - clipAt);
        assertEquals("1.5 MB", text(good.sizeView));
        assertEquals("01:05", text(good.durationView));
        assertEquals("1280 x 720", text(good.resolutionView));
        assertTrue(frame.sameAs(((BitmapDrawable) good.thumbnail.getDrawable()).getBitmap()));
        assertEquals("512 B", text(broken.sizeView));
        assertEquals("", text(broken.durationView));
        assertEquals("", text(broken.resolutionView));
    }

    @Test
    public void missingOrEmptyFolderShowsTheEmptyView() {
        // A folder that does not exist and one that exists but is empty both show the empty view.
        open();
        assertEquals(View.VISIBLE, view(R.id.emptymedia).getVisibility());
        dir.mkdirs();
        open();
        assertEquals(View.VISIBLE, view(R.id.emptymedia).getVisibility());
    }

    @Test
    public void sizeTextUsesBytesBelowOneKilobyteAndTheLargestUnitAbove() throws Exception {
        // Each file's name is its expected size text, so name equals size plus ".mp4": 1023 bytes
        // stays "1023 B", 1024 becomes "1.0 KB" and 2^30 becomes "1.0 GB".
        video("1023 B.mp4", 1023);
        video("1.0 KB.mp4", 1024);
        video("1.0 GB.mp4", 1L << 30);
        open();
        for (int i = 0; i < 3; i++) {
            assertEquals(text(row(i).nameView), text(row(i).sizeView) + ".mp4");
        }
    }

    @Test
    public void formatDurationShowsHoursOnlyWhenThereAreAny() {
        // 3599999 ms is one millisecond short of an hour, so the spare milliseconds are dropped
        // and no hour field appears; 3725000 ms is 3600 + 120 + 5 seconds, hence "01:02:05".
        assertEquals("59:59", VideosFragment.formatDuration(3599999));
        assertEquals("01:00:00", VideosFragment.formatDuration(3600000));
        assertEquals("01:02:05", VideosFragment.formatDuration(3725000));
    }

    @Test
    public void tappingARowPlaysItsFileAndBackStopsIt() throws Exception {
        DataSource clip = DataSource.toDataSource(video("clip.mp4", 10).getAbsolutePath());
        // Registers a 5000 ms media entry for this data source so the shadow player knows the file
        // the player activity opens.
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(5000, 0));
        open();
        row(0).itemView.performClick();
        var controller = Robolectric.buildActivity(PlayerActivity.class, played("clip.mp4")).setup();
        PlayerActivity player = controller.get();
        // Idling lets the player's posted preparation run, after which the media player must be
        // started on the same file.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer media = shadowOf(player.playerView.getPlayer().player.mediaPlayer);
        assertEquals(clip, media.getDataSource());
        assertEquals(State.STARTED, media.getState());
        // Back must stop playback and finish the activity; only destroying it releases the player
        // to the END state.
        player.onBackPressed();
        assertEquals(State.STOPPED, media.getState());
        assertTrue(player.isFinishing());
        controller.destroy();
        assertEquals(State.END, media.getState());
    }

    @Test
    public void renameAddsMp4IgnoresAnEmptyNameAndToastsAFailure() throws Exception {
        File clip = video("clip.mp4", 10);
        open();
        VideoViewHolder row = row(0);
        Dialog rename = menu(row, R.id.rename);
        EditText name = rename.findViewById(R.id.filename);
        // The rename field shows the name without its ".mp4" extension.
        assertEquals("clip", text(name));
        // An empty name is ignored: the dialog stays open and the file is untouched.
        name.setText("");
        rename.findViewById(R.id.renamed).performClick();
        assertTrue(rename.isShowing());
        assertTrue(clip.exists());

        // "holiday" gets ".mp4" appended, the file is moved and the same row's label updates in
        // place.
        name.setText("holiday");
        rename.findViewById(R.id.renamed).performClick();
        File renamed = new File(dir, "holiday.mp4");
        assertFalse(clip.exists());
        assertTrue(renamed.exists());
        assertEquals("holiday.mp4", text(row.nameView));

        // Renaming onto an existing file must toast "Rename Failed" and leave both files as they
        // were, so taken.mp4 keeps its 20 bytes.
        File taken = video("taken.mp4", 20);
        rename = menu(row, R.id.rename);
        ((EditText) rename.findViewById(R.id.filename)).setText("taken");
        rename.findViewById(R.id.renamed).performClick();
        assertEquals("Rename Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists());
        assertEquals(20, taken.length());
    }

    @Test
    public void deleteAfterConfirmationRemovesFileAndRowAndToastsAFailure() throws Exception {
        video("a.mp4", 10);
        video("b.mp4", 10);
        open();
        String first = text(row(0).nameView);
        String second = text(row(1).nameView);
        // Confirming the delete removes the file and its holder, and the remaining file moves up
        // to row 0.
        menu(row(0), R.id.delete).findViewById(R.id.deleted).performClick();
        assertFalse(new File(dir, first).exists());
        assertEquals(1, videos.videoList.holders.size());
        assertEquals(second, text(row(0).nameView));

        // Removing the file behind the app's back makes the next confirmed delete fail with a
        // toast.
        new File(dir, second).delete();
        menu(row(0), R.id.delete).findViewById(R.id.deleted).performClick();
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAChooserWithTheFilesContentUriAndReadGrant() throws Exception {
        File clip = video("a clip.mp4", 10);
        open();
        menu(row(0), R.id.sharevideo);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        String authority = home.getPackageManager().getProviderInfo(new ComponentName(home, FileProvider.class), 0).authority;
        // Expected content URI: the FileProvider authority plus the absolute path encoded with "/"
        // kept, so the space in "a clip.mp4" becomes %20.
        Uri uri = Uri.parse("content://" + authority + Uri.encode(clip.getAbsolutePath(), "/"));
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // Registering the provider lets the content resolver confirm the shared URI maps to the
        // video/mp4 type.
        Robolectric.setupContentProvider(FileProvider.class, authority);
        assertEquals("video/mp4", home.getContentResolver().getType(uri));
        // The URI is also carried as clip data with a read grant so the receiving app may open it.
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void playNowShowsALoadedInterstitialFirstElseOpensThePlayerAtOnce() throws Exception {
        video("a.mp4", 10);
        video("b.mp4", 10);
        open();
        // Opening the list loads an interstitial into the adapter's static field.
        assertNotNull(VideosAdapter.interstitialAd);
        ShadowLog.clear();
        // With a loaded ad, play-now shows it first, logs "The ad was shown." under tag "TAG" and
        // still opens the player.
        menu(row(1), R.id.playnow);
        played(text(row(1).nameView));
        assertEquals("The ad was shown.", ShadowLog.getLogsForTag("TAG").get(0).msg);

        ShadowLog.clear();
        // Finishing HomeActivity makes the next show fail; the failure is logged and the player
        // opens anyway.
        home.finish();
        menu(row(0), R.id.playnow);
        played(text(row(0).nameView));
        assertEquals("The ad failed to show.", ShadowLog.getLogsForTag("TAG").get(0).msg);

        ShadowLog.clear();
        // With no loaded ad nothing is logged and the player opens at once.
        VideosAdapter.interstitialAd = null;
        menu(row(0), R.id.playnow);
        played(text(row(0).nameView));
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
    }
}
