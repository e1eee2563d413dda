/*
 * Defines the view, presenter and model roles for two screens that share one update flow. The
 * presenter reads a stored update state and asks for an update check. The model returns both as
 * RxJava Observables. The view shows a version string, a message or an update dialog. The about-us
 * and setting interfaces have matching signatures.
 */
package com.qm.calendar.setting;

import io.reactivex.Observable;

import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.setting.model.UpdateState;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public interface SettingContract {

  interface AboutUsView extends MvpContract.MessageCallback {

    void showVersion(String version);
    /**
     * The presenters call this only when a check reports a new version and carries a non-null
     * response, passing its fields unchanged.
     */
    void showUpdateDialog(String versionName, String changeLog, String downloadUrl,
        String filename, String filesize, String md5, boolean isListed);
  }

  interface AboutUsPresenterContract extends MvpContract.ErrorCallback {

    void bindLifecycle();
    void requestUpdateCheck(int vercode, String vername);
  }

  interface AboutUsModel extends MvpContract.Repository {

    Observable<UpdateState> loadUpdateState();
    Observable<UpdateResult> checkUpdate(int vercode, String vername);
  }

  interface SettingView extends MvpContract.MessageCallback {

    void showVersion(String version);
    void showUpdateDialog(String versionName, String changeLog, String downloadUrl,
        String filename, String filesize, String md5, boolean isListed);
  }

  interface SettingPresenterContract extends MvpContract.ErrorCallback {

    void bindLifecycle();
    void requestUpdateCheck(int vercode, String vername);
  }

  interface SettingModel extends MvpContract.Repository {

    Observable<UpdateState> loadUpdateState();
    Observable<UpdateResult> checkUpdate(int vercode, String vername);
  }
}
