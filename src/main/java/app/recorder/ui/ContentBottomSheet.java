/*
 * Bottom sheet that shows a view built by its caller rather than inflating its own layout.
 */
package app.recorder.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ContentBottomSheet extends BottomSheetDialogFragment {
    public View contentView;

    public ContentBottomSheet(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned each time, so it must not already be attached to
        // another parent.
        return contentView;
    }
}
