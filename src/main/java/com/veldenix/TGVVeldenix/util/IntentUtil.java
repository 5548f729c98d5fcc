/*
 * Reports whether any installed activity can handle an intent, asking the package manager for
 * matching activities with no flags; an empty match list gives false.
 */
package com.veldenix.TGVVeldenix.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import java.util.List;

public class IntentUtil {
    public static boolean checkDeepLink(Intent intent) {
        PackageManager packageManager = VeldenixApplication.getContext().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }
}
