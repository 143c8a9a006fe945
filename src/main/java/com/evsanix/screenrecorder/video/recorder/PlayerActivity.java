package com.evsanix.screenrecorder.video.recorder;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import f.h_2;

import java.util.Collections;
import java.util.Objects;

import o3.a1_2;
import o3.f_2;
import o3.j1_2;
import o3.m0_2;

/**
 * Plays the single video whose URI string arrives in the "path" extra.
 */
public class PlayerActivity extends h_2 {

    public StyledPlayerView playerView;
    public String mediaPath;

    @Override
    public void onBackPressed() {
        k.b();
        a1_2 player = (a1_2) playerView.getPlayer();
        // requireNonNull throws if no player is attached to the view.
        Objects.requireNonNull(player).stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // The extra must be a URI string, because Uri.parse reads it below.
        mediaPath = b.getString("path");
        setContentView(R.layout.activity_player);
        Toolbar toolbar = findViewById(R.id.toolbar);
        playerView = findViewById(R.id.mediaplayer);
        j1_2.b_2 playerBuilder = new j1_2.b_2(this);
        m5.a_2.d(!playerBuilder.q);
        playerBuilder.q = true;
        j1_2 player = new j1_2(playerBuilder);
        playerView.setPlayer(player);
        Uri mp4VideoUri = Uri.parse(mediaPath);
        m0_2.c_2 mediaItemBuilder = new m0_2.c_2();
        mediaItemBuilder.b = mp4VideoUri;
        m0_2 mediaItem = mediaItemBuilder.a();
        player.e0();
        f_2 innerPlayer = player.c;
        innerPlayer.O(Collections.singletonList(mediaItem));
        player.b();
        player.e(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a1_2 player = (a1_2) playerView.getPlayer();
        // The player is stopped here as well as on back, so playback ends however the screen
        // closes, and then released.
        Objects.requireNonNull(player).stop();
        player.release();
    }
}
