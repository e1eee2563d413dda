/*
 * Builds a NetworkClient on each get() from the context the provider gives at that moment; create
 * is a static shorthand for the constructor.
 */
package com.km.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<NetworkClient> {

    private final Provider<? extends Context> contextProvider;

    public NetworkClientFactory(Provider<? extends Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkClientFactory create(Provider<? extends Context> contextProvider) {
        return new NetworkClientFactory(contextProvider);
    }

    @Override
    public NetworkClient get() {
        // Nothing is kept here, so every call gives a new client, which holds only the application
        // context.
        return new NetworkClient(contextProvider.get());
    }
}
