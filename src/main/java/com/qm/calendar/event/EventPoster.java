package com.qm.calendar.event;

import org.greenrobot.eventbus.c_2;

public class EventPoster {

    /**
     * Wraps code and payload in a single EventMessage before handing it to c_2.a().c.
     */
    public static <T> void post(int code, T payload) {
        c_2.a().c(new EventMessage<T>(code, payload));
    }

    /**
     * Fields are set only in the constructor, so receivers tell messages apart by code.
     */
    public static class EventMessage<T> {

        private int code;
        private T payload;

        public EventMessage(int code, T payload) {
            this.code = code;
            this.payload = payload;
        }

        public int getCode() {
            return code;
        }

        public T getPayload() {
            return payload;
        }

    }

}
