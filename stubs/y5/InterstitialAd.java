// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated members): the loaded ad object.
package y5;

public class InterstitialAd extends interstitial.InterstitialAd {
}
