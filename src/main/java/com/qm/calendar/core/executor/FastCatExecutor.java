/*
 * Runs submitted tasks on a shared thread pool sized from the device's processor count. Its
 * threads are created by a counting factory, so each thread has its own name.
 */
package com.qm.calendar.core.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FastCatExecutor implements TaskExecutor {
    private final ThreadPoolExecutor executor;

    public FastCatExecutor() {
        int processorCount = Runtime.getRuntime().availableProcessors();
        // The core size is never below four: with 2 processors it is 4, and with 8 processors it
        // is 8. The maximum is twice the core size, and idle threads above the core size are
        // reclaimed after 10 seconds.
        int corePoolSize = Math.max(processorCount, 4);
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize * 2, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int threadCount = 0;

        @Override
        public synchronized Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "FastCat_" + threadCount++);
        }
    }
}
