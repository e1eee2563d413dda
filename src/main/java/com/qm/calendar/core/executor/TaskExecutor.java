/*
 * A marker subtype of Executor that adds no methods; FastCatExecutor implements it.
 */
package com.qm.calendar.core.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
