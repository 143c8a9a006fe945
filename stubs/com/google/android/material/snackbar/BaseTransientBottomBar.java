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
    public final FrameLayout c;
    public int e_4;
    public List<f_2<B>> l;
    public final k_2.b_2 n = new k_2.b_2() {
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
        c = new FrameLayout(context);
        c.setBackgroundColor(0xFF323232);
        c.addView(content);
    }

    public int i() {
        return e_4;
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            k_2.b().b.post(action);
        }
    }

    @SuppressWarnings("unchecked")
    private void showView() {
        parent.addView(c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (l != null) {
            for (f_2<B> callback : l) {
                callback.onShown((B) this);
            }
        }
        k_2.b().onShown(n);
    }

    @SuppressWarnings("unchecked")
    private void hideView(int event) {
        parent.removeView(c);
        if (l != null) {
            for (f_2<B> callback : l) {
                callback.onDismissed((B) this, event);
            }
        }
        k_2.b().onDismissed(n);
    }

    public abstract static class f_2<B> {
        public void onShown(B bar) {
        }

        public void onDismissed(B bar, int event) {
        }
    }
}
