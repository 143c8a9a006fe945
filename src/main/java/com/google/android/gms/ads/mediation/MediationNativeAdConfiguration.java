/*
 * Holds the shared mediation request values for a native ad through its superclass. The
 * constructor hands context, bid response, both bundles, test flag, location, both age flags,
 * content rating and watermark straight to MediationAdConfiguration.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * None of the constructor's parameters has its own nullability mark, so this annotation makes each
 * of them non-null by default, location included.
 */
@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
  /**
   * Passes the first ten arguments to MediationAdConfiguration unchanged; the trailing options
   * object comes after them.
   */
  public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int childDirected, int underAge, String maxAdContentRating, String watermark, NativeAdOptionsParcel options) {
    super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, childDirected, underAge, maxAdContentRating, watermark);
  }
}
