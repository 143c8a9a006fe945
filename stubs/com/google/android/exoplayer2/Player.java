// Stand-in for ExoPlayer's Player interface: a player that can be stopped and released.
package com.google.android.exoplayer2;

public interface Player {
    void stop();

    void release();
}
