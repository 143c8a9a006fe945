// Stand-in for Google Mobile Ads' native ad options parcel.
package t6;

public class wp {
}
