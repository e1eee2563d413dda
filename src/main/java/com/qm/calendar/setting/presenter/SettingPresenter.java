/*
 * Drives the setting screen in two steps. bindLifecycle shows a stored pending version, and
 * requestUpdateCheck maps each check status to the view. Each step subscribes to a model
 * Observable wrapped by coreComponent's request composer, passing the view and this presenter.
 * coreComponent is inherited and is set by SettingPresenterFactory after construction, so neither
 * method works before that binding.
 */
package com.qm.calendar.setting.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.R;
import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.setting.SettingContract.SettingModel;
import com.qm.calendar.setting.SettingContract.SettingPresenterContract;
import com.qm.calendar.setting.SettingContract.SettingView;
import com.qm.calendar.setting.model.UpdateState;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public class SettingPresenter extends BasePresenter<SettingView, SettingModel>
    implements SettingPresenterContract {
  public SettingPresenter(@NonNull SettingView view, @Nullable SettingModel settingModel) {
    super(view, settingModel);
  }

  @Override public void bindLifecycle() {
    coreComponent.getRequestComposer()
        .applyLifecycleWithError(view, this, model.loadUpdateState())
        .subscribe(new ResultSubscriber() {
          @Override public void handleResult(Object o) {
            // The Object-to-UpdateState cast holds only while loadUpdateState emits UpdateState.
            // Any other item would throw a ClassCastException here.
            handleUpdateState((UpdateState) o);
          }

          public void handleUpdateState(UpdateState updateState) {
            // Only a stored needUpdate of true changes the label. For example, needUpdate true
            // with nextVersion "3.0" calls showVersion("3.0").
            if (updateState.needUpdate) {
              view.showVersion(updateState.nextVersion);
            }
          }
        });
  }

  @Override public void requestUpdateCheck(int vercode, String vername) {
    coreComponent.getRequestComposer()
        .applyLifecycleWithError(view, this, model.checkUpdate(vercode, vername))
        .subscribe(new ResultSubscriber() {
          @Override public void handleResult(Object o) {
            handleUpdateResult((UpdateResult) o);
          }

          public void handleUpdateResult(UpdateResult result) {
            // status 1: request failed, 2: new version available, 3: already up to date
            switch (result.getStatus()) {
              case 2:
                // The dialog needs every response field, so a missing response silently skips it.
                // Unlisted status codes likewise change nothing.
                if (result.getResponse() != null) {
                  view.showUpdateDialog(result.getResponse().user_version,
                      result.getResponse().updatelog, result.getResponse().downurl,
                      result.getResponse().filename, result.getResponse().filesize,
                      result.getResponse().md5, result.isListed());
                }
                break;
              case 3:
                // showVersion("") wipes a label that bindLifecycle may have set, so a stale
                // pending version isn't shown next to the no-new-version message.
                view.showVersion("");
                view.showMessage(R.string.setting_no_new_version);
                break;
              case 1:
                view.showMessage(R.string.common_net_error_fail);
                break;
            }
          }
        });
  }

  @Override public void onError(Throwable e) {

  }
}
