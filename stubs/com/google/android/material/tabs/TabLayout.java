// Stand-in for Material's TabLayout: one tab per pager page; a tap shows that page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Builds one equal-width text tab per adapter page and highlights the tapped one. Both flags are
 * ignored, and pager swipes don't move the highlight, unlike Material.
 */
public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager, boolean autoRefresh, boolean implicitSetup) {
        removeAllViews();
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(view -> select(pager, position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager, pager.currentItem);
    }

    public void select(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setBackgroundColor(i == position ? 0xFFBBDEFB : 0xFFFFFFFF);
        }
    }
}
