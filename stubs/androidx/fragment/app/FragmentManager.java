// Stand-in for androidx.fragment's FragmentManager: attaches fragments and routes their activity results.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;

public class FragmentManager {
    public final FragmentActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayDeque<LaunchedFragmentInfo> z = new ArrayDeque<>();
    public final ActivityResultLauncher<android.content.Intent> w;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
        w = host.activityResultRegistry.register("FragmentManager:StartActivityForResult",
                new d.StartActivityForResult(), result -> {
                    LaunchedFragmentInfo info = z.pollFirst();
                    for (Fragment fragment : fragments) {
                        if (info != null && fragment.k.equals(info.who)) {
                            fragment.onActivityResult(info.requestCode, result.resultCode, result.data);
                        }
                    }
                });
    }

    public void add(Fragment fragment) {
        fragment.y = host;
        fragment.manager = this;
        fragment.k = UUID.randomUUID().toString();
        fragments.add(fragment);
        fragment.I(null);
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.y = null;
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
