// Stand-in for Google Mobile Ads' ad size parcel; o() is the app-open size.
package t6;

public class xj {
    public static xj o() {
        return new xj();
    }
}
