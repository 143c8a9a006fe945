// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated members).
package y5;

public abstract class InterstitialAdLoadCallback extends b_2<InterstitialAd> {
}
