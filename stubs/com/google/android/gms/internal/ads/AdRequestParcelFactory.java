// Stand-in for Google Mobile Ads' ad request parcel factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory instance = new AdRequestParcelFactory();

    public AdRequestParcel create(Context context, AdRequestData request) {
        return new AdRequestParcel(context);
    }
}
