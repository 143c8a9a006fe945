// Stand-in for Google Mobile Ads' NativeAd (obfuscated name), its loaded listener and image.
package c6;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract String a();

    public abstract p5.l_2 b();

    public abstract String c();

    public abstract Double d();

    public abstract String e();

    public interface c_2 {
        void a(b_2 nativeAd);
    }

    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
