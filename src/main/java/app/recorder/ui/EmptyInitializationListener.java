/*
 * Initialization listener for the ads SDK that does nothing. Its constructor takes a videos
 * adapter and ignores it.
 */
package app.recorder.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EmptyInitializationListener implements OnInitializationCompleteListener {

    public EmptyInitializationListener(VideosFragment.VideosAdapter adapter) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // No need to do anything here.
    }


}
