/*
 * Response body for the config request, with a nested data object holding app_id and partner_id
 * strings, read only through getters.
 */
package com.qm.calendar.news.model.net;

import com.qm.calendar.core.entity.IBaseNetEntity;

public class NewsConfigResponse implements IBaseNetEntity {
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {
    private String app_id;
    private String partner_id;

    public String getApp_id() {
      return app_id;
    }

    public String getPartner_id() {
      return partner_id;
    }
  }
}
