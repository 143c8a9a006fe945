// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated names).
package p5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
