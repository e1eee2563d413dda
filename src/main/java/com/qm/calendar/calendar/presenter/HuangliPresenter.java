/*
 * Connects the Huangli view and model through BasePresenter, which receives both in the
 * constructor; the view must be non-null, while the model may be null.
 */
package com.qm.calendar.calendar.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.calendar.HuangliContract;

public class HuangliPresenter extends BasePresenter<HuangliContract.View, HuangliContract.Model> implements HuangliContract.Presenter {

    /**
     * 使用view和repository，构建Presenter
     *
     * @param view       负责UI显示的View
     * @param repository 负责数据源的Repository
     */
    public HuangliPresenter(@NonNull HuangliContract.View view, @Nullable HuangliContract.Model repository) {
        super(view, repository);
    }

    /**
     * Takes no action on a reported error, so nothing reaches the view.
     */
    @Override
    public void onError(Throwable e) {
    }
}
