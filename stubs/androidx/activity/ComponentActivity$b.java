// Stand-in for androidx.activity's registry that ComponentActivity owns.
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity$b extends ActivityResultRegistry {
    public final ComponentActivity this$0;

    public ComponentActivity$b(ComponentActivity activity) {
        this.this$0 = activity;
    }
}
