/*
 * Sorts the active network from ConnectivityManager into three int codes. isConnectionAvaiable
 * only checks that the code is not TYPE_NOT_CONNECTED.
 */
package com.selsavio.onyxattendance.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's type, from the connectivity service.
 */
public class NetworkUtil {
    /**
     * Only TYPE_WIFI is public, so callers compare getConnectivityStatus against it.
     */
    private static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;

    /**
     * TYPE_WIFI, TYPE_MOBILE (any other connected network) or TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts the same as having no network.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetwork == null || !activeNetwork.isConnected()) return TYPE_NOT_CONNECTED;
        // Any connected network that is not Wi-Fi, such as cellular or Ethernet, reports
        // TYPE_MOBILE.
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static boolean isConnectionAvaiable(Context context) {
        return getConnectivityStatus(context) != TYPE_NOT_CONNECTED;
    }
}
