package com.km.util.text;

import android.text.TextUtils;

public class TextUtil {

    public static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Server text for display: escaped line breaks ("\n" written as two characters) become line
     * breaks; an empty text gives the fallback.
     */
    public static String format(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text.replace("\\n", "\n");
    }
}
