// Stand-in for ExoPlayer's StyledPlayerView: shows its player's video on a SurfaceView.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class StyledPlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private SurfaceHolder surfaceHolder;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                showOnSurface();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                showOnSurface();
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        showOnSurface();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Hands the surface straight to the player's MediaPlayer, or null once the surface is
     * destroyed, where ExoPlayer's view attaches its surface view through the player's own video
     * surface methods.
     */
    private void showOnSurface() {
        if (player != null) {
            player.player.mediaPlayer.setDisplay(surfaceHolder);
        }
    }
}
