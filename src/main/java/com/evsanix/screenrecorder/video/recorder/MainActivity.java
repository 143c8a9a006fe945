package com.evsanix.screenrecorder.video.recorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.cardview.widget.CardView;

import app.recorder.ui.NativeAdLoadedListener;

import f.h_2;

import p5.k_2;
import p5.m_2;

import t6.by;
import t6.dl;
import t6.dn;
import t6.en;
import t6.jk;
import t6.lk;
import t6.nk;
import t6.tv;
import t6.vm;
import t6.wj;
import t6.wm;

import x5.q0_2;

import y5.InterstitialAd;
import y5.InterstitialAdLoadCallback;

/**
 * Entry screen. It loads a native ad and an interstitial, and card_screen either shows the
 * interstitial or opens HomeActivity.
 */
public class MainActivity extends h_2 {

    /**
     * This field is static, so a loaded interstitial outlives this instance. Null means none is
     * ready.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        m_2.a(this, new u5.c_2() {
            @Override
            public void a(u5.b_2 status) {

            }
        });
        String AD_UNIT_ID = getString(R.string.native_ad_unit_id);
        lk clientFactory = nk.f.b;
        tv adapterCreator = new tv();
        dl loaderBuilder = (dl) new jk(clientFactory, this, AD_UNIT_ID, adapterCreator).d(this, false);
        NativeAdLoadedListener listener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.F0(new by(listener));
        } catch (RemoteException e) {
            q0_2.j("Failed to add google native ad listener", e);
        }
        p5.d_2 adLoader;
        try {
            adLoader = new p5.d_2(this, loaderBuilder.b(), wj.a);
        } catch (RemoteException e) {
            q0_2.g("Failed to build AdLoader.", e);
            // fall back to a loader that does nothing
            en emptyLoader = new en();
            adLoader = new p5.d_2(this, new dn(emptyLoader), wj.a);
        }
        vm builder2 = new vm();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        wm adRequest = new wm(builder2);
        try {
            // A failed request is only logged, and the screen carries on.
            adLoader.c.P3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            q0_2.g("Failed to load ad.", e);
        }
        // The interstitial loads independently of the native ad's outcome.
        loadInterstitialAd();

        CardView cardScreen = findViewById(R.id.card_screen);
        cardScreen.setOnClickListener(view -> {
            // show the interstitial if one is loaded, otherwise open the home screen directly
            InterstitialAd ad = MainActivity.interstitialAd;
            // In this branch HomeActivity is not started from this listener.
            if (ad != null) {
                ad.d(MainActivity.this);
                MyApplication.isRecording = Boolean.TRUE;
            } else {
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            }
        });

    }

    public void loadInterstitialAd() {
        p5.e_2 adRequest = new p5.e_2(new p5.e_2.a_2());
        InterstitialAd.a(this, getString(R.string.intercitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void a(k_2 loadAdError) {
                Log.i("Home Activity", loadAdError.b);
                // Clearing the field makes the card open HomeActivity directly.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void b(InterstitialAd mInterstitialAd) {
                MainActivity.this.interstitialAd = mInterstitialAd;
                Log.i("Home Activity", "onAdLoaded");
                // The content callback is attached only after the field holds the loaded ad.
                mInterstitialAd.b(new InterstitialContentCallback(MainActivity.this));
            }
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 7 is handled. Other codes are ignored.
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
