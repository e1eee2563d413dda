package com.km.network;

import android.content.Context;

import com.km.util.net.NetworkUtil;

/**
 * The device's network status, read from the application context.
 */
public class NetworkClient implements NetworkStatus {

    private final Context context;

    public NetworkClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isAvailable() {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
