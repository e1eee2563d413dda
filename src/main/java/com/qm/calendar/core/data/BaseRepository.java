package com.qm.calendar.core.data;

import android.arch.lifecycle.d_2;
import android.arch.lifecycle.f_2;
import android.arch.lifecycle.g;
import android.arch.lifecycle.n;
import android.content.Context;

import com.qm.calendar.core.view.MvpContract;

/**
 * 持有presenter回调的引用，在ON_DESTROY时移除观察者并释放mModuleManager
 */
public class BaseRepository<B extends MvpContract.Model> implements f_2, MvpContract.View2<B> {

    protected AppDataManager mModuleManager;

    protected Context mApplicationContext;

    protected B mPresenterCallback;

    public BaseRepository(AppDataManager moduleManager) {
        this.mModuleManager = moduleManager;
        // The manager and its application must be non-null here; the cached application context is
        // kept after destroy.
        this.mApplicationContext = this.mModuleManager.getApplication().getApplicationContext();
    }

    @n(a = d_2.a_2.ON_DESTROY)
    void onDestroy(g r) {
        r.getLifecycle().b(this);
        // Only the manager is dropped; mApplicationContext and mPresenterCallback keep their
        // values after destroy.
        this.mModuleManager = null;
    }

    /**
     * Holds a single callback, so a second registration replaces the first.
     */
    public void registerPresenterCallback(B presenter) {
        this.mPresenterCallback = presenter;
    }
}
