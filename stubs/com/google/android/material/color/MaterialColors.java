// Stand-in for Material's MaterialColors: a colour attribute of the context's theme.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public class MaterialColors {
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }
}
