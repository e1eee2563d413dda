package com.qm.calendar.core.rx;

import c.a.b_2;
import c.a.i_2;

import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.lifecycle.RxLifecycle;
import com.qm.calendar.core.view.MvpContract;

/**
 * Builds request chains from one task executor, one scheduler source and one error handler.
 */
public class RequestComposer {

    private final TaskExecutor service;
    private final SchedulerExecutor config;
    private final ErrorHandler errorHandler;
    private final ResponseTransformer responseTransformer;

    public RequestComposer(TaskExecutor service, SchedulerExecutor config,
                           ErrorHandler errorHandler, ResponseTransformer responseTransformer) {
        this.service = service;
        this.config = config;
        this.errorHandler = errorHandler;
        this.responseTransformer = responseTransformer;
    }

    /**
     * Chains the service executor, config's scheduler and ErrorConsumer, so errors reach
     * handleError with no view callback.
     */
    public <R> i_2<R> applySchedulers(i_2<R> observable) {
        return observable.b(c.a.i.a_2.a(service))
                .a(config.getScheduler())
                .a(ErrorConsumer.create(errorHandler));
    }

    /**
     * Same chain with the view's lifecycle binding added; a view that cannot be bound throws
     * before the chain is built.
     */
    public <R> i_2<R> applyLifecycle(MvpContract.MessageCallback view, i_2<R> observable) {
        return observable.b(c.a.i.a_2.a(service))
                .a(config.getScheduler())
                .a(RxLifecycle.bindToLifecycle(view))
                .a(DefaultErrorConsumer.create(errorHandler));
    }

    /**
     * Errors reach handleErrorWithCallback, so errorCallback is told of each failure along with
     * the handler's own handling.
     */
    public <R> i_2<R> applyLifecycleWithError(MvpContract.MessageCallback view, MvpContract.ErrorCallback errorCallback, i_2<R> observable) {
        return observable.b(c.a.i.a_2.a(service))
                .a(config.getScheduler())
                .a(RxLifecycle.bindToLifecycle(view))
                .a((c.a.d.d_2<Throwable>) throwable -> errorHandler.handleErrorWithCallback(errorCallback, throwable));
    }

    /* 无返回值的请求，交由ResponseTransformer订阅 */
    public void subscribe(b_2 observable) {
        responseTransformer.subscribe(observable);
    }
}
