/*
 * A single shared, stateless instance is exposed through INSTANCE so callers need not allocate
 * their own.
 */
package app.recorder.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener that does nothing when setup completes.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
        public static final InitializationListener INSTANCE = new InitializationListener();
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
