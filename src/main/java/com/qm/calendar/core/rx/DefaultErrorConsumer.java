package com.qm.calendar.core.rx;

import com.qm.calendar.core.error.ErrorHandler;

/**
 * Behaves like ErrorConsumer; applyLifecycle uses this one and applySchedulers uses the other.
 */
final class DefaultErrorConsumer implements c.a.d.d_2 {
    private final ErrorHandler errorHandler;

    private DefaultErrorConsumer(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    static c.a.d.d_2 create(ErrorHandler errorHandler) {
        return new DefaultErrorConsumer(errorHandler);
    }

    @Override
    public void a(Object throwable) {
        errorHandler.handleError((Throwable) throwable);
    }
}
