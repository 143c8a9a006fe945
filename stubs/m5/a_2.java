// Stand-in for ExoPlayer's Assertions: checkState.
package m5;

public class a_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
