package com.km.network;

import java.io.File;
import java.util.List;

import okhttp3.Interceptor;

/**
 * What the HTTP client is built from: its response cache and its interceptors.
 */
public interface NetworkConfig {

    File getCacheDir();

    Long getCacheSize();

    List<Interceptor> getNetworkInterceptors();

    List<Interceptor> getInterceptors();
}
