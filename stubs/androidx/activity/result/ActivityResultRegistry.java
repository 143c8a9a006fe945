// Stand-in for androidx.activity.result's ActivityResultRegistry: keys, request codes and callbacks.
package androidx.activity.result;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<String, Integer> c = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final Map<Integer, String> keys = new HashMap<>();
    public final Map<String, d.a_2> contracts = new HashMap<>();
    public final Map<String, ActivityResultCallback> callbacks = new HashMap<>();
    public int nextRequestCode = 0x10000;

    public <I, O> d_2$a<I> register(String key, d.a_2<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = nextRequestCode++;
        c.put(key, requestCode);
        keys.put(requestCode, key);
        contracts.put(key, contract);
        callbacks.put(key, callback);
        return new d_2$a<>(this, key, requestCode, contract);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        return key != null && dispatchResult(requestCode, contracts.get(key).c(resultCode, data));
    }

    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, Object result) {
        String key = keys.get(requestCode);
        if (key == null || !e.remove(key)) {
            return false;
        }
        callbacks.get(key).onActivityResult(result);
        return true;
    }
}
