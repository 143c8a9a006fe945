// Stand-in for androidx.activity: posts a failed intent-sender launch to the registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class SendIntentFailureTask implements Runnable {
    public final ComponentActivity.ActivityResultRegistryImpl registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public SendIntentFailureTask(ComponentActivity.ActivityResultRegistryImpl registry, int requestCode, IntentSender.SendIntentException exception) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public void run() {
        registry.dispatchResult(requestCode, Activity.RESULT_CANCELED,
                new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
    }
}
