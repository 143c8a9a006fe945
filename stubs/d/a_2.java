// Stand-in for androidx.activity.result.contract's ActivityResultContract.
package d;

import android.content.Context;
import android.content.Intent;

public abstract class a_2<I, O> {
    public abstract Intent a(Context context, I input);

    public a_3<O> b(Context context, I input) {
        return null;
    }

    public abstract O c(int resultCode, Intent intent);

    public static class a_3<T> {
        public final T a;

        public a_3(T a) {
            this.a = a;
        }
    }
}
