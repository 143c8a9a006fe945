// Stand-in for ExoPlayer's Player interface: a player that can be stopped and released.
package o3;

public interface a1_2 {
    void stop();

    void release();
}
