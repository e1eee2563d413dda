/*
 * A view that shows a message given either a string resource id or plain text, and that also
 * exposes a RequestComposer.
 */
package com.qm.calendar.core.view;

import android.support.annotation.StringRes;

import com.qm.calendar.core.rx.RequestComposer;

public interface MessageView {
    RequestComposer getRequestComposer();

    void showMessage(@StringRes int resId);

    void showMessage(String message);
}
