package recording;

import android.content.Context;
import android.content.Intent;

/**
 * State of the running screen recording, shared with the overlay through
 * AppConstants.recordingConfig.
 */
public class RecordingConfig {
    public Context context;
    public Intent serviceIntent;
    public boolean paused;
    public boolean recording;

    public RecordingConfig(Context context, Intent serviceIntent) {
        this.context = context;
        this.serviceIntent = serviceIntent;
    }

    public boolean isRecording() {
        return recording;
    }
}
