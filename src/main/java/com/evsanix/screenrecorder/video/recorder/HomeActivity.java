/*
 * Main screen. onCreate starts the Mobile Ads SDK, requests an interstitial into a static field,
 * builds an adaptive banner sized to the screen width, and sets up two tabs, videos and settings,
 * in a ViewPager with a navigation drawer. It then matches the background services to stored
 * settings: the floating control starts if it is not already running, and the screenshot and brush
 * services start or stop according to string flags in the "Settings" preferences. getSetting and
 * saveSetting read and write that same preferences file as strings. The banner follows the
 * activity lifecycle through pause, resume and destroy.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.recorder.ui.SettingsFragment;
import app.recorder.ui.VideosFragment;

public class HomeActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdManagerAdView adView;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public FrameLayout adViewContainer;
    /**
     * Static so other classes can reach the latest interstitial; it is null before the first load
     * finishes and after a failed load.
     */
    public static InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The completion listener is empty, so onCreate goes on without waiting for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads the interstitial ad into the static field.
        loadInterstitialAd();
        adViewContainer = findViewById(R.id.ad_view_container);
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // This is read in onCreate, before layout has run, so it can be 0.
        float adWidthPixels = adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp; for example, 1080 px at density 2.75 gives 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        // The adaptive size picks a banner height suited to that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clearing the container first leaves the new banner as its only child.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
        adView.setAdSizes(adSize);
        AdRequestDataBuilder builder = new AdRequestDataBuilder();
        // Registers one fixed device ID as a test device for the banner request.
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(builder);
        adView.loader.loadAd(adRequest);

        tabLayout=findViewById(R.id.tabview);
        viewPager=findViewById(R.id.viewpager);
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), 0);
        // Fragments and titles are added in pairs; getPageTitle reads titles at the same index as
        // getItem reads fragments, so the two lists must stay the same length.
        adapter.fragments.add(new VideosFragment());
        adapter.titles.add(getString(R.string.videos));
        adapter.fragments.add(new SettingsFragment());
        adapter.titles.add(getString(R.string.mysettings));
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager,false,false);

        drawerLayout=findViewById(R.id.drawerlay);
        navigationView=findViewById(R.id.nav_view);
        findViewById(R.id.drwopen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if the layout has no drawer on the start edge, instead of quietly doing
                // nothing on the tap.
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + DrawerLayout.gravityToString(Gravity.START));
                }
                drawerLayout.openDrawer(drawerView, true);
            }
        });
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
        });
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        boolean serviceRunning = false;
        // Scans running services by class name so the floating control is started only when it is
        // not already running.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingViewService.class.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (!serviceRunning) {
            startService(new Intent(HomeActivity.this, FloatingViewService.class));
        }
        // The flag is stored as a string, and parseBoolean is true only for "true" in any letter
        // case; a missing key reads as "false", which stops the service.
        if (Boolean.parseBoolean(getSharedPreferences("Settings", MODE_PRIVATE).getString("screenshot",  "false"))) {
            startService(new Intent(HomeActivity.this, ScreenShotService.class));
        }else{
            stopService(new Intent(HomeActivity.this, ScreenShotService.class));
        }
        // The brush overlay follows the same string-flag rule as the screenshot service.
        if (Boolean.parseBoolean(getSharedPreferences("Settings", MODE_PRIVATE).getString("brush", "false"))) {
            startService(new Intent(HomeActivity.this, BrushService.class));
        }else{
            stopService(new Intent(HomeActivity.this, BrushService.class));
        }
    }

    public void loadInterstitialAd(){
            // This request is built from an empty builder, so, unlike the banner's, it registers
            // no test device.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            InterstitialAd.load(this,getString(R.string.intercitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("Home Activity", loadAdError.message);
                            // Clearing the field on failure means callers see null instead of an
                            // older ad.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd=ad;
                            Log.i("Home Activity", "onAdLoaded");
                            // The full-screen callback is attached as soon as the ad arrives, and
                            // it receives this activity.
                            interstitialAd.setFullScreenContentCallback(new AdCallback(HomeActivity.this));
                        }
                    });
    }

    /**
     * Returns def when the key is missing; all settings here are stored as strings.
     */
    public static String getSetting(Context context, String key, String def) {
        SharedPreferences p=context.getSharedPreferences("Settings",MODE_PRIVATE);
        return p.getString(key,def);
    }
    public static void saveSetting(Context context, String key, String val) {
        SharedPreferences p=context.getSharedPreferences("Settings",MODE_PRIVATE);
        // apply() writes to disk in the background, but the new value is readable from getSetting
        // at once.
        p.edit().putString(key,val).apply();
    }
    /**
     * Non-static inner adapter whose two parallel lists are filled by onCreate before it is
     * attached to the pager.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        public HomePagerAdapter(FragmentManager p, int behavior) {
            super(p, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    public void onDestroy() {
        // adView is created in onCreate, so these checks only matter if onCreate did not reach
        // that point.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }// Called when leaving the activity

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
