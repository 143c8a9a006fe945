// Stand-in for Google Mobile Ads' InterstitialAd (readable members).
package interstitial;

import android.content.Context;

import ads.AdDisplayCallback;
import ads.AdRequest;

public abstract class InterstitialAd extends y5.a_2 {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        a(context, adUnitId, request, callback);
    }

    public void setFullScreenContentCallback(AdDisplayCallback callback) {
        b(callback);
    }
}
