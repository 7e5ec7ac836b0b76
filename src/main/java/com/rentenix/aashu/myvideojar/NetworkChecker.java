/*
 * Asks ConnectivityManager afresh on every call whether the active network is connected; when
 * there is no active network at all, the null info counts as not connected.
 */
package com.rentenix.aashu.myvideojar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
class NetworkChecker {
    final Context context;

    NetworkChecker(Context context) {
        this.context = context;
    }

    boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
