/*
 * Presenter for channels. It loads both channel lists through the model, stores lists as JSON in
 * preferences, and reports whether a new default list differs from the stored one. The factory
 * must bind coreComponent and inject gson before any of these methods run. isChannelChanged reads
 * the same key that saveChannels writes, so it can only report a change if it is called before the
 * new list is saved.
 */
package com.qm.calendar.news.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.news.ChannelContract;
import com.qm.calendar.news.entity.ChannelEntity;

import java.lang.reflect.Type;
import java.util.List;

public class ChannelPresenter extends BasePresenter<ChannelContract.ChannelView, ChannelContract.ChannelModel>
    implements ChannelContract.ChannelPresenterContract {
  /**
   * Package-private so ChannelPresenter_GsonInjector can assign it after construction.
   */
  Gson gson;
  public ChannelPresenter(@NonNull ChannelContract.ChannelView channelView,
      @Nullable ChannelContract.ChannelModel channelModel) {
    super(channelView, channelModel);
  }

  @Override public void loadChannels() {
    coreComponent.getRequestComposer().applyLifecycleWithError(view, this, model.getChannels()).subscribeWith(new ResultSubscriber<List<List<ChannelEntity>>>() {
      @Override public void handleResult(List<List<ChannelEntity>> result) {
        handleChannels(result);
      }

      void handleChannels(List<List<ChannelEntity>> result) {
        // Index 0 is shown as the default list and index 1 as the recommended list, so the result
        // must hold at least two entries.
        view.showChannels(result.get(0), result.get(1));
      }
    });
  }

  @Override public void onError(Throwable t) {
    view.onError(t);
  }

  @Override public void saveChannels(List<ChannelEntity> defaultChannels, List<ChannelEntity> recommendChannels) {
    PreferencesHelper sp = coreComponent.getPreferences();
    // Both lists are written as JSON under the keys ChannelModule reads, so the next load returns
    // these lists rather than the bundled ones.
    sp.setString("SP_HOME_DEFAULT_CHANNEL", gson.toJson(defaultChannels));
    sp.setString("SP_HOME_RECOMMEND_CHANNEL", gson.toJson(recommendChannels));
  }

  @Override public boolean isChannelChanged(List<ChannelEntity> defaultNewChannels) {
    boolean changed = false;
    PreferencesHelper sp = coreComponent.getPreferences();
    String json = sp.getString("SP_HOME_DEFAULT_CHANNEL", "");
    Type type = new TypeToken<List<ChannelEntity>>() {
    }.getType();
    List<ChannelEntity> defaultOldChannels = gson.fromJson(json, type);
    // Lists of different sizes count as changed straight away. Otherwise ids are compared by
    // position, so a reorder also counts: old [1,2,3] against new [1,3,2] differs at index 1 and
    // returns true, while [1,2,3] against [1,2,3] returns false.
    if (defaultNewChannels.size() == defaultOldChannels.size()) {
      for (int i = 0; i < defaultNewChannels.size(); i++) {
        ChannelEntity channelNew = defaultNewChannels.get(i);
        ChannelEntity channelOld = defaultOldChannels.get(i);
        if (channelNew.getId() != channelOld.getId()) {
          changed = true;
          break;
        }
      }
    }
    else {
      changed = true;
    }
    return changed;
  }

}
