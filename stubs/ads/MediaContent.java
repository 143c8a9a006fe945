// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad.
package ads;

public interface MediaContent {
}
