/*
 * Clears the manager's current app-open ad and its showing flag once the ad is dismissed, then
 * loads the next ad. Sets the flag when the ad appears.
 */
package app.recorder.ui;

import com.evsanix.screenrecorder.video.recorder.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissed ad is dropped before loadAd runs, so a used ad is never reused.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        AppOpenManager.isShowingAd = true;
    }
}
