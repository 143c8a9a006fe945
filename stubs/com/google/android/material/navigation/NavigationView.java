// Stand-in for Material's NavigationView: the drawer's panel.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods, unlike Material's listener, whose onNavigationItemSelected receives the
     * tapped menu item.
     */
    public interface OnNavigationItemSelectedListener {
    }
}
