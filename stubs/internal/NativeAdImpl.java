// Stand-in for Google Mobile Ads' native ad implementation: a headline naming the ad unit, a call to action and one image.
package internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import nativead.NativeAd;
import t6.bn;

public class NativeAdImpl extends NativeAd {
    public final Delegate delegate;
    public final List<NativeAd.Image> images = new ArrayList<>();
    public final ImageImpl icon = null;
    private final bn mediaContent = new bn();

    public NativeAdImpl(String adUnitId) {
        delegate = new Delegate("Test ad: " + adUnitId, "Learn more");
        images.add(new ImageImpl(new ColorDrawable(Color.LTGRAY)));
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public p5.l_2 b() {
        return mediaContent;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public Double d() {
        return null;
    }

    @Override
    public String e() {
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

        public void o() throws RemoteException {
            destroy();
        }

        public String b() throws RemoteException {
            return getHeadline();
        }

        public String j() throws RemoteException {
            return getCallToAction();
        }
    }

    public static class ImageImpl extends NativeAd.Image {
        public final Drawable drawable;
        public final Drawable b;

        public ImageImpl(Drawable drawable) {
            this.drawable = drawable;
            this.b = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
