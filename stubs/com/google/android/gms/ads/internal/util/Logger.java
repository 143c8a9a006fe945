// Stand-in for Google Mobile Ads' client log helper: error and warning lines.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class Logger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
