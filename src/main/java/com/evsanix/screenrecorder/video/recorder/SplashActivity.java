package com.evsanix.screenrecorder.video.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.recorder.ui.SplashRunnable;

/**
 * Launcher screen: after a short delay it opens the main screen, and on the first run the language
 * screen over it.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashRunnable(this), 2000);
        // LanguageActivity stores "1" under lang_b when it is left, so the language is asked once.
        if (!"1".equals(HomeActivity.getSetting(this, "lang_b", "0"))) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), LanguageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }, 2000);
        }
    }
}
