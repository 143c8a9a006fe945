// Stand-in for Google Mobile Ads' app-open ad manager creation task.
package t6;

import android.content.Context;

public class ik {
    public ik(lk clientFactory, Context context, xj adSize, String adUnitId, tv adapterCreator, int type) {
    }

    public hl d(Context context, boolean remote) {
        return new hl();
    }
}
