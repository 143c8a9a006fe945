/*
 * Handles a tap in an option sheet's list by saving the tapped row's position under the sheet's
 * key, closing the sheet and refreshing the fragment's shown settings.
 */
package app.recorder.ui;

import android.view.View;
import android.widget.AdapterView;

import com.evsanix.screenrecorder.video.recorder.HomeActivity;

public class OptionItemClickListener implements AdapterView.OnItemClickListener {

    public final SettingsFragment fragment;
    public final String key;
    public final ContentBottomSheet dialog;
    public OptionItemClickListener(SettingsFragment fragment, String key, ContentBottomSheet dialog){

        this.fragment= fragment;
        this.key = key;
        this.dialog = dialog;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The row position is stored as text under the sheet's title. Tapping the third row under
        // "Bit Rate" stores "2", which loadSettings then shows as AppConstants.bitrates.get(2).
        HomeActivity.saveSetting(this.fragment.requireContext(), key, String.valueOf(position));
        dialog.dismissSheet();
        fragment.loadSettings();

    }

}
