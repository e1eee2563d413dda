package com.qm.calendar.news.entity;

/**
 * The content SDK's app id and ad position id from the ad configuration.
 */
public class ADConfigEntity {
    private final String appId;
    private final String adId;

    public ADConfigEntity(String appId, String adId) {
        this.appId = appId;
        this.adId = adId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdId() {
        return adId;
    }
}
