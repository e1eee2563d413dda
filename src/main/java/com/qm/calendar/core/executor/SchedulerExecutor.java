package com.qm.calendar.core.executor;

import c.a.m;

import java.util.concurrent.Executor;

/**
 * An Executor that also hands out the value from getScheduler to callers that need it.
 */
public interface SchedulerExecutor extends Executor {
    m getScheduler();
}
