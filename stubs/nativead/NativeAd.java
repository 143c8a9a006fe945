// Stand-in for Google Mobile Ads' NativeAd (readable names), its loaded listener and image.
package nativead;

import android.graphics.drawable.Drawable;

import ads.MediaContent;

public abstract class NativeAd extends c6.b_2 {
    public MediaContent getMediaContent() {
        return b();
    }

    public String getPrice() {
        return c();
    }

    public String getStore() {
        return e();
    }

    public Double getStarRating() {
        return d();
    }

    public String getAdvertiser() {
        return a();
    }

    public interface OnNativeAdLoadedListener extends c6.b_2.c_2 {
        void onNativeAdLoaded(NativeAd nativeAd);

        @Override
        default void a(c6.b_2 nativeAd) {
            onNativeAdLoaded((NativeAd) nativeAd);
        }
    }

    public abstract static class Image extends c6.b_2.b_3 {
        public abstract Drawable getDrawable();

        @Override
        public Drawable a() {
            return getDrawable();
        }
    }
}
