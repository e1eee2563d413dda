package com.qm.calendar.huangli;

import com.qm.calendar.core.view.MvpContract;

/**
 * The three roles declare nothing beyond their MvpContract base types.
 */
public interface HuangliContract {

    interface HuangliView extends MvpContract.View {
    }

    interface HuangliDataSource extends MvpContract.Model {

    }

    interface HuangliPresenter extends MvpContract.Presenter {
    }
}
