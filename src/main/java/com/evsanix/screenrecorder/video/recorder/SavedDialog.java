package com.evsanix.screenrecorder.video.recorder;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import app.recorder.ui.NativeAdBinder;

import f.h_2;

import t6.by;
import t6.dl;
import t6.jk;
import t6.nk;
import t6.tv;
import t6.vm;
import t6.wj;
import t6.wm;

import x5.q0_2;

/**
 * Dialog shown when a recording has been saved, with a native ad in its placeholder.
 */
public class SavedDialog extends h_2 {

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
        dl loaderBuilder = (dl) new jk(nk.f.b, this, getString(R.string.native_ad_unit_id), new tv()).d(this, false);
        try {
            loaderBuilder.F0(new by(new NativeAdBinder(this)));
            p5.d_2 adLoader = new p5.d_2(this, loaderBuilder.b(), wj.a);
            adLoader.c.P3(adLoader.a.a(adLoader.b, new wm(new vm())));
        } catch (RemoteException e) {
            q0_2.g("Failed to load ad.", e);
        }
    }
}
