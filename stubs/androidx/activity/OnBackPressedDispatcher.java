// Stand-in for androidx.activity's OnBackPressedDispatcher: b() is the default back action.
package androidx.activity;

import android.app.Activity;

public class OnBackPressedDispatcher {
    public final Activity activity;

    public OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void b() {
        activity.finish();
    }
}
