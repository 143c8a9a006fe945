/*
 * Keeps a draggable floating control on screen over other apps for as long as the service runs.
 * onCreate applies the saved language, inflates the control, adds it at the right edge, and wires
 * its buttons. A touch handler on the main button drags the window and treats short touches as
 * taps that toggle the menu panel. The menu buttons hide the panel and open RecordingTools or
 * ScreenRecActivity in a new task. Close stops the service, and onDestroy removes the window. The
 * touch handler changes the layout params from onCreate in place.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;


import app.recorder.ui.LocaleHelper;

public class FloatingViewService extends Service {
    public WindowManager windowManager;
    public View floatingView;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //set locale for every new component
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = prefs.getString("lang_code", "en");
        LocaleHelper.setLocale(this,language);

        // Inflate Layout
        floatingView= LayoutInflater.from(this).inflate(R.layout.recorder_floaring, null);
        floatingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopService(new Intent(FloatingViewService.this, FloatingViewService.class));

            }
        });
        int type;
        // Same window-type choice as other overlays: TYPE_PHONE before Android O,
        // TYPE_APPLICATION_OVERLAY from O on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Declared final because the touch listener captures these params and changes x and y on
        // every move.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
        // Specify the view position
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;        // Initially view will be added to the right edge, vertically centered
        // With RIGHT gravity, x = 0 puts the window flush against the right edge.
        params.x = 0;        params.y = 0;
        // Add the view to the window
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
        floatingView.findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is hidden before RecordingTools opens, so it does not stay expanded
                // behind the new activity.
                floatingView.findViewById(R.id.menuscontroller).setVisibility(View.GONE);
                floatingView.findViewById(R.id.menuscontroller).animate().alpha(0);
                Intent intent=new Intent(FloatingViewService.this, RecordingTools.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Drag and move floating view using user's touch action.
        floatingView.findViewById(R.id.mybtn).setOnTouchListener(new View.OnTouchListener() {
            // These hold the window position and finger position captured at ACTION_DOWN; every
            // later move is measured from them.
            public int initialX, initialY;
            public float initialTouchX, initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true on DOWN claims the gesture, so the MOVE and UP events for
                        // it arrive here too.
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Example: down at raw (500, 800) and up at (506, 803) gives diffs 6 and
                        // 3, both under 10, so it counts as a tap; up at (530, 800) is a drag, and
                        // the menu is left as it is.
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);
                        // A small movement counts as a tap that toggles the menu
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                                // A tap flips the panel between GONE at alpha 0 and VISIBLE at
                                // alpha 1.
                                if (floatingView.findViewById(R.id.menuscontroller).getVisibility() == View.VISIBLE) {
                                   floatingView.findViewById(R.id.menuscontroller).setVisibility(View.GONE);
                                    floatingView.findViewById(R.id.menuscontroller).animate().alpha(0);
                                } else {
                                    floatingView.findViewById(R.id.menuscontroller).setVisibility(View.VISIBLE);
                                    floatingView.findViewById(R.id.menuscontroller).animate().alpha(1);
                                }


                        }

                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Calculate the X and Y coordinates of the view. Gravity RIGHT makes x
                        // count leftwards from the right edge, so the finger's x movement is subtracted.
                        params.x = initialX - (int) (event.getRawX() - initialTouchX);
                        // With CENTER_VERTICAL gravity, y grows downward, so the finger's y
                        // movement is added directly. Example for x: initialX 0 and a finger
                        // moving from rawX 900 to 850 gives x = 0 − (−50) = 50, which is 50 px
                        // further from the right edge.
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        // Update the layout with new X & Y coordinates
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                // Any other action is not consumed here.
                return false;
            }
        });
        floatingView.findViewById(R.id.recorderr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The panel is collapsed before the recording screen opens in a new task.
                    floatingView.findViewById(R.id.menuscontroller).setVisibility(View.GONE);
                    floatingView.findViewById(R.id.menuscontroller).animate().alpha(0);
                    Intent intent = new Intent(FloatingViewService.this, ScreenRecActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removeView the overlay would stay on screen after the service stops.
        if (floatingView != null) windowManager.removeView(floatingView);
    }


}
