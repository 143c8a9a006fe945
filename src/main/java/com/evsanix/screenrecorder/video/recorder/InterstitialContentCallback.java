package com.evsanix.screenrecorder.video.recorder;

import android.content.Intent;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * The card showed the interstitial instead of opening the home screen, so the home screen opens
 * when the ad is closed or could not be shown.
 */
public class InterstitialContentCallback extends AdDisplayCallback {

    public final MainActivity activity;

    public InterstitialContentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        openHome();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        openHome();
    }

    public void openHome() {
        MainActivity.interstitialAd = null;
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
        activity.loadInterstitialAd();
    }
}
