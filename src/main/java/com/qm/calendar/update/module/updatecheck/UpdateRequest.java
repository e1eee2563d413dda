package com.qm.calendar.update.module.updatecheck;

/**
 * The update check's request, sent as the data of a KMRequestBody; the field names are the keys
 * the update server reads.
 */
public class UpdateRequest {
    private String appkey;
    private String channel;
    private String version;
    private String user_version;
    private String old_md5;
    private String type;
    private String authkey;
    private String sign;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUser_version(String user_version) {
        this.user_version = user_version;
    }

    public void setOld_md5(String old_md5) {
        this.old_md5 = old_md5;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
