// Stand-in for Google Mobile Ads' FullScreenContentCallback: hears a full-screen ad open and close.
package ads;

import android.app.Activity;

public abstract class AdDisplayCallback {
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            onAdFailedToShow(new AdError("No activity to show the ad in."));
            return;
        }
        onShow();
        onDismiss();
    }

    public void onDismiss() {
    }

    public void onShow() {
    }

    public void onAdFailedToShow(AdError error) {
    }
}
