// Stand-in for Material's BaseTransientBottomBar: a view that the snackbar manager adds to its parent and removes.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    private final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public List<BaseCallback<B>> callbacks;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            onMainThread(BaseTransientBottomBar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            onMainThread(() -> hideView(event));
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        view = new FrameLayout(context);
        // A fixed dark grey, where Material's bar takes its colours from the theme.
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            SnackbarManager.getInstance().handler.post(action);
        }
    }

    @SuppressWarnings("unchecked")
    private void showView() {
        // The bar appears at once, with no slide or fade, so the callbacks and the manager hear it
        // is shown straight away, while Material reports it only after the animation.
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (callbacks != null) {
            for (BaseCallback<B> callback : callbacks) {
                callback.onShown((B) this);
            }
        }
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    @SuppressWarnings("unchecked")
    private void hideView(int event) {
        // Removed at once, with no exit animation before the dismissal is reported.
        parent.removeView(view);
        if (callbacks != null) {
            for (BaseCallback<B> callback : callbacks) {
                callback.onDismissed((B) this, event);
            }
        }
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }

    public abstract static class BaseCallback<B> {
        public void onShown(B bar) {
        }

        public void onDismissed(B bar, int event) {
        }
    }
}
