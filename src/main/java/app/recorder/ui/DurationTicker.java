/*
 * Runnable that formats a second count as H:MM:SS into the service's overlay view and then
 * schedules itself again one second later on the given handler.
 */
package app.recorder.ui;

import android.os.Handler;
import android.widget.TextView;

import com.evsanix.screenrecorder.video.recorder.PlayingService;
import com.evsanix.screenrecorder.video.recorder.R;

import java.util.Locale;

/**
 * Shows the elapsed time on the overlay once a second, from the service's count of elapsed
 * seconds.
 */
public class DurationTicker implements Runnable {
    public final Handler handler;
    public final PlayingService service;

    public DurationTicker(PlayingService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {
        int seconds = service.elapsedSeconds;
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "1:02:05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        String time = String.format(Locale.getDefault(),
                "%d:%02d:%02d", hours, minutes, secs);


        TextView durationView = service.overlayView.findViewById(R.id.duration);
        durationView.setText(time);

        // The counter only advances while playing, so paused time is not counted. The text shown
        // is the value before the increment.
        if (service.isPlaying) {
            service.elapsedSeconds++;
        }

        // Posting again keeps the loop going until the runnable is removed from the handler.
        handler.postDelayed(this, 1000);
    }
}
