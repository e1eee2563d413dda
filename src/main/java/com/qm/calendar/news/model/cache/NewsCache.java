/*
 * Holds two string key constants, one for an ad id and one for an app id.
 */
package com.qm.calendar.news.model.cache;

public interface NewsCache {
  String NEWS_CONFIG_ADID = "MEMORY_AD_ID";
  String NEWS_CONFIG_APPID = "MEMORY_APP_ID";
}
