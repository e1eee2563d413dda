/*
 * Presenter for the news screen. It asks the model whether ads are enabled: if so it loads
 * channels for the view, otherwise it shows a no-config state. On ON_CREATE it registers with the
 * preferences helper, and on destroy it unregisters. While registered, a reported change to the
 * default channel key, which ChannelPresenter.saveChannels writes, reloads the channels.
 * NewsPresenter_LifecycleAdapter delivers both lifecycle calls.
 */
package com.qm.calendar.news.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.entity.ChannelEntity;

import java.util.List;

public class NewsPresenter extends BasePresenter<NewsContract.NewsView, NewsContract.NewsModel>
    implements PreferencesHelper.PreferenceChangeListener,
    NewsContract.NewsPresenterContract {
  /**
   * Kept from onCreate so that onDestroy unregisters from the same helper instance.
   */
  private PreferencesHelper preferences;

  public NewsPresenter(@NonNull NewsContract.NewsView newsView, @Nullable NewsContract.NewsModel newsModel) {
    super(newsView, newsModel);
  }

  @Override public void loadAdConfig() {
    coreComponent.getRequestComposer().applyLifecycleWithError(view, this,  model.getADConfig()).subscribeWith(new ResultSubscriber<Boolean>() {
      @Override public void handleResult(Boolean result) {
        handleAdEnabled(result);
      }

      void handleAdEnabled(Boolean result) {
        // true loads channels, while false shows the no-config view and leaves channels unloaded.
        if (result) {
          loadChannels();
        }
        else {
          view.showNoAdConfig();
        }
      }
    });
  }

  @Override
  public void onPreferenceChanged(PreferencesHelper sp, String key) {
    // Only the default channel key triggers a reload; the recommended key and every other key are
    // ignored.
    if ("SP_HOME_DEFAULT_CHANNEL".equals(key)) {
      //频道变更重新请求频道
      loadChannels();
    }
  }

  @Override
  public void onError(Throwable t) {
    view.showError(t);
  }

  public void loadChannels() {
    // Public so that both the ad check and the preference listener can trigger it. Each call
    // starts a new request.
    coreComponent.getRequestComposer().applyLifecycleWithError(view, this, model.getChannels()).subscribeWith(new ResultSubscriber<List<ChannelEntity>>() {
      @Override public void handleResult(List<ChannelEntity> result) {
        handleChannels(result);
      }

      void handleChannels(List<ChannelEntity> result) {
        view.showChannels(result);
      }
    });
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    preferences = coreComponent.getPreferences();
    preferences.registerListener(this);
  }

  @Override public void onDestroy(LifecycleOwner owner) {
    super.onDestroy(owner);
    // Depends on onCreate having set preferences; a destroy without a prior create would hit null.
    preferences.unregisterListener(this);
  }
}
