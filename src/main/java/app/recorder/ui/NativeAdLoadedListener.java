/*
 * Fills the activity's ad placeholder when a native ad arrives. If the activity is already
 * destroyed, the ad is released and nothing is shown. With no network, the empty ad layout is
 * placed and the ad is released. Otherwise it picks video media or the first image, binds the
 * headline and call-to-action text, and shows or hides each optional asset. It then attaches the
 * ad to the view and swaps that view into the placeholder.
 */
package app.recorder.ui;

import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evsanix.screenrecorder.video.recorder.MainActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.util.Logger;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import java.util.List;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad may arrive after the activity has finished, and its views can no longer be used
        // then.
        if (activity.isDestroyed()) {
            NativeAdImpl destroyedAd = (NativeAdImpl) ad;
            try {
                destroyedAd.delegate.destroy();
            } catch (RemoteException e) {
                Logger.error("", e);
            }
            return;
        }
        // The placeholder frame in the activity's layout receives the finished ad view.
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        LayoutInflater mInflater = activity.getLayoutInflater();
        // The layout is inflated with no parent, so it is not attached until addView at the end.
        NativeAdView adView = (NativeAdView) mInflater.inflate(R.layout.ad_unified, null);
        // "connectivity" is the ConnectivityManager service name.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService("connectivity");
        // With no active connection, the empty ad layout is placed without any content, and the
        // unbound ad is released.
        if (connectivityManager.getActiveNetworkInfo() == null
                || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            try {
                ((NativeAdImpl) ad).delegate.destroy();
            } catch (RemoteException e) {
                Logger.error("", e);
            }
            return;
        }

        MediaContent mediaContent = ad.getMediaContent();
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        MediaContentImpl mediaContentImpl = (MediaContentImpl) mediaContent;
        boolean hasVideoContent;
        try {
            // A failed remote call counts as no video, so the code falls back to the image path.
            hasVideoContent = mediaContentImpl.delegate.hasVideoContent();
        } catch (RemoteException e) {
            Logger.error("", e);
            hasVideoContent = false;
        }
        // Only one of the media view and the image view stays visible. The other is set to GONE so
        // it takes no space.
        if (hasVideoContent) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // The first image, if any, becomes the main image. With a null or empty list, the
            // image view stays registered but empty.
            List<NativeAd.Image> images = ((NativeAdImpl) ad).images;
            if (images != null && images.size() > 0)
                mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Every asset view must be registered before it is read back below through the getters.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        final NativeAdImpl nativeAd = (NativeAdImpl) ad;
        String headline;
        try {
            headline = nativeAd.delegate.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
            // A failed headline call leaves the headline view with null, which shows as empty
            // text.
            headline = null;
        }
        headlineView.setText(headline);
        Button callToActionView = (Button) adView.getCallToActionView();
        String callToAction = null;
        try {
            callToAction = nativeAd.delegate.getCallToAction();
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        // The call to action stays null when the remote call fails.
        callToActionView.setText(callToAction);

        // Missing optional assets are hidden.
        if (nativeAd.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) (adView.getIconView())).setImageDrawable(
                    nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, star rating and advertiser use INVISIBLE rather than GONE, so they keep
        // their layout space. The icon above uses GONE.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) (adView.getPriceView())).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        // The star rating is a Double, narrowed to float for the RatingBar.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view is filled and registered.
        adView.setNativeAd(ad);

        // Clearing first leaves only one ad view in the placeholder when a new ad replaces an old
        // one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
