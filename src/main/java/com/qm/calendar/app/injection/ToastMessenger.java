package com.qm.calendar.app.injection;

import android.app.Application;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.view.MessageView;

public class ToastMessenger implements MessageView {

  dagger.Lazy<Application> applicationProvider;

  dagger.Lazy<RequestComposer> userProvider;

  public ToastMessenger() {
  }

  @Override
  public RequestComposer getCache() {
    return userProvider.get();
  }

  @Override
  public void showMessage(@StringRes int messageResource) {
    // A Handler built with no Looper argument uses the calling thread's Looper. Calling from a
    // thread without one throws, and the toast runs on the caller's thread.
    Handler mainHandler = new Handler();
    mainHandler.post(() -> {
      // The resource is resolved inside the posted task. An empty string shows no toast.
      String message = applicationProvider.get().getString(messageResource);
      if (!TextUtils.isEmpty(message)) {
        Toast.makeText(applicationProvider.get(), message, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  @Override
  public void showMessage(String message) {
    Handler mainHandler = new Handler();
    mainHandler.post(() -> {
      if (!TextUtils.isEmpty(message)) {
        Toast.makeText(applicationProvider.get(), message, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }
}
