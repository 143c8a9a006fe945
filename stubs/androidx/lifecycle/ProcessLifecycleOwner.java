// Stand-in for androidx.lifecycle's ProcessLifecycleOwner.
package androidx.lifecycle;

/**
 * Lacks the library's get() and getLifecycle().
 */
public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final LifecycleRegistry mRegistry = new LifecycleRegistry();
}
