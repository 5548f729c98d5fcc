/*
 * Looks up a string resource by its name at run time; getIdentifier returns 0 for an unknown name,
 * and getString then throws.
 */
package com.veldenix.TGVVeldenix.util;

import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

public class ResourcesUtil
{
    public static String getResString(String key)
    {
        String packageName = VeldenixApplication.getContext().getPackageName();
        int id = VeldenixApplication.getContext().getResources().getIdentifier(key, "string", packageName);
        return VeldenixApplication.getContext().getString(id);
    }
}
