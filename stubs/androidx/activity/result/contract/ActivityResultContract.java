// Stand-in for androidx.activity.result.contract's ActivityResultContract.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);

    public static class SynchronousResult<T> {
        /**
         * A public field in this stub; androidx hands the value out through getValue.
         */
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }
}
