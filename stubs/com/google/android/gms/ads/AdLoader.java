// Stand-in for Google Mobile Ads' AdLoader: the request factory, context and loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.IAdLoader;

public class AdLoader {
    public final AdRequestParcelFactory requestFactory;
    public final Context context;
    public final IAdLoader loader;

    public AdLoader(Context context, IAdLoader loader, AdRequestParcelFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.context = context;
        this.loader = loader;
    }
}
