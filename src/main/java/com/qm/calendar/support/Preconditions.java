/*
 * Returns the argument unchanged, or logs an error and throws AppError with a fixed code when the
 * argument is null.
 */
package com.qm.calendar.support;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.logging.AppLogger;

public final class Preconditions {
    public static <T> T checkNotNull(T t) {
        if (t == null) {
            AppLogger.logError("Object ---> NULL From KMPreconditions");
            throw new AppError("KM_ERROR_DATA_ERROR");
        }
        return t;
    }
}
