// Stand-in for Google Mobile Ads' AppOpenAd (obfuscated name): a shown ad closes at once.
package r5;

import android.app.Activity;

import ads.AdDisplayCallback;
import p5.k_2;

public class a_2 {
    private AdDisplayCallback callback;

    public void a(AdDisplayCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        callback.show(activity);
    }

    public abstract static class a_3 {
        public abstract void a(k_2 error);

        public abstract void b(Object ad);
    }
}
