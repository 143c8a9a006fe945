package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
  /**
   * Accepts the same ten base arguments as a_2, in the same order, plus an ad size placed before
   * the last string.
   */
  public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String string, @RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle otherBundle, boolean flag, Location location, int number, int otherNumber, @RecentlyNonNull String text, p5.f_2 adSize, @RecentlyNonNull String otherText) {
    super(context, string, bundle, otherBundle, flag, location, number, otherNumber, text, otherText);
  }
}
