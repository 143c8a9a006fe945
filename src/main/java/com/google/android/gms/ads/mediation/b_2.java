package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  /**
   * Reports a failed load or render with the error object; this is the only callback the interface
   * declares.
   */
  void j(@RecentlyNonNull p5.a_2 error);
}
