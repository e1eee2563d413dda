package com.km.network;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters sent with every request, the signature function over them, and the auth token.
 */
public interface ParamsSource {

    ConcurrentHashMap<String, String> getInfo();

    String sign(String key);

    String getAuthToken();
}
