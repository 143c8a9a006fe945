/*
 * Moves from the splash screen to the main screen: it starts MainActivity in a fresh task with a
 * fade transition, then stops and starts the floating view service.
 */
package app.recorder.ui;

import android.content.Intent;

import com.evsanix.screenrecorder.video.recorder.FloatingViewService;
import com.evsanix.screenrecorder.video.recorder.MainActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.SplashActivity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the splash activity is removed and
        // Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The transition has to be set right after startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Restart the floating view service
        activity.stopService(new Intent(activity, FloatingViewService.class));
        activity.startService(new Intent(activity, FloatingViewService.class));
    }
}
