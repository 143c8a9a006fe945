// Stand-in for Google Mobile Ads' client factory.
package com.google.android.gms.internal.ads;

public class ClientApiFactory {
}
