// Stand-in for androidx.activity: posts a contract's synchronous result to the registry.
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;

public class SynchronousResultTask implements Runnable {
    public final ComponentActivity.ActivityResultRegistryImpl registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult synchronousResult;

    public SynchronousResultTask(ComponentActivity.ActivityResultRegistryImpl registry, int requestCode, ActivityResultContract.SynchronousResult synchronousResult) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.synchronousResult = synchronousResult;
    }

    @Override
    public void run() {
        registry.dispatchResult(requestCode, synchronousResult.value);
    }
}
