package app.recorder.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Reloads the videos list on the main thread once the media scanner has seen a changed file.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner calls back on its own thread, and views may only change on the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VideosFragment.instance instanceof NativeAdProvider) {
                    ((NativeAdProvider) VideosFragment.instance).onMediaReady();
                }
            }
        });
    }
}
