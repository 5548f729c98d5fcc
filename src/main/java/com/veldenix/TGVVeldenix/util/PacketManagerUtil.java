package com.veldenix.TGVVeldenix.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PacketManagerUtil {

    /**
     * True when the package manager knows the given package name.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
