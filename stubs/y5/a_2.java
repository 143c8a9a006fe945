// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name): loads while online, and a shown ad closes at once.
package y5;

import android.app.Activity;
import android.content.Context;

import ads.AdDisplayCallback;
import t6.AdRequestParcel;

public abstract class a_2 {
    private AdDisplayCallback callback;

    public static void a(Context context, String adUnitId, p5.e_2 request, b_2<? super InterstitialAd> callback) {
        new AdRequestParcel(context).send(new InterstitialAd(), callback);
    }

    public void b(AdDisplayCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        callback.show(activity);
    }
}
