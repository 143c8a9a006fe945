/*
 * Manages one app-open ad for the whole process: it loads the ad, keeps it for a limited time, and
 * shows it when the app comes back to the foreground. The constructor registers this object for
 * per-activity callbacks, which track the activity the ad is shown on, and as a process lifecycle
 * observer whose ON_START runs onStart. onStart shows a fresh cached ad unless one is already
 * showing or MyApplication.isRecording is set; when no fresh ad exists it starts a new load. A
 * successful load stores the ad and its timestamp, which isAdAvailable checks later.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.Logger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdManagerFactory;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.ClientApiFactory;
import com.google.android.gms.internal.ads.ClientSingleton;
import com.google.android.gms.internal.ads.OrientationParcel;

import java.util.Date;
import java.util.Objects;

import app.recorder.ui.AppOpenAdCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    /**
     * Static and public, so code outside this instance can read or clear it; onStart shows an ad
     * only while it is false.
     */
    public static boolean isShowingAd = false;
    public final MyApplication myApplication;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public String adUnitId;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until the first ad arrives.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle means ON_START fires when the app as a whole returns to
        // the foreground, not on every activity switch.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        adUnitId=myApplication.getString(R.string.appOpenAd);

    }

    public void loadAd(){
        // This early return keeps a still-fresh ad from being replaced by a new request.
        if (isAdAvailable()) {
            return;
        }
        // The failure branch leaves appOpenAd and loadTime as they were, so the next onStart finds
        // no fresh ad and tries again.
        loadCallback=new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                // The timestamp is what lets isAdAvailable expire this ad later.
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }
        };
        AdRequestDataBuilder requestBuilder=new AdRequestDataBuilder();
        // Registers one fixed device ID as a test device on the request.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestBuilder);
        MyApplication context = this.myApplication;
        String unitId = this.adUnitId;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // These checks throw before any loading work starts if the context or unit ID is missing.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestParcelFactory requestFactory = AdRequestParcelFactory.instance;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientApiFactory clientFactory = ClientSingleton.instance.clientApiFactory;
            Objects.requireNonNull(clientFactory);
            AdManager adManager = new AdManagerFactory(clientFactory, context, adSize, unitId, adapterCreator, 1).create(context, false);
            OrientationParcel orientation = new OrientationParcel(1);
            // If create returns null, the load is skipped and no callback fires, so no ad is
            // stored.
            if (adManager != null) {
                adManager.setOrientation(orientation);
                adManager.setLoadCallback(new AppOpenAdLoadCallbackWrapper(callback, unitId));
                adManager.loadAd(requestFactory.create(context, request));
            }
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }
    /**
     * The window is 4 × 60 × 60 × 1000 = 14,400,000 ms; an ad loaded at T is usable while now − T
     * is below that, so it counts as expired at exactly four hours, and a null ad is never
     * available.
     */
    public boolean isAdAvailable() {
        // Loaded ads are only used for four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            // The callback is attached before show so the ad's full-screen events reach
            // AppOpenAdCallback along with this manager.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            // While recording, the cached ad is neither shown nor reloaded; it stays stored for a
            // later start.
            if(MyApplication.isRecording) {
                isShowingAd = false;
            }else{
                isShowingAd = true;
                MyApplication.isRecording=false;
                // Shows on the most recently started or resumed activity.
                appOpenAd.show(currentActivity);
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
        // Dropping the reference keeps a destroyed activity from being held; the next start or
        // resume sets it again.
        currentActivity = null;
    }
}
