/*
 * Sets ChannelPresenter's package-private gson field after the presenter is constructed.
 */
package com.qm.calendar.news.presenter;

import com.google.gson.Gson;

public final class ChannelPresenter_GsonInjector {
  public static void injectGson(ChannelPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
