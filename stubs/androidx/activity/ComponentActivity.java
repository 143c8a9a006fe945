// Stand-in for androidx.activity's ComponentActivity: back dispatcher and activity-result registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity extends Activity {
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(this);
    /**
     * The library's registry launches intents through the activity; this one launches nothing and
     * only keeps the activity.
     */
    public final ActivityResultRegistryImpl activityResultRegistry = new ActivityResultRegistryImpl(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The registry that the activity owns.
    public static class ActivityResultRegistryImpl extends ActivityResultRegistry {
        public final ComponentActivity activity;

        public ActivityResultRegistryImpl(ComponentActivity activity) {
            this.activity = activity;
        }
    }
}
