// Stand-in for Google Mobile Ads' ad request parcel factory.
package t6;

import android.content.Context;

public class wj {
    public static final wj a = new wj();

    public AdRequestParcel a(Context context, wm request) {
        return new AdRequestParcel(context);
    }
}
