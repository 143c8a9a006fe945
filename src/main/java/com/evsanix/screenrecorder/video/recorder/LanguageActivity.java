/*
 * Shows a two-column grid of languages taken from AppConstants.languages, with an adaptive
 * anchored banner ad, after applying the saved "lang_code" locale. onCreate sizes and requests the
 * banner, then attaches LanguageAdapter. Each bound cell highlights itself when its position
 * equals the saved "lang_pos" setting and gets a LanguageClickListener for that position. The
 * banner is paused, resumed and destroyed in the matching activity callbacks. Leaving with back
 * stores "lang_b" as "1" through HomeActivity.saveSetting.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;

import app.recorder.ui.AppConstants;
import app.recorder.ui.LocaleHelper;

public class LanguageActivity extends AppCompatActivity {
    public RecyclerView langRecycler;
    public AdManagerAdView adView;
    public FrameLayout adContainer;


    @Override
    public void onBackPressed() {

        // The flag is written before the back press is handed to the dispatcher, so it is stored
        // even though the screen then closes.
        HomeActivity.saveSetting(this,"lang_b","1");
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the inflated layout uses strings for the
        // saved language; "en" is used when no code has been stored.
        LocaleHelper.setLocale(this,getSharedPreferences("Settings",Context.MODE_PRIVATE).getString("lang_code","en"));
        setContentView(R.layout.activity_language);
        // The completion listener is empty, and the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        adContainer = findViewById(R.id.ad_view_container);

        // Determine the ad width: the container's width, or the screen width
        // while the container has not been laid out yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, the unit the adaptive size call takes;
        // for example 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Create the AdView and set the ad unit ID and size on it.
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Any earlier child of the container is removed so only this banner sits in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdSizes(adSize);
        AdRequestDataBuilder builder = new AdRequestDataBuilder();
        // Registers one device id as a test device for this request.
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(builder);
        // Start loading the ad in the background.
        adView.loader.loadAd(adRequest);

        langRecycler = findViewById(R.id.langrecycler);
        langRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        LanguageAdapter adapter = new LanguageAdapter(this);
        langRecycler.setAdapter(adapter);


    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the banner was never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Binds one cell per entry in AppConstants.languages; the item count and each cell's flag and
     * name come from that same list, so the adapter position indexes it directly.
     */
    public static class LanguageAdapter extends RecyclerView.Adapter {
        public Context context;

        public LanguageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.langugesitem, parent, false);
            LanguageViewHolder holder = new LanguageViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            LanguageViewHolder itemHolder = (LanguageViewHolder) holder;
            // The selected position is read from settings on every bind and stored as a string;
            // the "0" default highlights the first language when nothing was chosen, and
            // Integer.parseInt throws if the stored value is not a number.
            int currentsel = Integer.parseInt(HomeActivity.getSetting(context, "lang_pos", "0"));
            if (position == currentsel) {

                itemHolder.selectorLayout.setBackgroundResource(R.drawable.selectedcard);
            } else {
                itemHolder.selectorLayout.setBackgroundResource(R.drawable.ggcard);

            }

            itemHolder.flagView.setImageResource(AppConstants.languages.get(position).flagResId);
            itemHolder.nameView.setText(AppConstants.languages.get(position).name);
            // A new listener is created on each bind so a click carries the position this holder
            // currently shows.
            itemHolder.itemView.setOnClickListener(new LanguageClickListener(this, position));
        }


        @Override
        public int getItemCount() {
            return AppConstants.languages.size();
        }
    }

    /**
     * Holds the three child views of a grid cell, found once when the holder is created, so
     * binding does not look them up again.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectorLayout;
        public ImageView flagView;
        public TextView nameView;


        public LanguageViewHolder(View itemView) {
            super(itemView);
            selectorLayout = itemView.findViewById(R.id.selectorl);
            flagView = itemView.findViewById(R.id.langflag);
            nameView = itemView.findViewById(R.id.langname);
        }
    }
}
