package com.veldenix.TGVVeldenix.util;

import android.content.Context;

import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

public class PacketManagerUtil {

    /**
     * True when the package manager knows the given package name.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        return VeldenixApplication.appInstalledOrNot(packageName);
    }
}
