/*
 * Holds the error payload of a network response as one nested errors object with code, title and
 * type strings.
 */
package com.qm.calendar.app.net;

import com.qm.calendar.core.entity.IBaseNetEntity;

public class BaseNetErrorEntity implements IBaseNetEntity {
    public static class NetErrors implements IBaseNetEntity {
        public String code;
        public String title;
        public String type;
    }

    public NetErrors errors;
}
