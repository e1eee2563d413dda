package com.qm.calendar.core.subscriber;

import io.reactivex.observers.DisposableObserver;

/* 将每个返回值交给handleResult处理，处理中的异常转交给onError(Throwable) */
public abstract class ResultSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T response) {
        // Exceptions from handleResult are not rethrown; they go to onError(Throwable), which does
        // nothing unless overridden.
        try {
            handleResult(response);
        } catch (Exception e) {
            onError(e);
        }
    }

    public abstract void handleResult(T t);

    @Override
    public void onError(Throwable throwable) {
        /* no code impl */
    }

    @Override
    public void onComplete() {
         /* no code impl */
    }
}
