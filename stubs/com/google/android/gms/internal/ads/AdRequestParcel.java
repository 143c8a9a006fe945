// Stand-in for Google Mobile Ads' ad request parcel: sends a request; the ad arrives on the main thread while the device is online, a load error otherwise.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class AdRequestParcel {
    private final Context context;

    public AdRequestParcel(Context context) {
        this.context = context;
    }

    public <T> void send(T ad, AdLoadCallback<? super T> callback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No network connection."));
            }
        });
    }
}
