// Stand-in for Google Mobile Ads' empty loader builder.
package com.google.android.gms.internal.ads;

public class EmptyAdLoaderBuilder {
}
