// Stand-in for Google Mobile Ads' IAdLoader: loadAd loads an ad for a request.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface IAdLoader {
    void loadAd(AdRequestParcel request) throws RemoteException;
}
