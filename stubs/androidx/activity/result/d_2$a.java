// Stand-in for androidx.activity.result: the launcher a registry hands out for one key.
package androidx.activity.result;

public class d_2$a<I> extends ActivityResultLauncher<I> {
    public final ActivityResultRegistry this$0;
    public final String val$a;
    public final int val$b;
    public final d.a_2<I, ?> val$c;

    public d_2$a(ActivityResultRegistry registry, String key, int requestCode, d.a_2<I, ?> contract) {
        this.this$0 = registry;
        this.val$a = key;
        this.val$b = requestCode;
        this.val$c = contract;
    }
}
