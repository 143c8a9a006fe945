package com.evsanix.screenrecorder.video.recorder;

import android.app.Application;

import app.recorder.ui.InitializationListener;

import p5.m_2;

public class MyApplication extends Application {
    /**
     * Shared flag read and written across activities and the overlay service. It starts as false.
     */
    public static Boolean isRecording = false;

    @Override
    public void onCreate() {
        super.onCreate();
        m_2.a(MyApplication.this, InitializationListener.INSTANCE);
        new AppOpenManager(this);
    }
}
