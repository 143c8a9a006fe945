package app.recorder.ui;

import com.evsanix.screenrecorder.video.recorder.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener that does nothing when setup completes; it reads the recording flag but never
 * uses it.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
        public static final InitializationListener INSTANCE = new InitializationListener();
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Boolean isRecording = MyApplication.isRecording;
    }
}
