// Stand-in for ExoPlayer's SimpleExoPlayer: prepares and plays through android.media.MediaPlayer.
package o3;

import android.content.Context;

public class j1_2 implements a1_2 {
    public final f_2 c;
    private boolean prepared;
    private boolean playWhenReady;

    public j1_2(b_2 builder) {
        c = new f_2(builder.context);
        c.mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (playWhenReady) {
                player.start();
            }
        });
    }

    public void e0() {
        // MediaPlayer needs no thread check: its callbacks come on the thread that made it.
    }

    public void b() {
        if (c.hasSource) {
            c.mediaPlayer.prepareAsync();
        }
    }

    public void e(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                c.mediaPlayer.start();
            } else {
                c.mediaPlayer.pause();
            }
        }
    }

    @Override
    public void stop() {
        playWhenReady = false;
        if (prepared) {
            prepared = false;
            c.mediaPlayer.stop();
        }
    }

    @Override
    public void release() {
        prepared = false;
        c.mediaPlayer.release();
    }

    public static class b_2 {
        public final Context context;
        public boolean q;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
