package com.km.network.config;

import com.km.network.ParamsSource;

/**
 * Holds the request parameters' source of the app, set once the network config is built.
 */
public class ParamsHolder {

    private static volatile ParamsSource source;

    public static void init(ParamsSource paramsSource) {
        source = paramsSource;
    }
}
