/*
 * Supplies HttpClient instances from three providers: the base URL, the NetworkConfig and the
 * Gson. create is a static shorthand for the constructor.
 */
package com.km.network.http;

import com.google.gson.Gson;
import com.km.network.NetworkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<HttpClient> {

    private final Provider<String> baseUrlProvider;
    private final Provider<? extends NetworkConfig> configProvider;
    private final Provider<Gson> gsonProvider;

    public HttpClientFactory(Provider<String> baseUrlProvider, Provider<? extends NetworkConfig> configProvider,
                             Provider<Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    public static HttpClientFactory create(Provider<String> baseUrlProvider,
                                           Provider<? extends NetworkConfig> configProvider, Provider<Gson> gsonProvider) {
        return new HttpClientFactory(baseUrlProvider, configProvider, gsonProvider);
    }

    @Override
    public HttpClient get() {
        // Each get builds a new HttpClient, and with it a new OkHttpClient and an empty Retrofit
        // map. The providers are read at this moment, not at construction.
        return new HttpClient(baseUrlProvider.get(), configProvider.get(), gsonProvider.get());
    }
}
