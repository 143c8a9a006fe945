// Stand-in for Google Mobile Ads' MediationAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    /**
     * Keeps none of its arguments, unlike the library's class, which stores them and returns them
     * from its getters.
     */
    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting,
            Location location, int childDirected, int underAge, String maxAdContentRating, String watermark) {
    }
}
