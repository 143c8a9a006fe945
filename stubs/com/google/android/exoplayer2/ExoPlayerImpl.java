// Stand-in for ExoPlayer's inner player: a MediaPlayer that takes the media item as data source.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class ExoPlayerImpl {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    boolean hasSource;
    private final Context context;

    public ExoPlayerImpl(Context context) {
        this.context = context;
    }

    public void setMediaItems(List<MediaItem> mediaItems) {
        mediaPlayer.reset();
        hasSource = false;
        try {
            // Only the first item plays, unlike the library's playlist; an empty list throws.
            mediaPlayer.setDataSource(context, mediaItems.get(0).uri);
            hasSource = true;
        } catch (IOException e) {
            Log.e("Player", "Cannot open " + mediaItems.get(0).uri, e);
        }
    }
}
