// Stand-in for Dexter's MultiplePermissionsReport: which of the asked permissions are denied.
package com.karumi.dexter;

import java.util.List;

public class MultiplePermissionsReport {
    private final List<String> deniedPermissions;

    public MultiplePermissionsReport(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    public boolean areAllPermissionsGranted() {
        return deniedPermissions.isEmpty();
    }
}
