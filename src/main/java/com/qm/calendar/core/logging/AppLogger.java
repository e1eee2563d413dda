/*
 * Static facade over the orhanobut Logger. The helpers forward messages at fixed priorities, and
 * initLogger registers three adapters that split the priorities between them. Each adapter's
 * PrettyFormatStrategy writes through NoOpPrinter, whose log does nothing, so the formatted output
 * is discarded.
 */
package com.qm.calendar.core.logging;

import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

public class AppLogger {
    public static Printer getLogger(String tag) {
        return Logger.t(tag);
    }

    public static void logObject(Object object) {
        Logger.d(object);
    }

    public static void logWithTag(String tag, String format) {
        // The Object cast selects the single-object overload, so the text is logged as is and not
        // treated as a format pattern.
        Logger.t(tag).d((Object) format);
    }

    public static void logFormatted(String format, Object... args) {
        Logger.d(format, args);
    }

    /**
     * ERROR goes to the first adapter, VERBOSE and INFO to the second, DEBUG, WARN and ASSERT to the
     * third. With show false every adapter rejects everything.
     */
    public static void initLogger(boolean show) {
        PrettyFormatStrategy err = PrettyFormatStrategy.newBuilder().showThreadInfo(true).logStrategy(new NoOpPrinter()).methodCount(4).tag("KM_Error").build();
        // Adapters accumulate in Logger's global list, and each further initLogger call adds
        // another three.
        Logger.addLogAdapter(new AndroidLogAdapter(err) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return priority == Logger.ERROR && show;
            }
        });
        PrettyFormatStrategy info = PrettyFormatStrategy.newBuilder().showThreadInfo(false).logStrategy(new NoOpPrinter()).methodCount(0).tag("KM_Info").build();
        Logger.addLogAdapter(new AndroidLogAdapter(info) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return (priority == Logger.INFO || priority == Logger.VERBOSE) && show;
            }
        });
        PrettyFormatStrategy debug = PrettyFormatStrategy.newBuilder().logStrategy(new NoOpPrinter()).methodCount(0).tag("KM_Debug").build();
        Logger.addLogAdapter(new AndroidLogAdapter(debug) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return (priority == Logger.DEBUG || priority == Logger.WARN || priority == Logger.ASSERT) && show;
            }
        });
    }

    public static void logError(String format, Object... args) {
        // This logs at ERROR, so only the first adapter accepts it; the null Throwable means no
        // stack trace is attached.
        Logger.e((Throwable) null, format, args);
    }

    public static void logWarning(String format, Object... args) {
        // WARN priority is accepted only by the third adapter.
        Logger.w(format, args);
    }

    /**
     * Empty log strategy passed to every format strategy built in initLogger.
     */
    public static class NoOpPrinter implements LogStrategy {
        @Override
        public void log(int priority, String tag, String message) {
        }
    }
}
