package com.veldenix.TGVVeldenix.util;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

public class DeeplinkUtil {

    public static String create(String deeplink, String params) {
        // Builds "<scheme>://deeplink/params". params is appended as given, without encoding.
        return VeldenixApplication.getContext().getResources().getString(R.string.deeplink_url_scheme) + "://" + deeplink + "/" + params;
    }

    public static String create(String deeplink) {
        return VeldenixApplication.getContext().getResources().getString(R.string.deeplink_url_scheme) + "://" + deeplink;
    }
}
