// Stand-in for Google Mobile Ads' IAdManager for an app-open ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdManager {
    private AppOpenAdLoadCallbackWrapper listener;

    public void setOrientation(OrientationParcel orientation) throws RemoteException {
        // the stand-in ad is the same in either orientation
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        request.send(new AppOpenAd(), listener);
    }
}
