// Stand-in for Google Mobile Ads' AdRequest and its Builder.
package ads;

public class AdRequest extends p5.e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends p5.e_2.a_2 {
    }
}
