// Stand-in for Google Mobile Ads' IAdLoader: P3 loads an ad for a request.
package t6;

import android.os.RemoteException;

public interface IAdLoader {
    void P3(AdRequestParcel request) throws RemoteException;
}
