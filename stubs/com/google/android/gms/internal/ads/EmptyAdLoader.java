// Stand-in for Google Mobile Ads' fallback loader: loads nothing.
package com.google.android.gms.internal.ads;

public class EmptyAdLoader implements IAdLoader {
    public EmptyAdLoader(EmptyAdLoaderBuilder builder) {
    }

    @Override
    public void loadAd(AdRequestParcel request) {
        // a loader that could not be built loads nothing
    }
}
