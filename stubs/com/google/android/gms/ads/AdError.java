// Stand-in for Google Mobile Ads' AdError: what went wrong, in words.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
