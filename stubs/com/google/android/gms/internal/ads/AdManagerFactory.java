// Stand-in for Google Mobile Ads' app-open ad manager creation task.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdManagerFactory {
    public AdManagerFactory(ClientApiFactory clientFactory, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int type) {
    }

    public AdManager create(Context context, boolean remote) {
        return new AdManager();
    }
}
