/*
 * Presenter for the huangli screen. It only forwards its view and nullable data source to
 * BasePresenter and defines no requests of its own.
 */
package com.qm.calendar.huangli.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.huangli.HuangliContract;

/**
 * <br> ClassName:   HuangliPresenter
 * <br> Description: 黄历控制器
 */
public class HuangliPresenter extends BasePresenter<HuangliContract.HuangliView, HuangliContract.HuangliDataSource> implements HuangliContract.HuangliPresenter {
    public HuangliPresenter(@NonNull HuangliContract.HuangliView huangliView, @Nullable HuangliContract.HuangliDataSource huangliDataSource) {
        super(huangliView, huangliDataSource);
    }
    
    /**
     * Errors delivered to this presenter are dropped with no handling at all.
     */
    @Override
    public void onError(Throwable e) {
    }
}
