package com.km.network.client;

import retrofit2.Retrofit;

/**
 * Gives the Retrofit of the app's base URL, or of another base URL.
 */
public interface ApiManager {

    Retrofit getClient();

    Retrofit getClient(String baseUrl);
}
