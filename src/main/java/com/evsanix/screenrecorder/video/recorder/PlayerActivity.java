/*
 * Plays the media at the "path" intent extra in a styled ExoPlayer view and starts playback as
 * soon as the player is ready. onCreate builds the player, attaches it to the view, sets a single
 * media item parsed from the path and prepares it. Both the back press and onDestroy stop the
 * player taken back from the view, and onDestroy also releases it.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.Objects;

public class PlayerActivity extends AppCompatActivity {

    public StyledPlayerView playerView;
    public String mediaPath;

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
        Player player = playerView.getPlayer();
        Objects.requireNonNull(player).stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // The intent must carry extras; if it has none, b is null and this line throws.
        mediaPath = b.getString("path");
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.mediaplayer);
        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
        // A builder may be used only once: the check throws if it is already marked as built, and
        // the flag is set here because the player is constructed directly rather than through
        // build().
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        SimpleExoPlayer player = new SimpleExoPlayer(playerBuilder);
        playerView.setPlayer(player);
        Uri mp4VideoUri = Uri.parse(mediaPath);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.uri = mp4VideoUri;
        MediaItem mediaItem = mediaItemBuilder.build();
        // Checks that the call is on the player's application thread before the inner player is
        // used directly to set the media list.
        player.verifyApplicationThread();
        ExoPlayerImpl innerPlayer = player.player;
        innerPlayer.setMediaItems(Collections.singletonList(mediaItem));
        player.prepare();
        // Playback begins as soon as preparation allows, with no user action.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Player player = playerView.getPlayer();
        // The player is stopped here as well as on back, so playback ends however the screen
        // closes, and then released.
        Objects.requireNonNull(player).stop();
        player.release();
    }
}
