// Stand-in for Google Mobile Ads' native ad loaded listener wrapper.
package t6;

import android.util.Log;

import p5.k_2;

public class by extends y5.b_2<c6.b_2> {
    private final c6.b_2.c_2 listener;

    public by(c6.b_2.c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(k_2 error) {
        Log.w("Ads", "Native ad failed to load: " + error.b);
    }

    @Override
    public void b(c6.b_2 ad) {
        listener.a(ad);
    }
}
