/*
 * Keeps a floating overlay with a close button and a shot button up for as long as the service
 * runs. The shot button opens ScreenRecActivity with EXTRA_SCREENSHOT, and that activity starts
 * this service again with the consent extras. onStartCommand then goes to the foreground, obtains
 * a MediaProjection and mirrors the screen into an ImageReader. The first frame that arrives is
 * written as a PNG by save. releaseCapture then frees the display, the reader and the projection,
 * leaves the foreground and shows the button again.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evsanix.screenrecorder.video.recorder.rec.ScreenRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Floating screenshot button over other apps. A tap asks for consent through ScreenRecActivity,
 * which starts this service again with it; one frame is then saved in Pictures/<app name>/.
 */
public class ScreenShotService extends Service {
    public WindowManager windowManager;
    public View shotView;
    /**
     * The three capture fields are set by capture and reset to null by releaseCapture, so non-null
     * means a shot is in progress.
     */
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        shotView = LayoutInflater.from(this).inflate(R.layout.screenshot_overlay, null);
        shotView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the service runs onDestroy, which removes this overlay window.
                stopService(new Intent(ScreenShotService.this, ScreenShotService.class));
            }
        });
        shotView.findViewById(R.id.shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A service cannot show the consent screen itself, so an activity asks and returns
                // the answer by starting this service again.
                Intent intent = new Intent(ScreenShotService.this, ScreenRecActivity.class);
                intent.putExtra(ScreenRecActivity.EXTRA_SCREENSHOT, true);
                // NEW_TASK is required to start an activity from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        int type;
        // TYPE_APPLICATION_OVERLAY only exists from API 26; earlier releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // NOT_FOCUSABLE lets key input go to the app underneath while the buttons still get taps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Left edge, above the brush button.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        params.x = 0;
        // With vertical-centre gravity, y is an offset from the centre, so -200 lifts the window
        // 200 pixels.
        params.y = -200;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(shotView, params);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts without consent extras, including the first start and a sticky restart with a
        // null intent, only keep the overlay up.
        if (intent != null && intent.hasExtra(ScreenRecActivity.EXTRA_DATA)) {
            // Releases any earlier capture first, so at most one projection is held.
            releaseCapture();
            // The projection may only be taken by a foreground service from Android 10.
            ScreenRecordService.startForegroundNotification(this, 2, "Taking a screenshot");
            try {
                capture(intent);
            } catch (RuntimeException e) {
                Log.e("ScreenShotService", "Screenshot failed", e);
                Toast.makeText(this, "Screenshot failed", Toast.LENGTH_SHORT).show();
                // Releasing on failure brings the button back and removes the foreground
                // notification.
                releaseCapture();
            }
        }
        // START_STICKY makes the system recreate the service after a kill, with a null intent, so
        // the overlay returns without a capture.
        return START_STICKY;
    }

    public void capture(Intent intent) {
        // If this returns null, the next call throws a NullPointerException, and onStartCommand
        // turns that into the failure toast.
        mediaProjection = ScreenRecActivity.projection(this, intent);
        // Android 14 refuses a virtual display until a callback is registered.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, so the picture covers the whole physical screen.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // The button is left out of the picture.
        shotView.setVisibility(View.INVISIBLE);
        // At least two buffers are needed for acquireLatestImage, which drops older frames.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // A null image means no frame was ready yet, and the capture stays open for the
                // next call.
                Image image = reader.acquireLatestImage();
                if (image != null) {
                    save(image);
                    image.close();
                    // Releasing after the first saved frame makes each tap produce one file.
                    releaseCapture();
                }
            }
        }, new Handler(Looper.getMainLooper()));
        // Mirroring starts as soon as the display exists, which is why the listener is registered
        // first.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShot", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }

    public void save(Image image) {
        // Rows can be longer than the image is wide, so the padded bitmap is cropped afterwards.
        Image.Plane plane = image.getPlanes()[0];
        // Width is row stride over pixel stride. For example, a 1080-pixel-wide screen with a
        // 4352-byte stride at 4 bytes per pixel gives 1088 columns, 8 of which are padding.
        Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bytes are copied raw; RGBA_8888 frames share ARGB_8888's in-memory byte order.
        padded.copyPixelsFromBuffer(plane.getBuffer());
        // Cropping to the image's own width drops the padding columns.
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/" + getString(R.string.app_name));
        folder.mkdirs();
        // Locale.US keeps the digits of the timestamp ASCII whatever the device language.
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The scan lets gallery apps list the new file.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(this, "Screenshot saved: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Screenshot failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each resource is checked for null and then cleared, so a call with no capture open only
     * leaves the foreground and shows the button. The display is released before the reader it
     * writes to.
     */
    public void releaseCapture() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        // true also removes the notification.
        stopForeground(true);
        shotView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCapture();
        // Removes the overlay window added in onCreate.
        if (shotView != null) windowManager.removeView(shotView);
    }
}
