/*
 * Dialog whose content is a layout resource id passed in.
 */
package app.recorder.ui;

import android.app.Dialog;
import android.content.Context;

public class ContentDialog extends Dialog {
    public ContentDialog(Context context, int contentView) {
        super(context);
        setContentView(contentView);
    }
}
