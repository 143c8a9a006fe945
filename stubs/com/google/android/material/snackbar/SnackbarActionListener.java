// Stand-in for Snackbar's action click listener: runs the action, then dismisses the snackbar.
package com.google.android.material.snackbar;

import android.view.View;

public class SnackbarActionListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        SnackbarManager.getInstance().dismiss(snackbar.managerCallback, SnackbarManager.DISMISS_EVENT_ACTION);
    }
}
