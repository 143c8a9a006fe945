// Stand-in for Glide's RequestBuilder: shows a frame of the video at a path in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.IOException;

public class RequestBuilder<TranscodeType> {
    private String path;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    }

    public RequestBuilder<TranscodeType> load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                view.setImageBitmap(frame);
            }
        } catch (IOException | RuntimeException e) {
            // No readable frame: the view keeps what it shows.
        }
    }
}
