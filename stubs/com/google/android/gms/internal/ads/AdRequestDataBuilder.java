// Stand-in for Google Mobile Ads' ad request builder data: the test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequestDataBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
