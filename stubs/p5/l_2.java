// Stand-in for Google Mobile Ads' MediaContent (obfuscated name).
package p5;

public interface l_2 extends ads.MediaContent {
}
