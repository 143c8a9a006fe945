// Stand-in for androidx.fragment's Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentActivity y;
    public String k;
    public FragmentManager manager;

    public FragmentActivity h() {
        return y;
    }

    public Context l() {
        if (y == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return y;
    }

    public String C(int resId) {
        return l().getString(resId);
    }

    public FragmentManager t() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public void I(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
