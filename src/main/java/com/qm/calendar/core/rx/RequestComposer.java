/*
 * Composes RxJava request pipelines: work subscribes on a scheduler built from the TaskExecutor
 * and results are observed on the SchedulerExecutor's scheduler. The three apply methods differ in
 * what follows: plain error handling, binding to a view's lifecycle, or lifecycle binding plus an
 * error callback. doOnError only observes errors for the ErrorHandler, so they still reach the
 * subscriber. Completable work without results is handed to ResponseTransformer.
 */
package com.qm.calendar.core.rx;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.lifecycle.RxLifecycle;
import com.qm.calendar.core.view.MvpContract;

public class RequestComposer {

    private final TaskExecutor taskExecutor;
    private final SchedulerExecutor schedulerExecutor;
    private final ErrorHandler errorHandler;
    private final ResponseTransformer responseTransformer;

    public RequestComposer(TaskExecutor taskExecutor, SchedulerExecutor schedulerExecutor,
                           ErrorHandler errorHandler, ResponseTransformer responseTransformer) {
        this.taskExecutor = taskExecutor;
        this.schedulerExecutor = schedulerExecutor;
        this.errorHandler = errorHandler;
        this.responseTransformer = responseTransformer;
    }

    /**
     * Chains the task executor, the scheduler executor's scheduler and ErrorConsumer, so errors reach
     * handleError with no view callback.
     */
    public <R> Observable<R> applySchedulers(Observable<R> observable) {
        return observable.subscribeOn(Schedulers.from(taskExecutor))
                .observeOn(schedulerExecutor.getScheduler())
                .doOnError(ErrorConsumer.create(errorHandler));
    }

    /**
     * applyLifecycle itself throws IllegalArgumentException unless view is a LifecycleProvider,
     * since the lifecycle transformer is built before any subscription.
     */
    public <R> Observable<R> applyLifecycle(MvpContract.MessageCallback view, Observable<R> observable) {
        return observable.subscribeOn(Schedulers.from(taskExecutor))
                .observeOn(schedulerExecutor.getScheduler())
                .compose(RxLifecycle.bindToLifecycle(view))
                .doOnError(DefaultErrorConsumer.create(errorHandler));
    }

    /**
     * doOnError sits after observeOn, so handleErrorWithCallback and errorCallback run on the
     * observing scheduler's thread.
     */
    public <R> Observable<R> applyLifecycleWithError(MvpContract.MessageCallback view, MvpContract.ErrorCallback errorCallback, Observable<R> observable) {
        return observable.subscribeOn(Schedulers.from(taskExecutor))
                .observeOn(schedulerExecutor.getScheduler())
                .compose(RxLifecycle.bindToLifecycle(view))
                .doOnError(throwable -> errorHandler.handleErrorWithCallback(errorCallback, throwable));
    }

    /* 无返回值的请求，交由ResponseTransformer订阅 */
    public void subscribe(Completable observable) {
        responseTransformer.subscribe(observable);
    }
}
