/*
 * Start screen that initializes the mobile ads SDK, requests a native ad whose result goes to
 * NativeAdLoadedListener, and loads an interstitial into the static interstitialAd. The native
 * loader is built in steps: a builder from the shared client factory, the wrapped listener
 * attached to it, then an AdLoader, with an empty loader used if building fails. Each of these
 * remote steps catches RemoteException and logs it, so such a failure does not stop onCreate.
 * Tapping the screen card shows the interstitial when one has loaded and sets
 * MyApplication.isRecording; otherwise it opens HomeActivity directly.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.Logger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientApiFactory;
import com.google.android.gms.internal.ads.ClientSingleton;
import com.google.android.gms.internal.ads.EmptyAdLoader;
import com.google.android.gms.internal.ads.EmptyAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import app.recorder.ui.NativeAdLoadedListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Static and shared; null means no interstitial is ready, and the card's click handler
     * branches on that.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        String AD_UNIT_ID = getString(R.string.native_ad_unit_id);
        ClientApiFactory clientFactory = ClientSingleton.instance.clientApiFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Creates the builder for the native ad unit from the client factory held by
        // ClientSingleton.
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(clientFactory, this, AD_UNIT_ID, adapterCreator).create(this, false);
        NativeAdLoadedListener listener = new NativeAdLoadedListener(this);
        try {
            // A failure here is only logged, and building the loader still goes ahead.
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(listener));
        } catch (RemoteException e) {
            Logger.warn("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            // build() can throw RemoteException, which sends control to the fallback branch.
            adLoader = new AdLoader(this, loaderBuilder.build(), AdRequestParcelFactory.instance);
        } catch (RemoteException e) {
            Logger.error("Failed to build AdLoader.", e);
            // fall back to a loader that does nothing
            EmptyAdLoaderBuilder emptyLoader = new EmptyAdLoaderBuilder();
            adLoader = new AdLoader(this, new EmptyAdLoader(emptyLoader), AdRequestParcelFactory.instance);
        }
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        try {
            // The request data is turned into the loader's own request form through its request
            // factory and context before loading starts.
            adLoader.loader.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest));
        } catch (RemoteException e) {
            Logger.error("Failed to load ad.", e);
        }
        // Loading starts here so an interstitial may be ready by the time the card is tapped; the
        // tap does not wait for it.
        loadInterstitialAd();

        CardView cardScreen = findViewById(R.id.card_screen);
        cardScreen.setOnClickListener(view -> {
            // show the interstitial if one is loaded, otherwise open the home screen directly
            InterstitialAd ad = MainActivity.interstitialAd;
            if (ad != null) {
                ad.show(MainActivity.this);
                // In this branch the tap does not open HomeActivity itself; it only shows the ad
                // and sets the shared recording flag.
                MyApplication.isRecording = Boolean.TRUE;
            } else {
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            }
        });

    }

    public void loadInterstitialAd() {
        // A default request built with no extras.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getString(R.string.intercitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("Home Activity", loadAdError.message);
                // Clearing the static field makes a later card tap fall back to opening
                // HomeActivity.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {
                MainActivity.this.interstitialAd = mInterstitialAd;
                Log.i("Home Activity", "onAdLoaded");
                // The full-screen callback is attached as soon as the ad is stored, before the
                // click handler can show it.
                mInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(MainActivity.this));
            }
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 7) {
            if (grantResults.length > 0) {

                int readstorage = grantResults[0];
                int ws = grantResults[1];
                int thirdResult = grantResults[2];
                int fourthResult = grantResults[3];
            }
        }
    }
}
