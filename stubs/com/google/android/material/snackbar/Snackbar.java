// Stand-in for Material's Snackbar: a bottom bar with a message and an action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

import java.util.Arrays;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    static {
        // obtainStyledAttributes expects the attributes in ascending id order.
        Arrays.sort(SNACKBAR_CONTENT_STYLE_ATTRS);
    }

    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
