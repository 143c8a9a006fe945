/*
 * Puts a small overlay window with a brush button and a close button on top of other apps for as
 * long as the service runs. onCreate inflates the layout and adds it near the left edge, and
 * onDestroy removes it. Tapping brush opens PaintActivity and stops the service. Tapping close
 * only stops it, and in both cases the stop leads to onDestroy, which takes the overlay off
 * screen.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class BrushService extends Service {
    public WindowManager windowManager;
    public View brushView;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is used only through startService and
        // stopService.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Inflate Layout
        brushView= LayoutInflater.from(this).inflate(R.layout.brush, null);
        brushView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopService(new Intent(BrushService.this, BrushService.class));

            }
        });
        int type;
        // Before Android O, overlays use TYPE_PHONE; from O on, overlay windows must use
        // TYPE_APPLICATION_OVERLAY.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // FLAG_NOT_FOCUSABLE lets key input go to the app underneath, and the lock-screen flags
        // let the overlay appear over the keyguard.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
        // Specify the view position
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;        // Initially view will be added to the left edge, vertically centered
        // With CENTER_VERTICAL gravity, y is an offset from the vertical center, so the window
        // sits 200 px below it.
        params.x = 0;        params.y = 200;
        // Add the view to the window
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(brushView, params);
        brushView.findViewById(R.id.brush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BrushService.this, PaintActivity.class);
                // A Service is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                stopService(new Intent(BrushService.this, BrushService.class));
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removeView the overlay would stay on screen after the service ends.
        if (brushView != null) windowManager.removeView(brushView);
    }
}
