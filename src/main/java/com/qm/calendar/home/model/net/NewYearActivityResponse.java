/*
 * Maps a network response for the new-year activity. Its data object carries an image URL, a
 * schema path and a stat code. The outer class only exposes that object. The nested Data class has
 * a getter and a setter for each of its three fields.
 */
package com.qm.calendar.home.model.net;

import com.qm.calendar.core.entity.IBaseNetEntity;

/**
 * 新年活动 数据
 */
public class NewYearActivityResponse implements IBaseNetEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements IBaseNetEntity {
        public String img_url;

        public String schema_path;

        public String stat_code;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSchema_path() {
            return schema_path;
        }

        public void setSchema_path(String schema_path) {
            this.schema_path = schema_path;
        }

        public String getStat_code() {
            return stat_code;
        }

        public void setStat_code(String stat_code) {
            this.stat_code = stat_code;
        }
    }
}
