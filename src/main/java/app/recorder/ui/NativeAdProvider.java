/*
 * Callback that the videos screen implements so ScanCompletedListener can tell it, on the main
 * thread, that a scanned file is ready.
 */
package app.recorder.ui;

public interface NativeAdProvider {
    void onMediaReady();
}
