/*
 * An Executor that can also supply an RxJava Scheduler through getScheduler.
 */
package com.qm.calendar.core.executor;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public interface SchedulerExecutor extends Executor {
    Scheduler getScheduler();
}
