// Stand-in for androidx.activity.result's ActivityResultLauncher.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
