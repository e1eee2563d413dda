/*
 * Drives the home screen's update check. checkUpdate asks the model for an UpdateResult through
 * the core component's request composer. When the status is 2 and a response is present, it opens
 * the update dialog with the version, log, download url, file name, size and md5, and passes the
 * result's listed flag as the force-update option. Errors given to onError are dropped, so a
 * failed check shows nothing to the user.
 */
package com.qm.calendar.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeContract.HomeModel> implements HomeContract.HomePresenterContract {
    CalendarData holidayRepository;

    public HomePresenter(@NonNull HomeContract.HomeView view, @Nullable HomeContract.HomeModel homeModel) {
        super(view, homeModel);
    }


    @Override
    public void onError(Throwable e) {
        // Errors are ignored here.
    }

    @Override
    public void checkUpdate(int platform, String version) {
        coreComponent.getRequestComposer()
                .applyLifecycleWithError(view, this,
                        model.checkUpdate(platform, version))
                .subscribe(new ResultSubscriber<UpdateResult>() {
                    @Override
                    public void handleResult(UpdateResult result) {
                        // Every other status does nothing, and so does status 2 with a null
                        // response.
                        switch (result.getStatus()) {
                            // Status 2 carries an update to offer.
                            case 2:
                                if (result.getResponse() != null) {
                                    view.showUpdateDialog(result.getResponse().user_version, result.getResponse().updatelog,
                                            result.getResponse().downurl,
                                            result.getResponse().filename,
                                            result.getResponse().filesize,
                                            result.getResponse().md5, result.isListed());
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
