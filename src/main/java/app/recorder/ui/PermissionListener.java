/*
 * Dexter listener for the storage permission request. It continues the system prompt without any
 * rationale step, and re-runs the fragment's permission check only when every requested permission
 * is granted.
 */
package app.recorder.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionListener implements MultiplePermissionsListener {

    public final VideosFragment fragment;

    public PermissionListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing right away lets the system prompt appear with no custom rationale UI.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // On any denial nothing happens, and the permission layout stays as it was.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            fragment.checkPermissions();
        }
    }
}
