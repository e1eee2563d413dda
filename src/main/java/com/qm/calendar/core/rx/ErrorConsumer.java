package com.qm.calendar.core.rx;

import com.qm.calendar.core.error.ErrorHandler;

final class ErrorConsumer implements c.a.d.d_2 {
    private final ErrorHandler errorHandler;

    private ErrorConsumer(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    static c.a.d.d_2 create(ErrorHandler errorHandler) {
        return new ErrorConsumer(errorHandler);
    }

    @Override
    public void a(Object throwable) {
        // The cast is unchecked; only Throwable values may reach this consumer.
        errorHandler.handleError((Throwable) throwable);
    }
}
