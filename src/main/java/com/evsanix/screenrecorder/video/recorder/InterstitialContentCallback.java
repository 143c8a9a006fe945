package com.evsanix.screenrecorder.video.recorder;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The card showed the interstitial instead of opening the home screen, so the home screen opens
 * when the ad is closed or could not be shown.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {

    public final MainActivity activity;

    public InterstitialContentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openHome();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        openHome();
    }

    public void openHome() {
        MainActivity.interstitialAd = null;
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
        activity.loadInterstitialAd();
    }
}
