// Stand-in for Material's BottomSheetDialogFragment: shows the fragment's view in a dialog at the bottom.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment {
    public String sheetTag;
    public Dialog dialog;

    /**
     * Shows a plain Dialog pinned to the bottom and filled from onCreateView, in place of
     * Material's BottomSheetDialog, whose sheet slides and can be dragged.
     */
    public void contentView(FragmentManager fragmentManager, String tag) {
        sheetTag = tag;
        fragmentManager.add(this);
        dialog = new Dialog(getActivity());
        dialog.setContentView(onCreateView(LayoutInflater.from(getActivity()), null, null));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismissSheet() {
        dialog.dismiss();
        manager.remove(this);
    }
}
