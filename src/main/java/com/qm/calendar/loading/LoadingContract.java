/*
 * Declares the loading screen's view, model and presenter interfaces; of the three, only the view
 * adds a method, openMain.
 */
package com.qm.calendar.loading;

import com.qm.calendar.core.view.MvpContract;

public interface LoadingContract {
    interface LoadingView extends MvpContract.MessageCallback {
        void openMain();
    }

    interface LoadingModel extends MvpContract.Repository {
    }


    interface LoadingPresenterContract extends MvpContract.ErrorCallback {
    }

}
