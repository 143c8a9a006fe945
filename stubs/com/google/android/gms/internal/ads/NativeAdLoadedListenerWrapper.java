// Stand-in for Google Mobile Ads' native ad loaded listener wrapper.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListenerWrapper extends AdLoadCallback<NativeAd> {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("Ads", "Native ad failed to load: " + error.message);
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
