package com.qm.calendar.core.logging;

import android.support.annotation.Nullable;

import com.b.a.d_2;
import com.b.a.f_2;
import com.b.a.h;
import com.b.a.i;

public class AppLogger {
    public static i getLogger(String tag) {
        return f_2.a(tag);
    }

    public static void logObject(Object object) {
        f_2.a(object);
    }

    public static void logWithTag(String tag, String format) {
        f_2.a(tag).a((Object) format);
    }

    public static void logFormatted(String format, Object... args) {
        f_2.a(format, args);
    }

    /**
     * Priority 6 goes to the first adapter, 2 and 4 to the second, 3, 5 and 7 to the third. With
     * show false every adapter rejects everything.
     */
    public static void initLogger(boolean show) {
        // Each adapter is built with NoOpPrinter.
        h err = h.a().a(true).a(new NoOpPrinter()).a(4).a("KM_Error").a();
        f_2.a(new com.b.a.a_2(err) {
            @Override // com.b.a.a_2
            public boolean a(int priority, String tag) {
                return priority == 6 && show;
            }
        });
        h info = h.a().a(false).a(new NoOpPrinter()).a(0).a("KM_Info").a();
        f_2.a(new com.b.a.a_2(info) {
            @Override // com.b.a.a_2
            public boolean a(int priority, String tag) {
                return (priority == 4 || priority == 2) && show;
            }
        });
        h debug = h.a().a(new NoOpPrinter()).a(0).a("KM_Debug").a();
        f_2.a(new com.b.a.a_2(debug) {
            @Override // com.b.a.a_2
            public boolean a(int priority, @Nullable String tag) {
                return (priority == 3 || priority == 5 || priority == 7) && show;
            }
        });
    }

    public static void logWithoutTag(String format, Object... args) {
        // The cast fixes which overload receives the null.
        f_2.a((String) null, format, args);
    }

    public static void logWarning(String format, Object... args) {
        f_2.b(format, args);
    }

    /**
     * Printer that discards every message.
     */
    public static class NoOpPrinter implements d_2 {
        @Override // com.b.a.d_2
        public void a(int priority, String tag, String message) {
        }
    }
}
