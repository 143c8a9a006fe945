// Stand-in for androidx.activity.result's ActivityResultRegistry: keys, request codes and callbacks.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<String, Integer> mKeyToRc = new HashMap<>();
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    public final Map<Integer, String> keys = new HashMap<>();
    public final Map<String, ActivityResultContract> contracts = new HashMap<>();
    public final Map<String, ActivityResultCallback> callbacks = new HashMap<>();
    public int nextRequestCode = 0x10000;

    public <I, O> Launcher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Codes count up from 0x10000, and registering a key again takes a new one; the library
        // picks random codes and reuses a key's code.
        int requestCode = nextRequestCode++;
        mKeyToRc.put(key, requestCode);
        keys.put(requestCode, key);
        contracts.put(key, contract);
        callbacks.put(key, callback);
        return new Launcher<>(this, key, requestCode, contract);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        return key != null && dispatchResult(requestCode, contracts.get(key).parseResult(resultCode, data));
    }

    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, Object result) {
        String key = keys.get(requestCode);
        // A key that was not launched gives false here; the library returns true for any known
        // code.
        if (key == null || !mLaunchedKeys.remove(key)) {
            return false;
        }
        callbacks.get(key).onActivityResult(result);
        return true;
    }

    // The launcher a registry hands out for one key.
    public static class Launcher<I> extends ActivityResultLauncher<I> {
        public final ActivityResultRegistry registry;
        public final String key;
        public final int requestCode;
        public final ActivityResultContract<I, ?> contract;

        public Launcher(ActivityResultRegistry registry, String key, int requestCode, ActivityResultContract<I, ?> contract) {
            this.registry = registry;
            this.key = key;
            this.requestCode = requestCode;
            this.contract = contract;
        }
    }
}
