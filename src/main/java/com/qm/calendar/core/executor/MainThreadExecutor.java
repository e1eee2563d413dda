/*
 * Gives callers the RxJava scheduler for Android's main thread through getScheduler. The
 * constructor is package-private, so instances come from code in this package, such as
 * MainThreadExecutorFactory.
 */
package com.qm.calendar.core.executor;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainThreadExecutor implements SchedulerExecutor {
    MainThreadExecutor() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Intentionally a no-op; work goes through the scheduler instead.
    }
}
