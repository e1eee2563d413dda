/*
 * Supplies the default and recommended channel lists as Observables. On subscription each one
 * reads JSON from preferences, seeding that key from a raw resource the first time, and parses the
 * JSON with Gson. The gson field is set only after construction, by ChannelModule_GsonInjector.
 */
package com.qm.calendar.news.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qm.calendar.R;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseModule;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.support.AppUtils;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class ChannelModule extends BaseModule implements ChannelSource {
  /**
   * Package-private so ChannelModule_GsonInjector, in the same package, can assign it.
   */
  Gson gson;

  public ChannelModule(AppDataManager appDataManager) {
    super(appDataManager);
  }

  @Override public Observable<List<ChannelEntity>> getDefaultChannels() {
    // fromCallable defers the preference read and the parse until subscription, and runs them on
    // whichever thread subscribes.
    return Observable.fromCallable(() -> {
      PreferencesHelper sp = moduleManager.getPreferences();
      String json = sp.getString("SP_HOME_DEFAULT_CHANNEL", "");
      // On the first run the key is empty, so the bundled JSON is read and stored. Later calls
      // read preferences instead, including any list ChannelPresenter.saveChannels wrote under
      // this key.
      if (TextUtils.isEmpty(json)) {
        json = AppUtils.readRawResource(moduleManager.getApplication(), R.raw.default_channel);
        sp.commitString("SP_HOME_DEFAULT_CHANNEL", json);
      }
      // The anonymous TypeToken subclass keeps the generic List<ChannelEntity> type for Gson.
      Type type = new TypeToken<List<ChannelEntity>>() {
      }.getType();
      return gson.fromJson(json, type);
    });
  }

  @Override public Observable<List<ChannelEntity>> getRecommendChannels() {
    return Observable.fromCallable(() -> {
      PreferencesHelper sp = moduleManager.getPreferences();
      String json = sp.getString("SP_HOME_RECOMMEND_CHANNEL", "");
      // Same seed-then-read flow as the default list, with its own key and raw resource.
      if (TextUtils.isEmpty(json)) {
        json = AppUtils.readRawResource(moduleManager.getApplication(), R.raw.recommend_channel);
        sp.commitString("SP_HOME_RECOMMEND_CHANNEL", json);
      }
      Type type = new TypeToken<List<ChannelEntity>>() {
      }.getType();
      return gson.fromJson(json, type);
    });
  }
}
