package com.km.util.encrypt;

public class SignUtil {

    /**
     * Signs the content with the secret key: the hash of the content followed by the key.
     */
    public static String sign(String key, String content) {
        return HashUtil.hash(content + key);
    }
}
