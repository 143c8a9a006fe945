package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import t6.wp;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
  /**
   * Passes the first ten arguments to a_2 unchanged; the trailing options object comes after them.
   */
  public e_2(Context context, String string, Bundle bundle, Bundle otherBundle, boolean flag, Location location, int number, int otherNumber, String text, String otherText, wp options) {
    super(context, string, bundle, otherBundle, flag, location, number, otherNumber, text, otherText);
  }
}
