// Stand-in for Google Mobile Ads' AdError (obfuscated name).
package p5;

public class a_2 extends ads.AdError {
    public a_2(String message) {
        super(message);
    }
}
