/*
 * Dispatches lifecycle events to a NewsPresenter: ON_CREATE calls onCreate, ON_DESTROY calls
 * onDestroy with the owner, and any other event, or an onAny pass, does nothing.
 */
package com.qm.calendar.news.presenter;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class NewsPresenter_LifecycleAdapter implements GeneratedAdapter {

    final NewsPresenter mReceiver;

    NewsPresenter_LifecycleAdapter(NewsPresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present, the call runs only if the logger approves it; without a
            // logger it always runs. The ON_CREATE branch below follows the same rule.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                mReceiver.onDestroy(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
