package com.veldenix.TGVVeldenix.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {

    /**
     * Checks whether the active network, whatever its type, is connected or about to be.
     * @param context is the current context.
     * @return false when there is no active network.
     */
    public static boolean isConnectedOrConnecting(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
