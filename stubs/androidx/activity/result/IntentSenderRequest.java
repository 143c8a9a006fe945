// Stand-in for androidx.activity.result's IntentSenderRequest.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderRequest {
    public IntentSender f;
    public Intent g;
    public int h;
    public int i;
}
