// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name): b is the message.
package p5;

public class k_2 extends a_2 {
    public final String b;

    public k_2(String message) {
        super(message);
        this.b = message;
    }
}
