package com.qm.calendar.news.model;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

import com.qm.calendar.core.data.BaseRepository_LifecycleAdapter;

/**
 * Routes lifecycle events to the destroy handlers of NewsListRepository and its base class.
 */
public class NewsListRepository_LifecycleAdapter implements GeneratedAdapter {
    final NewsListRepository receiver;

    NewsListRepository_LifecycleAdapter(NewsListRepository receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler listens for ON_ANY, so those calls end here.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // The base onDestroy runs before this class's clearAdData. A logger approves each name
            // once, so no handler runs twice; without a logger both always run.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                BaseRepository_LifecycleAdapter.dispatchOnDestroy(receiver, owner);
            }
            if (!hasLogger || logger.approveCall("clearAdData", 1)) {
                receiver.clearAdData();
            }
            return;
        }
    }
}
