// Stand-in for Google Mobile Ads' AdLoadCallback (obfuscated name): a failed or a loaded ad.
package y5;

import p5.k_2;

public abstract class b_2<T> {
    public abstract void a(k_2 error);

    public abstract void b(T ad);
}
