/*
 * Replaces any User-Agent header on each request with the configured value before passing the
 * request down the chain.
 */
package com.qm.calendar.app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class UserAgentInterceptor implements Interceptor {

  private String userAgent;

  public UserAgentInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    // Removing the header first leaves exactly one User-Agent, because addHeader on its own would
    // append a second.
    Request requestWithUserAgent = originalRequest.newBuilder()
        .removeHeader("User-Agent")
        .addHeader("User-Agent", userAgent)
        .build();
    return chain.proceed(requestWithUserAgent);
  }
}
