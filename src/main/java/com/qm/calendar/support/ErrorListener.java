/*
 * Callback that receives a failure together with the message text to show for it.
 */
package com.qm.calendar.support;

public interface ErrorListener {
    void onError(Throwable t, String showMessage);
}
