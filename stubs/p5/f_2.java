// Stand-in for Google Mobile Ads' AdSize (obfuscated name): an anchored adaptive banner size in dp.
package p5;

import android.content.Context;
import android.util.DisplayMetrics;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        return new f_2(width, Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }
}
