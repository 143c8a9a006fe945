package com.evsanix.screenrecorder.video.recorder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the home screen's interstitial once it has closed, and loads the next one.
 */
public class AdCallback extends FullScreenContentCallback {

    public final HomeActivity activity;

    public AdCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        HomeActivity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeActivity.interstitialAd = null;
    }
}
