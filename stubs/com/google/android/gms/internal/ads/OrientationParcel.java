// Stand-in for Google Mobile Ads' app-open orientation parcel.
package com.google.android.gms.internal.ads;

public class OrientationParcel {
    public OrientationParcel(int orientation) {
    }
}
