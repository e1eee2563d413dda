// Stand-in for Tinker's log (com.tencent.tinker.lib.util.TinkerLog, called under its obfuscated name; not served).
package com.tencent.tinker.lib.f;

import android.util.Log;

public class a_2 {

    /** TinkerLog.e */
    public static void a(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    /** TinkerLog.printErrStackTrace */
    public static void a(String tag, Throwable tr, String format, Object... args) {
        Log.e(tag, format(format, args), tr);
    }

    /** TinkerLog.w */
    public static void b(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    /** TinkerLog.d */
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
