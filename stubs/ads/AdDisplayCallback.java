// Stand-in for Google Mobile Ads' FullScreenContentCallback: hears a full-screen ad open and close.
package ads;

public abstract class AdDisplayCallback {
    public void onDismiss() {
    }

    public void onShow() {
    }

    public void onAdFailedToShow(AdError error) {
    }
}
