/*
 * Base repository that reads its application context from the AppDataManager once, at
 * construction, and keeps a model-side callback set through registerPresenterCallback.
 */
package com.qm.calendar.core.data;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.qm.calendar.core.view.MvpContract;

/**
 * 持有presenter回调的引用，在ON_DESTROY时移除观察者并释放mModuleManager
 */
public class BaseRepository<B extends MvpContract.Model> implements LifecycleObserver, MvpContract.Repository<B> {

    protected AppDataManager mModuleManager;

    protected Context mApplicationContext;

    protected B mPresenterCallback;

    public BaseRepository(AppDataManager moduleManager) {
        this.mModuleManager = moduleManager;
        // Needs a non-null manager with an Application; because the context is stored here, it
        // stays usable after onDestroy nulls mModuleManager.
        this.mApplicationContext = this.mModuleManager.getApplication().getApplicationContext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        this.mModuleManager = null;
    }

    public void registerPresenterCallback(B presenter) {
        // Replaces any earlier callback; passing null clears it.
        this.mPresenterCallback = presenter;
    }
}
