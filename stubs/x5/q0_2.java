// Stand-in for Google Mobile Ads' client log helper: error and warning lines.
package x5;

import android.util.Log;

public class q0_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
