// Stand-in for the statistic2345 analytics SDK (not served): nothing is sent; with debug on, each call is logged.
package com.statistic2345.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class Statistics {

    private static boolean debug;
    private static String channel;

    private Statistics() {
    }

    public static void init(Application application) {
        log("init " + application.getPackageName());
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** The intervals pace the SDK's start and activation reports, which the stand-in does not send. */
    public static void setAppStartInterval(Context context, int seconds) {
        log("start interval " + seconds);
    }

    public static void setAppActivateInterval(Context context, int seconds) {
        log("activate interval " + seconds);
    }

    public static void setUmengChannel(Context context, String umengChannel) {
        channel = umengChannel;
    }

    public static void onResume(Activity activity) {
        log("resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event) {
        log("event " + event);
    }

    private static void log(String message) {
        if (debug) {
            Log.d("Statistics", message + " (channel " + channel + ")");
        }
    }
}
