// Stand-in for Dexter's permission activity: asks the system for the pending request's missing permissions.
package com.karumi.dexter;

import android.app.Activity;
import android.os.Bundle;

import com.karumi.dexter.listener.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the pending request's missing permissions, going through the listener's rationale token
 * first when any of them needs one. The result clears the request, finishes the activity and
 * reports the rechecked denials.
 */
public class DexterActivity extends Activity {
    private static final int REQUEST_CODE = 42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dexter request = Dexter.pendingRequest;
        if (request == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // Recreated while the system asks: its answer still arrives here.
            return;
        }
        String[] missing = request.deniedPermissions().toArray(new String[0]);
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : missing) {
            if (shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest());
            }
        }
        if (rationale.isEmpty()) {
            requestPermissions(missing, REQUEST_CODE);
        } else {
            request.listener.onPermissionRationaleShouldBeShown(rationale, () -> requestPermissions(missing, REQUEST_CODE));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dexter request = Dexter.pendingRequest;
        Dexter.pendingRequest = null;
        finish();
        if (request != null) {
            request.listener.onPermissionsChecked(new MultiplePermissionsReport(request.deniedPermissions()));
        }
    }
}
