// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (readable members).
package interstitial;

import ads.AdLoadError;
import p5.k_2;

public abstract class InterstitialAdLoadCallback extends y5.b_2<Object> {
    public abstract void onAdFailedToLoad(AdLoadError error);

    public abstract void onAdLoaded(Object ad);

    @Override
    public final void a(k_2 error) {
        onAdFailedToLoad((AdLoadError) error);
    }

    @Override
    public final void b(Object ad) {
        onAdLoaded(ad);
    }
}
