// Stand-in for Google Mobile Ads' media content implementation: a still image, no video.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

public class MediaContentImpl implements MediaContent {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public boolean hasVideoContent() throws RemoteException {
            return false;
        }
    }
}
