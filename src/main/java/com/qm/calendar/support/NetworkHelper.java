/*
 * Both methods fetch ConnectivityManager from the given context and do nothing if it is null, so
 * without the service a callback is neither registered nor removed. Registration pairs the
 * caller's callback with a request that asks for internet capability.
 */
package com.qm.calendar.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * Registers and removes callbacks that hear when a network with internet access comes up.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class NetworkHelper {

    public static void registerNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // Only NET_CAPABILITY_INTERNET is added, so no particular transport such as Wi-Fi or
            // cellular is required.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            manager.registerNetworkCallback(request, callback);
        }
    }

    public static void unregisterNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // Pass the same callback object that was registered; a new instance with the same code
            // would not match it.
            manager.unregisterNetworkCallback(callback);
        }
    }
}
