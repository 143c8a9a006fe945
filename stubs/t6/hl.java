// Stand-in for Google Mobile Ads' IAdManager for an app-open ad.
package t6;

public class hl {
    private bf listener;

    public void l1(ck orientation) {
        // the stand-in ad is the same in either orientation
    }

    public void R1(bf listener) {
        this.listener = listener;
    }

    public void y2(AdRequestParcel request) {
        request.send(new r5.a_2(), listener);
    }
}
