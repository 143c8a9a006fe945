package com.evsanix.screenrecorder.video.recorder;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * Drops the home screen's interstitial once it has closed, and loads the next one.
 */
public class AdCallback extends AdDisplayCallback {

    public final HomeActivity activity;

    public AdCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        HomeActivity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        HomeActivity.interstitialAd = null;
    }
}
