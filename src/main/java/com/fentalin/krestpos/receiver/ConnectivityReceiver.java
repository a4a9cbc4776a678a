/*
 * Reports whether the device has a network that is connected, by asking the system
 * ConnectivityManager.
 */
package com.fentalin.krestpos.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectivityReceiver {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected; a network that is still
        // connecting also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
