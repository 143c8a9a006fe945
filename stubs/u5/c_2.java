// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated name).
package u5;

public interface c_2 {
    void a(b_2 status);
}
