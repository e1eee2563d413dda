/*
 * RxJava error Consumer that casts each value to Throwable and passes it to
 * ErrorHandler.handleError; the private constructor leaves create as the only entry.
 */
package com.qm.calendar.core.rx;

import com.qm.calendar.core.error.ErrorHandler;

import io.reactivex.functions.Consumer;

final class DefaultErrorConsumer implements Consumer {
    private final ErrorHandler errorHandler;

    private DefaultErrorConsumer(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    static Consumer create(ErrorHandler errorHandler) {
        return new DefaultErrorConsumer(errorHandler);
    }

    @Override
    public void accept(Object throwable) {
        errorHandler.handleError((Throwable) throwable);
    }
}
