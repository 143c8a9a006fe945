/*
 * Runs one screen recording per service instance. The first start with consent goes to the
 * foreground and calls startRecording. That method sizes the video from the display and the stored
 * settings, prepares a MediaRecorder, mirrors the screen into its surface and publishes a
 * RecordingConfig before starting PlayingService. Later starts with pause or resume act on that
 * recorder, and other starts are ignored while a recorder exists. onDestroy releases everything,
 * deletes a file that was not finalized, and for a saved file scans it and opens SavedDialog.
 */
package com.evsanix.screenrecorder.video.recorder.rec;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import app.recorder.ui.AppConstants;
import app.recorder.ui.ScanCompletedListener;

import com.evsanix.screenrecorder.video.recorder.HomeActivity;
import com.evsanix.screenrecorder.video.recorder.MyApplication;
import com.evsanix.screenrecorder.video.recorder.PlayingService;
import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.SavedDialog;
import com.evsanix.screenrecorder.video.recorder.ScreenRecActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import recording.RecordingConfig;

/**
 * Records the screen into Movies/<app name>/ with the stored settings. The overlay pauses and
 * resumes it with the actions "pause" and "resume", and saves the video by stopping the service.
 */
public class ScreenRecordService extends Service {
    /**
     * Once set, it is non-null for the rest of the instance, even when setup later fails.
     */
    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    /**
     * Set only after mediaRecorder.start succeeds, so onDestroy reads a non-null value as a
     * recording to save.
     */
    public RecordingConfig recordingConfig;
    public File outputFile;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system carries no consent, so there is nothing to record.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // MediaRecorder.pause and resume exist from API 24, where the overlay shows the control.
        if ("pause".equals(intent.getAction())) {
            if (mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder.pause();
            }
        } else if ("resume".equals(intent.getAction())) {
            if (mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder.resume();
            }
        } else if (mediaRecorder == null) {
            // The service enters the foreground before startRecording asks for the projection.
            startForegroundNotification(this, 1, "Recording the screen");
            try {
                startRecording(intent);
            } catch (Exception e) {
                Log.e("ScreenRecordService", "Recording failed", e);
                Toast.makeText(this, "Recording failed", Toast.LENGTH_SHORT).show();
                // onDestroy then finds no recordingConfig, so it skips stop and deletes any
                // half-made file.
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    public void startRecording(Intent intent) throws Exception {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // An entry such as "1280x720" splits into width 1280 and height 720; DEFAULT keeps the
        // real display size.
        String resolution = setting("Resolution", "0", AppConstants.resolutions);
        if (!resolution.equals("DEFAULT")) {
            String[] size = resolution.split("x");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
        }
        // AUTO follows the display, so a 1280x720 choice records 720x1280 on a portrait screen.
        String orientation = setting("Orientation", "0", AppConstants.orientations);
        boolean portrait = orientation.equals("PORTRAIT")
                || (orientation.equals("AUTO") && metrics.heightPixels >= metrics.widthPixels);
        // Swaps when the orientation disagrees with the shape: portrait with 1280x720 gives
        // 720x1280, landscape with 720x1280 gives 1280x720, and a square size is unchanged.
        if (portrait == (width > height)) {
            int swap = width;
            width = height;
            height = swap;
        }
        String bitRate = setting("Bit Rate", "0", AppConstants.bitrates);
        String frameRate = setting("Frame Rate", "0", AppConstants.frameRates);
        String outputFormat = setting("Output Format", "1", AppConstants.outputFormats);

        File folder = new File(Environment.getExternalStorageDirectory(), "Movies/" + getString(R.string.app_name));
        // If the folder cannot be made, prepare below throws and the start is abandoned.
        folder.mkdirs();
        outputFile = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");

        // The option names are the names of the MediaRecorder constants.
        boolean audio = Boolean.parseBoolean(HomeActivity.getSetting(this, "isrecordaudio", "true"))
                && checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // MediaRecorder needs this order: sources, then output format, then file, size and
        // encoders, and prepare last.
        mediaRecorder = new MediaRecorder();
        if (audio) {
            mediaRecorder.setAudioSource(constant(MediaRecorder.AudioSource.class,
                    setting("Audio Source", "0", AppConstants.audioSources)));
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(constant(MediaRecorder.OutputFormat.class, outputFormat));
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoEncoder(constant(MediaRecorder.VideoEncoder.class,
                setting("Video Encoder", "1", AppConstants.videoEncoders)));
        if (audio) {
            // WEBM gets Vorbis audio; every other format gets AAC.
            mediaRecorder.setAudioEncoder(outputFormat.equals("WEBM")
                    ? MediaRecorder.AudioEncoder.VORBIS : MediaRecorder.AudioEncoder.AAC);
        }
        // The first word is read as megabits: an entry beginning "2.5" gives 2,500,000 bits per
        // second, and AUTO gives 8,000,000.
        mediaRecorder.setVideoEncodingBitRate(bitRate.equals("AUTO")
                ? 8000000 : (int) (Double.parseDouble(bitRate.split(" ")[0]) * 1000000));
        // The first word is the frame rate; for example, "60 ..." gives 60, and AUTO gives 30.
        mediaRecorder.setVideoFrameRate(frameRate.equals("AUTO") ? 30 : Integer.parseInt(frameRate.split(" ")[0]));
        // prepare must come before getSurface, the surface the virtual display below draws into.
        mediaRecorder.prepare();

        mediaProjection = ScreenRecActivity.projection(this, intent);
        // Android 14 refuses a virtual display until a callback is registered. When the system
        // ends the projection, the recording is saved.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // onDestroy clears the flag before stopping the projection, so this stop does not
                // call stopSelf a second time.
                if (recordingConfig != null && recordingConfig.recording) {
                    stopSelf();
                }
            }
        }, null);
        // The display has the video's size, so the screen is scaled into the chosen resolution.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();

        // Created last, so its presence proves to onDestroy that the recorder did start.
        recordingConfig = new RecordingConfig(this, new Intent(this, ScreenRecordService.class));
        recordingConfig.recording = true;
        AppConstants.recordingConfig = recordingConfig;
        // Started with the recording and stopped again in onDestroy.
        startService(new Intent(this, PlayingService.class));
    }

    /**
     * The stored row index of a settings list, turned into the entry's text.
     */
    public String setting(String key, String def, ArrayList<String> options) {
        // The setting is a list index stored as text, so "1" picks the second entry; a non-numeric
        // or out-of-range value throws and aborts startRecording.
        return options.get(Integer.parseInt(HomeActivity.getSetting(this, key, def)));
    }

    /**
     * Looks up a public static int by name, so "MPEG_4" on MediaRecorder.OutputFormat yields that
     * constant; an unknown name throws NoSuchFieldException.
     */
    public static int constant(Class<?> constants, String name) throws ReflectiveOperationException {
        return constants.getField(name).getInt(null);
    }

    /**
     * Shows the notification a foreground service needs; holding a screen capture needs the
     * mediaProjection type from Android 10.
     */
    public static void startForegroundNotification(Service service, int id, String text) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("recorder",
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            // From Android 8 a notification must name a channel, and creating the same channel id
            // again is allowed.
            builder = new Notification.Builder(service, "recorder");
        } else {
            builder = new Notification.Builder(service);
        }
        Notification notification = builder.setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(android.R.drawable.presence_video_online)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Callers pass different ids, 1 here and 2 from ScreenShotService, so their
            // notifications stay separate.
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            service.startForeground(id, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean saved = recordingConfig != null;
        if (saved) {
            // Cleared before mediaProjection.stop below, so the onStop callback leaves stopSelf
            // alone.
            recordingConfig.recording = false;
        }
        if (mediaRecorder != null) {
            try {
                if (saved) {
                    // stop is only called on a started recorder; on an unstarted one it would
                    // throw.
                    mediaRecorder.stop();
                }
            } catch (RuntimeException e) {
                // stop fails when no frame was recorded; the file is then unusable.
                saved = false;
            }
            // release runs whether or not stop succeeded.
            mediaRecorder.release();
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        if (!saved && outputFile != null) {
            // Removes the file of a failed or empty recording.
            outputFile.delete();
        }
        // Reset on every exit, including a failed start.
        MyApplication.isRecording = false;
        stopService(new Intent(this, PlayingService.class));
        if (saved) {
            // ScanCompletedListener refreshes the videos list once the scan is done.
            MediaScannerConnection.scanFile(this, new String[]{outputFile.getAbsolutePath()}, null,
                    new ScanCompletedListener());
            Intent intent = new Intent(this, SavedDialog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
