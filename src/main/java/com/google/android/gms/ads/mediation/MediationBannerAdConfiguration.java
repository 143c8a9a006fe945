package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
  /**
   * Accepts the same ten base arguments as MediationAdConfiguration, in the same order, plus an ad
   * size placed before the watermark.
   */
  public MediationBannerAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean isTesting, Location location, int childDirected, int underAge, @RecentlyNonNull String maxAdContentRating, AdSize adSize, @RecentlyNonNull String watermark) {
    super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, childDirected, underAge, maxAdContentRating, watermark);
  }
}
