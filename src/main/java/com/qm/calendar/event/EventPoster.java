/*
 * Posts events on the default EventBus as an EventMessage that pairs an int code with a typed
 * payload. Subscribers receive EventMessage objects and tell events apart by code.
 */
package com.qm.calendar.event;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    /**
     * Wraps code and payload in a single EventMessage before handing it to EventBus.getDefault().post.
     */
    public static <T> void post(int code, T payload) {
        EventBus.getDefault().post(new EventMessage<T>(code, payload));
    }

    public static class EventMessage<T> {

        /**
         * Set only in the constructor and read only through getters, so a posted message's code
         * and payload field are never reassigned.
         */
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
