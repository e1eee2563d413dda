/*
 * Behaves like DefaultErrorConsumer: each accepted value is cast to Throwable and passed to
 * ErrorHandler.handleError, with create as the only way to build one.
 */
package com.qm.calendar.core.rx;

import com.qm.calendar.core.error.ErrorHandler;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final ErrorHandler errorHandler;

    private ErrorConsumer(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    static Consumer create(ErrorHandler errorHandler) {
        return new ErrorConsumer(errorHandler);
    }

    @Override
    public void accept(Object throwable) {
        errorHandler.handleError((Throwable) throwable);
    }
}
