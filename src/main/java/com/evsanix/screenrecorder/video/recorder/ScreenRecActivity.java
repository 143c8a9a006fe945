package com.evsanix.screenrecorder.video.recorder;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsanix.screenrecorder.video.recorder.rec.ScreenRecordService;

/**
 * Asks for screen-capture consent, then starts the recording (after the countdown when it is on)
 * or, with EXTRA_SCREENSHOT, hands the consent to ScreenShotService.
 */
public class ScreenRecActivity extends AppCompatActivity {
    public static final String EXTRA_SCREENSHOT = "screenshot";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_DATA = "data";
    public static final int REQUEST_CAPTURE = 1000;

    public Handler handler = new Handler(Looper.getMainLooper());
    public int secondsLeft;
    public int resultCode;
    public Intent resultData;

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                ((TextView) findViewById(R.id.countdown)).setText(String.valueOf(secondsLeft));
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                startWithConsent(ScreenRecordService.class);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is still waiting for the first request's answer.
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        this.resultCode = resultCode;
        this.resultData = data;
        if (getIntent().getBooleanExtra(EXTRA_SCREENSHOT, false)) {
            startWithConsent(ScreenShotService.class);
        } else if (Boolean.parseBoolean(HomeActivity.getSetting(this, "iscountdowm", "false"))) {
            secondsLeft = Integer.parseInt(HomeActivity.getSetting(this, "countdownvalue", "3"));
            setContentView(R.layout.activity_screenrec);
            ticker.run();
        } else {
            startWithConsent(ScreenRecordService.class);
        }
    }

    /**
     * Starts the service with the consent and closes. The service goes to the foreground itself,
     * which a service started this way must do from Android 8.
     */
    public void startWithConsent(Class<?> serviceClass) {
        Intent intent = new Intent(this, serviceClass)
                .putExtra(EXTRA_RESULT_CODE, resultCode)
                .putExtra(EXTRA_DATA, resultData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        finish();
    }

    /**
     * The screen capture that the consent handed on by startWithConsent allows.
     */
    public static MediaProjection projection(Context context, Intent intent) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(MEDIA_PROJECTION_SERVICE);
        return manager.getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0),
                (Intent) intent.getParcelableExtra(EXTRA_DATA));
    }

    @Override
    public void onDestroy() {
        // Leaving during the countdown cancels the recording.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }
}
