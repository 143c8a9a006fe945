// Stand-in for Snackbar's action click listener: runs the action, then dismisses the snackbar.
package com.google.android.material.snackbar;

import android.view.View;

public class j_2 implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public j_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        k_2.b().dismiss(snackbar.n, k_2.DISMISS_EVENT_ACTION);
    }
}
