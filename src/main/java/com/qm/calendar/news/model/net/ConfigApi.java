package com.qm.calendar.news.model.net;

import c.a.i_2;

import f.c.f_2;
import f.m;

public interface ConfigApi {

  /**
   * Relative path with no parameters; the response body carries an app ID and a partner ID.
   */
  @f_2(a = "api/adv/get-config")
  i_2<m<NewsConfigResponse>> getNewsConfig();
}
