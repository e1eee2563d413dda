/*
 * Fallback handler: each throwable is logged as an error, and the callback variant then passes
 * that same throwable to the error callback.
 */
package com.qm.calendar.core.error;

import com.qm.calendar.core.logging.AppLogger;
import com.qm.calendar.core.view.MvpContract;

public final class DefaultErrorHandler implements ErrorHandler {

    @Override
    public void handleErrorWithCallback(MvpContract.ErrorCallback callback, Throwable throwable) {
        handleError(throwable);
        callback.onError(throwable);
    }

    @Override
    public void handleError(Throwable throwable) {
        AppLogger.logError("Default Error --> " + throwable);
    }
}
