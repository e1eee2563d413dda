/*
 * Contract for handling throwables, either alone or while also notifying an error callback.
 */
package com.qm.calendar.core.error;

import com.qm.calendar.core.view.MvpContract;

public interface ErrorHandler {
    /**
     * 处理Throwable
     * */
    void handleErrorWithCallback(MvpContract.ErrorCallback callback, Throwable throwable);

    /**
     * 处理Throwable
     * */
    void handleError(Throwable throwable);
}
