// Stand-in for androidx.core's ShareCompat: shared streams as ClipData with the read grant.
package androidx.core.app;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class ShareCompat {
    public static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> streams) {
        ClipData clipData = ClipData.newRawUri(null, streams.get(0));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
