// Stand-in for Google Mobile Ads' FullScreenContentCallback: hears a full-screen ad open and close.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenContentCallback {
    /**
     * Reports the ad as shown and then at once as dismissed, with nothing put on screen, whereas a
     * real full-screen ad stays open until the user closes it.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad in."));
            return;
        }
        onAdShowedFullScreenContent();
        onAdDismissedFullScreenContent();
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
