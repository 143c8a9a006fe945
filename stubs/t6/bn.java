// Stand-in for Google Mobile Ads' media content implementation (obfuscated names).
package t6;

import internal.MediaContentImpl;

public class bn extends MediaContentImpl implements p5.l_2 {
    public final Delegate a = delegate;
}
