/*
 * Holds the update server's reply as plain string fields; UpdateAppModule parses version as an
 * integer, splits need_update, and compares updatetype with "update".
 */
package com.qm.calendar.update.module.updatecheck;

import com.qm.calendar.core.entity.IBaseNetEntity;

public class UpdateResponse implements IBaseNetEntity {
    public String need_update;
    public String appkey;
    public String message;
    public String user_version;
    public String packname;
    public String downurl;
    public String channel;
    public String version;
    public String filename;
    public String filesize;
    public String updatelog;
    public String md5;
    public String updatetype;
}
