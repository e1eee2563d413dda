package com.km.network;

public interface NetworkStatus {

    /**
     * Whether the device has a connected network now.
     */
    boolean isAvailable();
}
