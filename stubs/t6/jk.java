// Stand-in for Google Mobile Ads' ad loader builder creation task.
package t6;

import android.content.Context;

public class jk {
    private final String adUnitId;

    public jk(lk clientFactory, Context context, String adUnitId, tv adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public dl d(Context context, boolean remote) {
        return new dl(adUnitId);
    }
}
