// Stand-in for Google Mobile Ads' IAdLoaderBuilder: keeps the native ad listener and builds a loader for the ad unit.
package t6;

import android.os.RemoteException;

public class dl implements IAdLoader {
    private final String adUnitId;
    private by listener;

    public dl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void F0(by listener) throws RemoteException {
        this.listener = listener;
    }

    public IAdLoader b() throws RemoteException {
        return this;
    }

    @Override
    public void P3(AdRequestParcel request) throws RemoteException {
        request.send(new ay(adUnitId), listener);
    }
}
