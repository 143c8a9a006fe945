// Stand-in for the colour picker's size helper: dp to pixels.
package v0;

import android.content.Context;

public class a_2 {
    public static int c(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
