// Stand-in for androidx.lifecycle's Lifecycle and its events.
package androidx.lifecycle;

public abstract class e_2 {
    public enum b_2 {
        ON_START
    }
}
