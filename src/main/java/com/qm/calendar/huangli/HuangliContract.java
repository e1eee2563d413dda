/*
 * Declares empty view, data source and presenter roles that only inherit the MvpContract callback
 * and repository types.
 */
package com.qm.calendar.huangli;

import com.qm.calendar.core.view.MvpContract;

public interface HuangliContract {

    interface HuangliView extends MvpContract.MessageCallback {
    }

    interface HuangliDataSource extends MvpContract.Repository {

    }

    interface HuangliPresenter extends MvpContract.ErrorCallback {
    }
}
