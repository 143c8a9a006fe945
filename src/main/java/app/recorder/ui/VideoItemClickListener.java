/*
 * Opens the player on the video at a fixed adapter position, passing the file's absolute path as
 * the "path" extra.
 */
package app.recorder.ui;

import android.content.Intent;
import android.view.View;

import com.evsanix.screenrecorder.video.recorder.PlayerActivity;

import java.io.File;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideosFragment.VideosAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideosFragment.VideosAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is captured at bind time, so it refers to the adapter's list as it was when
        // the row was bound.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        File file = new File(adapter.items.get(position).path);
        Intent intent = new Intent(view.getContext(), PlayerActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        view.getContext().startActivity(intent);
    }
}
