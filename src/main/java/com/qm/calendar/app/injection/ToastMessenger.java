/*
 * Shows short toast messages, from either a string resource or a literal string, and exposes a
 * request composer. Both showMessage methods post their work to a Handler on the main looper, so
 * the application and the message text are resolved when that task runs. Empty or null text
 * produces no toast.
 */
package com.qm.calendar.app.injection;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.view.MessageView;

import dagger.Lazy;

public class ToastMessenger implements MessageView {

  Lazy<Application> applicationProvider;

  Lazy<RequestComposer> requestComposerProvider;

  public ToastMessenger() {
  }

  @Override
  public RequestComposer getRequestComposer() {
    return requestComposerProvider.get();
  }

  @Override
  public void showMessage(@StringRes int messageResource) {
    // The toast is posted to the main thread, so any thread may call this.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(() -> {
      // The resource is looked up inside the posted task. An unknown id would throw on the main
      // thread at that point, not in the caller.
      String message = applicationProvider.get().getString(messageResource);
      if (!TextUtils.isEmpty(message)) {
        Toast.makeText(applicationProvider.get(), message, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  @Override
  public void showMessage(String message) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The lambda captures the string; a null or empty message is dropped without showing anything.
    mainHandler.post(() -> {
      if (!TextUtils.isEmpty(message)) {
        Toast.makeText(applicationProvider.get(), message, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }
}
