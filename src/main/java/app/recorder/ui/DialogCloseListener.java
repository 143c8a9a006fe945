/*
 * Dismisses the given bottom sheet on a click; the fragment argument is accepted but not stored.
 */
package app.recorder.ui;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {

    public final ContentBottomSheet dialog;

    public DialogCloseListener(SettingsFragment fragment, ContentBottomSheet dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismissSheet();

    }

}
