package com.evsanix.screenrecorder.video.recorder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

import java.util.Date;
import java.util.Objects;

import p5.k_2;

import t6.bf;
import t6.ck;
import t6.hl;
import t6.ik;
import t6.lk;
import t6.nk;
import t6.tv;
import t6.vm;
import t6.wj;
import t6.wm;
import t6.xj;

import app.recorder.ui.AppOpenAdCallback;

import x5.q0_2;

/**
 * Shows a cached app-open ad when the app comes to the foreground and reloads it when none can be
 * shown.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    /**
     * Static, so it is shared by every instance and blocks a second show while one is on screen.
     */
    public static boolean isShowingAd = false;
    public final MyApplication myApplication;
    public r5.a_2 appOpenAd = null;
    public r5.a_2.a_3 loadCallback;
    public String adUnitId;
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Registers for process lifecycle events so onStart runs when the whole app is
        // foregrounded.
        q_2.n.k.a(this);
        adUnitId=myApplication.getString(R.string.appOpenAd);

    }

    /**
     * Does nothing while a fresh ad is already cached; otherwise starts an asynchronous load.
     */
    public void loadAd(){
        if (isAdAvailable()) {
            return;
        }
        loadCallback=new r5.a_2.a_3() {
            @Override
            public void a(k_2 loadAdError) {
            }

            @Override
            public void b(Object ad) {
                // Storing the load time starts the four-hour window that isAdAvailable checks.
                AppOpenManager.this.appOpenAd = (r5.a_2) ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }
        };
        vm requestBuilder=new vm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        wm request = new wm(requestBuilder);
        MyApplication context = this.myApplication;
        String unitId = this.adUnitId;
        r5.a_2.a_3 callback = loadCallback;
        // Both arguments are checked before any ad objects are built.
        com.google.android.gms.common.internal.d_2.f(context, "Context cannot be null.");
        com.google.android.gms.common.internal.d_2.f(unitId, "adUnitId cannot be null.");
        tv adapterCreator = new tv();
        wj requestFactory = wj.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            xj adSize = xj.o();
            lk clientFactory = nk.f.b;
            Objects.requireNonNull(clientFactory);
            // The manager may be null, in which case the request is skipped without notice.
            hl adManager = (hl) new ik(clientFactory, context, adSize, unitId, adapterCreator, 1).d(context, false);
            ck orientation = new ck(1);
            if (adManager != null) {
                adManager.l1(orientation);
                adManager.R1(new bf(callback, unitId));
                adManager.y2(requestFactory.a(context, request));
            }
        } catch (RemoteException e) {
            // Remote call failures are logged and the ad stays unloaded until the next attempt.
            q0_2.l("#007 Could not call remote method.", e);
        }
    }
    public boolean isAdAvailable() {
        // Loaded ads are only used for four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }
    @p_2(e_2.b_2.ON_START)
    public void onStart() {
        // An ad is shown only when none is already showing and the cached one is under four hours
        // old.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            appOpenAd.a(new AppOpenAdCallback(this));
            // While recording, the ad is not shown and the flag stays false, so a later start can
            // try again.
            if(MyApplication.isRecording) {
                isShowingAd = false;
            }else{
                isShowingAd = true;
                MyApplication.isRecording=false;
                // currentActivity comes from the lifecycle callbacks below and is null once the
                // last activity is destroyed.
                appOpenAd.b(currentActivity);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keep the foreground activity so the ad has a host to show in.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clear the reference so no destroyed activity is held.
        currentActivity = null;
    }
}
