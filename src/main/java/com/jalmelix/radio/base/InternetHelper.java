package com.jalmelix.radio.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection check used before a stream is played or the station list is loaded.
 */
public class InternetHelper {

    /**
     * True while the active network is connected. With no active network (airplane mode, no
     * Wi-Fi and no data) it is false. Needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
