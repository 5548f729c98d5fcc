/*
 * Checks runtime permissions: the two codes tag permission requests, verifyPermissions reads the
 * grant array returned for a request, and the has methods ask the system for the current grants.
 */
package com.veldenix.TGVVeldenix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {
    public static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 1;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2;

    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array counts as denied; true needs at least one entry, with every entry
        // granted.
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // No permissions gives false rather than a vacuous true; otherwise the loop checks every
        // permission without stopping early and all must be granted.
        if (permissions == null || permissions.length == 0) {
            return false;
        }

        boolean hasPermission = true;
        for (String permission : permissions) {
            hasPermission &= hasPermission(context, permission);
        }
        return hasPermission;
    }
}
