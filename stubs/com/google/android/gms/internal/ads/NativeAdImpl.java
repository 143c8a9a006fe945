// Stand-in for Google Mobile Ads' native ad implementation: a headline naming the ad unit, a call to action and one image.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdImpl extends NativeAd {
    public final Delegate delegate;
    public final List<NativeAd.Image> images = new ArrayList<>();
    /**
     * Always null, so this ad has no icon, while a served native ad carries one when its creative
     * includes it.
     */
    public final ImageImpl icon = null;
    private final MediaContentImpl mediaContent = new MediaContentImpl();

    public NativeAdImpl(String adUnitId) {
        delegate = new Delegate("Test ad: " + adUnitId, "Learn more");
        images.add(new ImageImpl(new ColorDrawable(Color.LTGRAY)));
    }

    /**
     * This getter and the price, star rating and store getters below always return null, whatever
     * the ad unit, where a served ad returns whatever those assets hold.
     */
    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    public static class Delegate {
        private final String headline;
        private final String callToAction;

        public Delegate(String headline, String callToAction) {
            this.headline = headline;
            this.callToAction = callToAction;
        }

        public void destroy() throws RemoteException {
            // the stand-in ad holds nothing to release
        }

        public String getHeadline() throws RemoteException {
            return headline;
        }

        public String getCallToAction() throws RemoteException {
            return callToAction;
        }
    }

    public static class ImageImpl extends NativeAd.Image {
        public final Drawable drawable;

        public ImageImpl(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
