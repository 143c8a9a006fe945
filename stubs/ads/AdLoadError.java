// Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load.
package ads;

public class AdLoadError extends p5.k_2 {
    public AdLoadError(String message) {
        super(message);
    }
}
