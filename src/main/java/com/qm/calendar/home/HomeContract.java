/*
 * Declares the home screen's MVP contract for update checks. The presenter and the model both take
 * a platform code and a version string, the model answers with an UpdateResult Observable, and the
 * view shows an update dialog with download details and a force-update flag.
 */
package com.qm.calendar.home;

import io.reactivex.Observable;

import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public interface HomeContract {
    interface HomeModel extends MvpContract.Repository {
        Observable<UpdateResult> checkUpdate(int platform, String version);

    }

    interface HomePresenterContract extends MvpContract.ErrorCallback {
        void checkUpdate(int platform, String version);

    }

    interface HomeView extends MvpContract.MessageCallback {
        void showUpdateDialog(String version, String content, String downloadUrl, String fileName, String size, String md5, boolean forceUpdate);

    }
}
