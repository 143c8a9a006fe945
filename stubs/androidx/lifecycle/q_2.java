// Stand-in for androidx.lifecycle's ProcessLifecycleOwner.
package androidx.lifecycle;

public class q_2 {
    public static final q_2 n = new q_2();
    public final LifecycleRegistry k = new LifecycleRegistry();
}
