package app.recorder.ui;

import com.evsanix.screenrecorder.video.recorder.AppOpenManager;

import ads.AdDisplayCallback;

/**
 * Shows the app-open ad and keeps the shared showing flag in step with it.
 */
public class AppOpenAdCallback extends AdDisplayCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onDismiss() {
        // The dismissed ad is dropped before the next load so it is never shown twice.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        // Starts loading the next ad right away so one is ready for the next app open.
        appOpenManager.loadAd();
    }

    @Override
    public void onShow() {
        // Called when the ad is shown.
        AppOpenManager.isShowingAd = true;
    }
}
