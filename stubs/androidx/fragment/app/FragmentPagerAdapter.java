// Stand-in for androidx.fragment's FragmentPagerAdapter: each page is a fragment's view.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public final int behavior;

    public FragmentPagerAdapter(FragmentManager fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Returns the fragment's view; the library returns the fragment and adds its view itself.
        Fragment fragment = getItem(position);
        fragmentManager.add(fragment);
        return fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
    }
}
