/*
 * Static logging helpers gated by two flags. Each public method finds the code that called it on
 * the current thread's stack and formats that location as Class.method(L:n), with an optional
 * tagPrefix.
 */
package com.km.util.download.f;

import android.text.TextUtils;

/**
 * Description: 特殊的，添加:tagPrefix的日志设计
 */
public class Logger {
    /************
     日志输出 定位开关
     **************/
    public static boolean debugEnabled  = false;
    /**
     * Copied from debugEnabled once, at class initialization; setting debugEnabled later doesn't
     * change it.
     */
    public static boolean verboseEnabled = debugEnabled;

    /** Log preifx. */
    public static String tagPrefix = "";

    private static long lastLogTime = 0;
    /**
     * Format location.
     *
     * @param stackTraceElement
     *         the stack trace element
     */
    private static String formatLocation(StackTraceElement stackTraceElement) {
        String fullClassName = stackTraceElement.getClassName();
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        String commonTag = String.format("%s.%s(L:%d)", className, methodName, lineNumber);
        // E.g. tagPrefix "dl" gives "dl:DownloadListener2.started(L:12) ---> "; an empty prefix
        // leaves just the class, method and line.
        return (TextUtils.isEmpty(tagPrefix) ? commonTag : tagPrefix + ":" + commonTag) + " ---> ";
    }

    /**
     * 日志输出
     */
    public static void logCaller() {
        if (debugEnabled) {
            formatLocation(getCallerElement());
        }
    }

    /**
     * 日志输出
     *
     * @param object 消息简介占位.
     */
    public static void log(Object object) {
        if (debugEnabled) {
            formatLocation(getCallerElement());
        }
    }

    /**
     * 返回 log 所在 栈堆 一级类名
     */
    public static StackTraceElement getCallerElement() {
        // The fixed frame index counts on being reached through logCaller, log or logVerbose;
        // calling it from anywhere else shifts which frame is returned.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void logVerbose(Object object) {
        if (verboseEnabled) {
            formatLocation(getCallerElement());
        }
    }
}
