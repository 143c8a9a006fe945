// Stand-in for Google Mobile Ads' ad request data.
package t6;

public class wm {
    public wm(vm builder) {
    }
}
