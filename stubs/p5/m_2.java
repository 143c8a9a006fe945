// Stand-in for Google Mobile Ads' MobileAds.initialize (obfuscated name): reports completion on the main thread.
package p5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitializationStatus;

public class m_2 {
    public static void a(Context context, u5.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new InitializationStatus()));
    }
}
