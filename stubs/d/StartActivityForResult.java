// Stand-in for androidx.activity.result.contract's StartActivityForResult contract.
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class StartActivityForResult extends a_2<Intent, ActivityResult> {
    @Override
    public Intent a(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult c(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
