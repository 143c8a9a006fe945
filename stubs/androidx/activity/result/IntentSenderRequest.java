// Stand-in for androidx.activity.result's IntentSenderRequest.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Bare public fields with no builder in this stub; androidx fills them through
 * IntentSenderRequest.Builder.
 */
public class IntentSenderRequest {
    public IntentSender mIntentSender;
    public Intent mFillInIntent;
    public int mFlagsMask;
    public int mFlagsValues;
}
