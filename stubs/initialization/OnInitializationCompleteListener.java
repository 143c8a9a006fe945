// Stand-in for Google Mobile Ads' OnInitializationCompleteListener; answers to the obfuscated name too.
package initialization;

public interface OnInitializationCompleteListener extends u5.c_2 {
    void onInitializationComplete(InitializationStatus status);

    @Override
    default void a(u5.b_2 status) {
        onInitializationComplete((InitializationStatus) status);
    }
}
