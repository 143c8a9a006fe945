/*
 * Floating overlay that stays up during a recording. onCreate inflates the overlay, sets
 * MyApplication.isRecording, adds the view as its own window and starts a DurationTicker on a
 * handler. The duration view moves the window when dragged and shows or hides the control menu
 * when tapped. The pause/resume button flips recordingConfig.paused and sends a "pause" or
 * "resume" action through the config's stored intent. Save stops ScreenRecordService, and
 * onDestroy removes the window.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.recorder.ui.AppConstants;
import app.recorder.ui.DurationTicker;

import com.evsanix.screenrecorder.video.recorder.rec.ScreenRecordService;

import recording.RecordingConfig;

/**
 * Draggable overlay showing recording duration, with pause/resume and save controls that act on
 * AppConstants.recordingConfig.
 */
public class PlayingService extends android.app.Service {

    public View overlayView;
    public WindowManager windowManager;
    public int elapsedSeconds = 0;
    /**
     * Records the button's last state: true after resume, false after pause.
     */
    public boolean isPlaying = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // The parent is null because the view becomes the root of its own window.
        overlayView = LayoutInflater.from(this).inflate(R.layout.pauserecording, null);

        MyApplication.isRecording = true;
        int LAYOUT_FLAG;
        // From Android 8.0, apps must use TYPE_APPLICATION_OVERLAY for windows drawn over other
        // apps; older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_FOCUSABLE keeps key input going to whatever is underneath, and the two
        // lock-screen flags let the overlay show over the keyguard.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag code adds to; the overlay starts at the left edge, 250 px down.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = 250;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlayView, layoutParams);

        // Looper.myLooper() is the looper of the thread running onCreate, which for a service is
        // the main thread, so the ticker runs there.
        Handler timerHandler = new Handler(Looper.myLooper());
        Runnable timerRunnable = new DurationTicker(this, timerHandler);

        timerHandler.post(timerRunnable);
        overlayView.findViewById(R.id.duration).setOnTouchListener( new View.OnTouchListener() {
            // The window position and the raw touch point at ACTION_DOWN; each move is measured
            // from these.
            public int initialParamX;
            public int initialParamY;
            public float initialTouchX;
            public float initialTouchY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialParamX = layoutParams.x;
                        initialParamY = layoutParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because the view moves with the window;
                        // with the window at (0,250), a touch down at (40,300) and a finger now at
                        // (140,350), the window moves to (100,300).
                        layoutParams.x = initialParamX + (int) (event.getRawX() - initialTouchX);
                        layoutParams.y = initialParamY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(overlayView, layoutParams);

                        return true;
                    case MotionEvent.ACTION_UP:

                        // A release 6 px right and 3 px down is under the 10 px limit on both axes
                        // and toggles the menu; 12 px right counts as a drag.
                        int xDiff = (int) (event.getRawX() - initialTouchX);

                        int yDiff = (int) (event.getRawY() - initialTouchY);
                        // a short movement counts as a tap that toggles the menu
                        if (Math.abs(xDiff) < 10 && Math.abs(yDiff) < 10) {
                            if (overlayView.findViewById(R.id.menuscontroller).getVisibility() == View.VISIBLE) {
                                overlayView.findViewById(R.id.menuscontroller).setVisibility(View.GONE);
                                // Hiding happens at once because the view is GONE before its fade;
                                // showing then fades in from the alpha of 0 left by the last hide.
                                overlayView.findViewById(R.id.menuscontroller).animate().alpha(0f);
                            } else {
                                overlayView.findViewById(R.id.menuscontroller).setVisibility(View.VISIBLE);
                                overlayView.findViewById(R.id.menuscontroller).animate().alpha(1f);
                            }


                        }
                        return true;
                }
                // Other actions are not consumed.
                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The pause button is shown only on Android 7.0 and later.
            overlayView.findViewById(R.id.currentstate).setVisibility(View.VISIBLE);
        } else {
            overlayView.findViewById(R.id.currentstate).setVisibility(View.GONE);
        }

        overlayView.findViewById(R.id.currentstate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordingConfig recordingConfig = AppConstants.recordingConfig;
                // Without a current recording config the click does nothing.
                if (recordingConfig != null) {
                    if (recordingConfig.paused) {
                        Intent serviceIntent = recordingConfig.serviceIntent;
                        if (serviceIntent != null) {
                            // The flag is flipped and the action sent only when an intent is
                            // stored, while the icon and isPlaying change in either case.
                            recordingConfig.paused = false;

                            // The stored Intent object is reused with a new action, and
                            // startService delivers it as a fresh command to the service it
                            // targets.
                            serviceIntent.setAction("resume");
                            recordingConfig.context.startService(recordingConfig.serviceIntent);
                        }
                        ((ImageView) overlayView.findViewById(R.id.currentstate)).setImageResource(R.drawable.ic_baseline_pause_24);
                        isPlaying = true;

                    } else {
                        Intent serviceIntent = recordingConfig.serviceIntent;
                        if (serviceIntent != null) {
                            recordingConfig.paused = true;
                            serviceIntent.setAction("pause");
                            recordingConfig.context.startService(recordingConfig.serviceIntent);
                        }

                        ((ImageView) overlayView.findViewById(R.id.currentstate)).setImageResource(R.drawable.ic_baseline_play_arrow_24);
                        isPlaying = false;

                    }

                }
            }
        });
        overlayView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordingConfig recordingConfig = AppConstants.recordingConfig;
                if (recordingConfig != null) {
                    if (recordingConfig.isRecording()) {
                        // Save stops ScreenRecordService, and only while the config reports a
                        // recording in progress; a new explicit intent for the class is enough to
                        // name it to stopService.
                        Intent serviceIntent = new Intent(recordingConfig.context, ScreenRecordService.class);
                        recordingConfig.context.stopService(serviceIntent);

                    }
                }
            }
        });

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overlayView != null) {
            // The window is removed when the service ends so the overlay does not outlive it.
            windowManager.removeView(overlayView);

        }
    }
}
