/*
 * Takes a loaded native ad and shows it in the dialog's ad placeholder by inflating an ad layout,
 * filling its asset views and registering the ad with that view. If the dialog is already
 * destroyed, the ad is released and nothing is touched. Otherwise the network check decides
 * whether the ad is bound or released unbound. In both of those cases the placeholder's old
 * contents are swapped for the newly inflated view. Each remote delegate call logs a
 * RemoteException and falls back to null, false or no action, so a failed call never aborts the
 * binding.
 */
package app.recorder.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.SavedDialog;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.util.Logger;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import java.util.List;

/**
 * Acts as the ad loader's load callback, so one instance serves one dialog.
 */
public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
  /**
   * The dialog is used for the lifecycle check, view lookup, layout inflation and the connectivity
   * service.
   */
  public final SavedDialog dialog;

    public NativeAdBinder(SavedDialog dialog) {
    this.dialog=dialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        // This check runs before any view lookup, so an ad that arrives after the dialog is gone
        // never touches its views.
        if (dialog.isDestroyed()) {

            // The activity has been destroyed, since we can't clean up the ad,
            // we should call destroy on it.
            NativeAdImpl destroyedAd = (NativeAdImpl) nativeAd;
            try {
                destroyedAd.delegate.destroy();
            } catch (RemoteException e) {
                Logger.error("", e);
            }

            return;
        }

        // The placeholder is cleared only at the very end, so its old contents stay visible while
        // the new view is prepared.
        FrameLayout frameLayout = dialog.findViewById(R.id.fl_adplaceholder);

        // Inflated with no parent, so the placeholder's layout parameters apply only once addView
        // runs.
        NativeAdView adView = (NativeAdView) dialog.getLayoutInflater().inflate(R.layout.ad_unified, null);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) dialog.getSystemService((Context.CONNECTIVITY_SERVICE));
        // The network state is queried twice, so both checks must pass. When offline, an empty
        // inflated ad view still replaces the placeholder contents, and the unbound ad is released.
        boolean connected = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
        if (connected) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            MediaView video = adView.findViewById(R.id.ad_media);
            ImageView media = adView.findViewById(R.id.ad_image);

            // The video check decides which media view is registered. For example, a video ad gets
            // the MediaView and a hidden ImageView, while an image ad gets the reverse. A
            // RemoteException counts as no video.
            MediaContentImpl content = (MediaContentImpl) mediaContent;
            boolean hasVideo;
            try {
                hasVideo = content.delegate.hasVideoContent();
            } catch (RemoteException e) {
                Logger.error("", e);
                hasVideo = false;
            }
            if (hasVideo) {
                adView.setMediaView(video);
                media.setVisibility(View.GONE);
            } else {
                adView.setImageView(media);
                video.setVisibility(View.GONE);
                // Only the first image is shown. A null or empty list leaves the image view
                // registered but empty.
                List<NativeAd.Image> images = ((NativeAdImpl) nativeAd).images;
                if (images != null && images.size() > 0) {
                    media.setImageDrawable(images.get(0).getDrawable());
                }
            }


            // Every asset view is registered here first, because the getters below return exactly
            // these registered views.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            TextView headLineText = (TextView) adView.getHeadlineView();
            NativeAdImpl loadedAd = (NativeAdImpl) nativeAd;
            String headline;
            try {
                headline = loadedAd.delegate.getHeadline();
            } catch (RemoteException e) {
                Logger.error("", e);
                headline = null;
            }
            // If the delegate call failed, the headline is null and the text view shows nothing.
            headLineText.setText(headline);

            Button callToAction = (Button) adView.getCallToActionView();
            String callToActionText = null;
            try {
                callToActionText = loadedAd.delegate.getCallToAction();
            } catch (RemoteException e) {
                Logger.error("", e);
            }
            callToAction.setText(callToActionText);
            // A missing icon uses GONE and frees its space. Price, store, rating and advertiser
            // use INVISIBLE, which keeps the layout's spacing.
            if (loadedAd.icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        loadedAd.icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());

            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // The rating arrives as a Double and is narrowed to float for the RatingBar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // This comes after every asset view is registered and filled, so the ad is attached to
            // a fully prepared view.
            adView.setNativeAd(nativeAd);

        } else {
            // Offline, the ad is released without ever being attached, and adView keeps its
            // unfilled layout.
            try {
                ((NativeAdImpl) nativeAd).delegate.destroy();
            } catch (RemoteException e) {
                Logger.error("", e);
            }
        }
        // The placeholder is cleared and then gets the new view, so it holds exactly one ad view,
        // bound or not.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);


    }

}
