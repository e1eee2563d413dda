/*
 * Builds one OkHttpClient from the NetworkConfig at construction, then lends it to a Retrofit per
 * base URL, built on first request and reused after. Every Retrofit shares that client's cache,
 * connection pool and interceptors, along with the same Gson converter and RxJava 2 call adapter.
 * getClient() is the shortcut for the base URL given at construction.
 */
package com.km.network.http;

import com.google.gson.Gson;
import com.km.network.NetworkConfig;
import com.km.network.client.ApiManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttp client, with the config's response cache and interceptors, shared by a Retrofit per
 * base URL (Gson bodies, RxJava 2 calls).
 */
public class HttpClient implements ApiManager {

    private final String baseUrl;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final Map<String, Retrofit> clients = new ConcurrentHashMap<>();

    public HttpClient(String baseUrl, NetworkConfig config, Gson gson) {
        this.baseUrl = baseUrl;
        this.gson = gson;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // No response cache is set unless both the directory and the size are given.
        if (config.getCacheDir() != null && config.getCacheSize() != null) {
            builder.cache(new Cache(config.getCacheDir(), config.getCacheSize()));
        }
        // Application interceptors run once per call, in list order. Network interceptors run
        // around each request that reaches the network, so a cached answer skips them.
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : config.getNetworkInterceptors()) {
            builder.addNetworkInterceptor(interceptor);
        }
        okHttpClient = builder.build();
    }

    @Override
    public Retrofit getClient() {
        return getClient(baseUrl);
    }

    @Override
    public Retrofit getClient(String baseUrl) {
        // Keyed by the exact string, so two spellings of one URL get separate instances. Retrofit
        // rejects a base URL whose path does not end in '/'.
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
