/*
 * Initializes the mobile ads SDK and creates an AppOpenManager when the process starts, and holds
 * the shared isRecording flag that other screens set.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.recorder.ui.InitializationListener;

public class MyApplication extends Application {
    public static Boolean isRecording = false;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(MyApplication.this, InitializationListener.INSTANCE);
        new AppOpenManager(this);
    }
}
