// Stand-in for Dexter (runtime permissions): checks permissions and asks DexterActivity for the missing ones.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the listener at once when nothing is denied. Otherwise it parks itself in the static
 * pendingRequest and starts DexterActivity, adding the new-task flag for a non-activity context.
 * Here onSameThread does nothing.
 */
public class Dexter {
    static Dexter pendingRequest;

    private final Context context;
    private String[] permissions;
    MultiplePermissionsListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        List<String> denied = deniedPermissions();
        if (denied.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(denied));
            return;
        }
        pendingRequest = this;
        Intent intent = new Intent(context, DexterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
