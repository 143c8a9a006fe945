// Stand-in for Google Mobile Ads' AdLoadCallback: a failed or a loaded ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(T ad);
}
