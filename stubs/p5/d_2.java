// Stand-in for Google Mobile Ads' AdLoader (obfuscated name): the request factory, context and loader.
package p5;

import android.content.Context;

import t6.IAdLoader;
import t6.wj;

public class d_2 {
    public final wj a;
    public final Context b;
    public final IAdLoader c;

    public d_2(Context context, IAdLoader loader, wj requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
