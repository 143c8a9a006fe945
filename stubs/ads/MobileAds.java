// Stand-in for Google Mobile Ads' MobileAds: starts the ads library.
package ads;

import android.content.Context;

import initialization.OnInitializationCompleteListener;

public class MobileAds extends p5.m_2 {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        a(context, listener);
    }
}
