// Stand-in for Google Mobile Ads' app-open load callback wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoadCallbackWrapper extends AdLoadCallback<AppOpenAd> {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdLoadCallbackWrapper(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
