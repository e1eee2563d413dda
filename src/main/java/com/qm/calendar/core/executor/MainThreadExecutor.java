package com.qm.calendar.core.executor;

import android.support.annotation.NonNull;

import c.a.m;

/**
 * Package-private constructor, so instances come from MainThreadExecutorFactory.
 */
public class MainThreadExecutor implements SchedulerExecutor {
    MainThreadExecutor() {
    }

    @Override
    public m getScheduler() {
        return c.a.a.b.a_2.a();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Intentionally a no-op; work goes through the scheduler instead.
    }
}
