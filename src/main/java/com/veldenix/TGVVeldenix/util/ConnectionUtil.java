package com.veldenix.TGVVeldenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtil {
    /**
     * Checks whether Wi-Fi or mobile data is available and connected.
     * @param context is the current context.
     * @return true or false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Only Wi-Fi and mobile data are checked. A network counts only when it is both available
        // and connected.
        return (mWifi.isAvailable() && mWifi.isConnected()) ||
                (mData != null && mData.isAvailable() && mData.isConnected());
    }
}
