// Stand-in for androidx.fragment's FragmentManager: attaches fragments and routes their activity results.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;

public class FragmentManager {
    public final FragmentActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final ActivityResultLauncher<android.content.Intent> mStartActivityForResult;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
        mStartActivityForResult = host.activityResultRegistry.register("FragmentManager:StartActivityForResult",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    LaunchedFragmentInfo info = mLaunchedFragments.pollFirst();
                    for (Fragment fragment : fragments) {
                        if (info != null && fragment.mWho.equals(info.who)) {
                            fragment.onActivityResult(info.requestCode, result.resultCode, result.data);
                        }
                    }
                });
    }

    public void add(Fragment fragment) {
        fragment.mHost = host;
        fragment.manager = this;
        // The who key is set on every add; the library sets it once when the fragment is
        // constructed.
        fragment.mWho = UUID.randomUUID().toString();
        fragments.add(fragment);
        // onCreate runs at once with null state, with no transaction as in the library.
        fragment.onCreate(null);
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.mHost = null;
        fragment.manager = null;
    }

    public static class LaunchedFragmentInfo {
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
