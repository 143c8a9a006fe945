// Stand-in for Google Mobile Ads' IAdLoaderBuilder: keeps the native ad listener and builds a loader for the ad unit.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class AdLoaderBuilder implements IAdLoader {
    private final String adUnitId;
    private NativeAdLoadedListenerWrapper listener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public IAdLoader build() throws RemoteException {
        return this;
    }

    @Override
    public void loadAd(AdRequestParcel request) throws RemoteException {
        request.send(new NativeAdImpl(adUnitId), listener);
    }
}
