/*
 * Base lifecycle observer for modules that share an AppDataManager; its destroy hook ends the
 * module's use of that manager.
 */
package com.qm.calendar.core.data;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * 默认的LifecycleObserver
 */
public class BaseModule implements LifecycleObserver {

    protected AppDataManager moduleManager;

    public BaseModule(AppDataManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // After this, any subclass access to moduleManager sees null.
        this.moduleManager = null;
    }
}
