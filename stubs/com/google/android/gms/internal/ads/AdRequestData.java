// Stand-in for Google Mobile Ads' ad request data.
package com.google.android.gms.internal.ads;

public class AdRequestData {
    public AdRequestData(AdRequestDataBuilder builder) {
    }
}
