// Stand-in for Google Mobile Ads' AdManagerAdView (banner): once loaded it shows a line naming its ad unit.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestParcel;

public class AdManagerAdView extends FrameLayout {
    public final Loader loader = new Loader();
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Uses only the first size, and only as this view's minimum width and height in pixels, where
     * Google's view sends all the given sizes with the ad request.
     */
    public void setAdSizes(AdSize... sizes) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(sizes[0].width * density));
        setMinimumHeight(Math.round(sizes[0].height * density));
    }

    public void destroy() {
        removeAllViews();
    }

    public void pause() {
        // the stand-in banner does not refresh, so there is nothing to pause
    }

    public void resume() {
        // nor anything to resume
    }

    public class Loader extends AdLoadCallback<String> {
        public void loadAd(AdRequestData request) {
            new AdRequestParcel(getContext()).send(adUnitId, this);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.w("Ads", "Banner failed to load: " + error.message);
        }

        /**
         * Shows a plain text line naming the ad unit in place of a served banner.
         */
        @Override
        public void onAdLoaded(String adUnit) {
            TextView line = new TextView(getContext());
            line.setText("Test ad: " + adUnit);
            removeAllViews();
            addView(line);
        }
    }
}
