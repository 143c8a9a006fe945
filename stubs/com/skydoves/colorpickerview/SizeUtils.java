// Stand-in for the colour picker's size helper: dp to pixels.
package com.skydoves.colorpickerview;

import android.content.Context;

public class SizeUtils {
    public static int dp2Px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
