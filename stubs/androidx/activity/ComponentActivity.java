// Stand-in for androidx.activity's ComponentActivity: back dispatcher and activity-result registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

public class ComponentActivity extends Activity {
    public final OnBackPressedDispatcher k = new OnBackPressedDispatcher(this);
    public final ComponentActivity$b activityResultRegistry = new ComponentActivity$b(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
