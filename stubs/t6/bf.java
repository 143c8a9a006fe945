// Stand-in for Google Mobile Ads' app-open load callback wrapper.
package t6;

import p5.k_2;

public class bf extends y5.b_2<r5.a_2> {
    private final r5.a_2.a_3 callback;

    public bf(r5.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    @Override
    public void a(k_2 error) {
        callback.a(error);
    }

    @Override
    public void b(r5.a_2 ad) {
        callback.b(ad);
    }
}
