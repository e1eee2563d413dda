/*
 * Backs the about-us presenter. It reads the cached update flags from preferences and emits them
 * as a one-item Observable. Live checks go to UpdateCheckModule, and their results are returned as
 * they are.
 */
package com.qm.calendar.setting.model;

import io.reactivex.Observable;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.setting.SettingContract.AboutUsModel;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public class AboutUsRepository extends BaseRepository implements AboutUsModel {

  private UpdateCheckModule updateCheckModule;

  public AboutUsRepository(AppDataManager dataManager, UpdateCheckModule updateCheck) {
    super(dataManager);
    updateCheckModule = updateCheck;
  }

  @Override public Observable<UpdateState> loadUpdateState() {
    // Preferences are read when this method is called, not when the Observable is subscribed. With
    // nothing stored it yields UpdateState("", false), which the presenters ignore.
    boolean needUpdate = mModuleManager.getPreferences().getBoolean("SP_NEED_UPDATE", false);
    String nextVersion = mModuleManager.getPreferences().getString("SP_NEXT_VERSION", "");
    return Observable.just(new UpdateState(nextVersion, needUpdate));
  }

  @Override public Observable<UpdateResult> checkUpdate(int vercode, String vername) {
    return updateCheckModule.checkUpdate(vercode, vername);
  }
}
