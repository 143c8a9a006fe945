// Stand-in for Google Mobile Ads' app-open orientation parcel.
package t6;

public class ck {
    public ck(int orientation) {
    }
}
