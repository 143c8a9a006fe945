package app.recorder.ui;

import android.content.Intent;
import android.util.Log;

import com.evsanix.screenrecorder.video.recorder.PlayerActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;

/**
 * After the interstitial closes, or fails to show, the player opens on the selected video.
 */
public class AdShowCallback extends FullScreenContentCallback {

    public final VideosFragment.VideosAdapter adapter;

    public AdShowCallback(VideosFragment.VideosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Loads the next ad before opening the player, so one is ready for the next tap.
        adapter.loadInterstitialAd();
        // Relies on the position recorded in the adapter before the ad was shown.
        int i = adapter.itemPosition;

        File file = new File(adapter.items.get(i).path);
        Intent intent = new Intent(adapter.context, PlayerActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        adapter.context.startActivity(intent);
    }


    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that fails to show is dropped, so later taps do not try it again.
        VideosFragment.VideosAdapter.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        // The tapped video still plays, as if the ad had been closed.
        onAdDismissedFullScreenContent();
    }
}
