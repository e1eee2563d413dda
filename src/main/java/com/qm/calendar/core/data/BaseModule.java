package com.qm.calendar.core.data;

import android.arch.lifecycle.d_2;
import android.arch.lifecycle.f_2;
import android.arch.lifecycle.g;
import android.arch.lifecycle.n;

/**
 * 默认的LifecycleObserver
 */
public class BaseModule implements f_2 {

    protected AppDataManager moduleManager;

    public BaseModule(AppDataManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @n(a = d_2.a_2.ON_DESTROY)
    void onDestroy(g r) {
        r.getLifecycle().b(this);
        // After destroy moduleManager is null, so subclasses must not use it in later callbacks.
        this.moduleManager = null;
    }
}
