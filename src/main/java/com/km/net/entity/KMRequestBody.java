package com.km.net.entity;

/**
 * The JSON body of a request to the maker's servers: {"encrypt": false, "data": {...}}.
 */
public class KMRequestBody {

    private boolean encrypt;
    private Object data;

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
