/*
 * Shows the saved-recording dialog and starts one native ad load each time it is created. The
 * close button only finishes the activity. The loader is built through the ads library's internal
 * factory with the native unit id and a listener that hands the loaded ad to NativeAdBinder. The
 * request carries default request data.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.util.Logger;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientSingleton;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import app.recorder.ui.NativeAdBinder;

/**
 * Dialog shown when a recording has been saved, with a native ad in its placeholder.
 */
public class SavedDialog extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_dialog);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // NativeAdBinder puts the loaded ad into fl_adplaceholder.
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(ClientSingleton.instance.clientApiFactory, this, getString(R.string.native_ad_unit_id), new AdapterCreator()).create(this, false);
        // Building and loading both go through the ad service's remote interface, so each of them
        // can throw RemoteException.
        try {
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new NativeAdBinder(this)));
            AdLoader adLoader = new AdLoader(this, loaderBuilder.build(), AdRequestParcelFactory.instance);
            adLoader.loader.loadAd(adLoader.requestFactory.create(adLoader.context, new AdRequestData(new AdRequestDataBuilder())));
        } catch (RemoteException e) {
            // The failure is only logged, so the dialog still shows, just without an ad.
            Logger.error("Failed to load ad.", e);
        }
    }
}
