/*
 * Sets the package-private gson field of a ChannelModule after it is constructed.
 */
package com.qm.calendar.news.module;

import com.google.gson.Gson;

public final class ChannelModule_GsonInjector {
  public static void injectGson(ChannelModule instance, Gson gson) {
    instance.gson = gson;
  }
}
