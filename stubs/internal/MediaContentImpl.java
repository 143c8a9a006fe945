// Stand-in for Google Mobile Ads' media content implementation: a still image, no video.
package internal;

import android.os.RemoteException;

import ads.MediaContent;

public class MediaContentImpl implements MediaContent {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public boolean hasVideoContent() throws RemoteException {
            return false;
        }

        public boolean i() throws RemoteException {
            return hasVideoContent();
        }
    }
}
