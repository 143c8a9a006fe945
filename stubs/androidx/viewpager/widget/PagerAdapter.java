// Stand-in for androidx.viewpager's PagerAdapter.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /**
     * Abstract and typed View in this stub; androidx returns Object and by default throws
     * UnsupportedOperationException.
     */
    public abstract View instantiateItem(ViewGroup container, int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
