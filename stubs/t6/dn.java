// Stand-in for Google Mobile Ads' fallback loader: loads nothing.
package t6;

public class dn implements IAdLoader {
    public dn(en builder) {
    }

    @Override
    public void P3(AdRequestParcel request) {
        // a loader that could not be built loads nothing
    }
}
