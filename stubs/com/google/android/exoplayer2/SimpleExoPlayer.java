// Stand-in for ExoPlayer's SimpleExoPlayer: prepares and plays through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Unlike ExoPlayer, where a player comes from its Builder's build method and plays through
 * ExoPlayer's own renderers, this player is made by passing the Builder to the constructor and
 * plays through one android.media.MediaPlayer.
 */
public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player;
    private boolean prepared;
    private boolean playWhenReady;

    public SimpleExoPlayer(Builder builder) {
        player = new ExoPlayerImpl(builder.context);
        player.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            if (playWhenReady) {
                mediaPlayer.start();
            }
        });
    }

    /**
     * Checks nothing, unlike ExoPlayer, which compares the calling thread with the player's
     * application looper and reports a wrong thread.
     */
    public void verifyApplicationThread() {
        // MediaPlayer needs no thread check: its callbacks come on the thread that made it.
    }

    public void prepare() {
        if (player.hasSource) {
            player.mediaPlayer.prepareAsync();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                player.mediaPlayer.start();
            } else {
                player.mediaPlayer.pause();
            }
        }
    }

    @Override
    public void stop() {
        playWhenReady = false;
        if (prepared) {
            prepared = false;
            player.mediaPlayer.stop();
        }
    }

    @Override
    public void release() {
        prepared = false;
        player.mediaPlayer.release();
    }

    public static class Builder {
        public final Context context;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
