// Stand-in for Google Mobile Ads' native ad implementation (obfuscated names).
package t6;

import java.util.ArrayList;
import java.util.List;

import internal.NativeAdImpl;

public class ay extends NativeAdImpl {
    public final Delegate a = delegate;
    public final List<c6.b_2.b_3> b = new ArrayList<>(images);
    public final ImageImpl c = icon;

    public ay(String adUnitId) {
        super(adUnitId);
    }
}
