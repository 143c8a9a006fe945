// Stand-in for androidx.activity: posts a contract's synchronous result to the registry.
package androidx.activity;

public class b_2 implements Runnable {
    public final ComponentActivity$b registry;
    public final int requestCode;
    public final d.a_2.a_3 synchronousResult;

    public b_2(ComponentActivity$b registry, int requestCode, d.a_2.a_3 synchronousResult) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.synchronousResult = synchronousResult;
    }

    @Override
    public void run() {
        registry.dispatchResult(requestCode, synchronousResult.a);
    }
}
