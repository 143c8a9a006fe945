// Stand-in for ExoPlayer's MediaItem: the URI of what to play.
package o3;

import android.net.Uri;

public class m0_2 {
    public final Uri uri;

    private m0_2(Uri uri) {
        this.uri = uri;
    }

    public static class c_2 {
        public Uri b;

        public m0_2 a() {
            return new m0_2(b);
        }
    }
}
