// Stand-in for Google Mobile Ads' AppOpenAd (obfuscated name): a shown ad closes at once.
package r5;

import android.app.Activity;

import ads.AdDisplayCallback;
import ads.AdError;
import p5.k_2;

public class a_2 {
    private AdDisplayCallback callback;

    public void a(AdDisplayCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            callback.onAdFailedToShow(new AdError("No activity to show the ad in."));
            return;
        }
        callback.onShow();
        callback.onDismiss();
    }

    public abstract static class a_3 {
        public abstract void a(k_2 error);

        public abstract void b(Object ad);
    }
}
