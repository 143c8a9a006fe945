package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Walks up from the given view to find a parent for the snackbar, builds its content, sets the
     * message, action and callback, then queues it with the shared manager.
     */
    public static void show(View view, String message, int length, String actionMessage, View.OnClickListener clickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        boolean atLeastOneParentViewHasBeenFound = false;
        ViewGroup parent = null;
        do {
            // A CoordinatorLayout ends the search at once.
            if ((view instanceof CoordinatorLayout)) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) view;
                atLeastOneParentViewHasBeenFound = true;
            } else if ((view instanceof FrameLayout)) {
                // The decor content frame is the last acceptable stop, so it also ends the search.
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) view;
                    atLeastOneParentViewHasBeenFound = true;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    parent = (ViewGroup) view;
                }
            }

            // Climb one level; a parent that is not a View, such as the view root, ends the walk
            // with view set to null.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parentView = view.getParent();
                view = parentView instanceof View ? (View) parentView : null;
            }
        } while (!atLeastOneParentViewHasBeenFound && view != null);

        // Reached only when no CoordinatorLayout or FrameLayout exists anywhere above the given
        // view.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Use the Material layout only when the theme defines both Snackbar style attributes
        final TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // -1 means the attribute is unset; both indexes must resolve for the Material layout.
        final int firstResourceId = attributes.getResourceId(0, -1);
        final int secondResourceId = attributes.getResourceId(1, -1);
        // TypedArray instances are pooled, so release it right after reading.
        attributes.recycle();
        final SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(
                        firstResourceId != -1 && secondResourceId != -1
                                ? R.layout.mtrl_layout_snackbar_include
                                : R.layout.design_layout_snackbar_include,
                        parent,
                        false);
        // The content view is passed twice: once as the view and once as the content callback.
        final Snackbar snackbar = new Snackbar(parent.getContext(), parent, content, content);

        TextView textView =
                ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        textView.setText(message);
        // The display length is read back below through getDuration() when the duration is queued.
        snackbar.duration = length;

        // Action text and listener are handled only when both are given; otherwise the layout
        // defaults stay.
        if (actionMessage != null && clickListener != null) {
            final TextView actionView =
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // An empty label hides the action button and clears its listener, so it cannot be
            // tapped.
            if (TextUtils.isEmpty(actionMessage)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionMessage);
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, clickListener));
            }
        }

        if (callback != null) {
            // The callback list is created lazily on the first callback.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(callback);
        }

        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int duration = snackbar.getDuration();

        SnackbarManager.Callback managerCallback = snackbar.managerCallback;

        // Every manager state change happens under its lock, so the show, replace and timeout
        // paths never interleave.
        synchronized (snackbarManager.lock) {
            // Already showing: only the timer restarts with the new duration; nothing is queued.
            if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                // Means that the callback is already showing. We'll just update the duration
                SnackbarManager.SnackbarRecord r = snackbarManager.currentSnackbar;
                r.duration = duration;
                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                snackbarManager.handler.removeCallbacksAndMessages(r);
                snackbarManager.scheduleTimeoutLocked(r);
                return;
            }else if (snackbarManager.isNextSnackbarLocked(managerCallback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                snackbarManager.nextSnackbar.duration = duration;
            }else{
                // Else, we need to create a new record and queue it
                snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, managerCallback);
            }


            SnackbarManager.SnackbarRecord current = snackbarManager.currentSnackbar;
            // Cancelling the current snackbar with event 4 lets the queued record show once the
            // dismissal finishes.
            if (current != null && snackbarManager.cancelSnackbarLocked(current, 4)) {
                // If we currently have a Snackbar, try and cancel it and wait in line
            }else{

                // Clear out the current snackbar
                snackbarManager.currentSnackbar = null;
                // Otherwise, just show it now
                snackbarManager.showNextSnackbarLocked();
            }

        }
    }
}
