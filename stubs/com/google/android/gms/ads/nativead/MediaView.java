// Stand-in for Google Mobile Ads' MediaView: the frame a native ad's video would play in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
