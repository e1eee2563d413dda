package com.qm.calendar.app.network;

import d.aa;
import d.ac;
import d.u;

import java.io.IOException;

public class UserAgentInterceptor implements u {

  private String userAgent;

  public UserAgentInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public ac a(u.a_2 chain) throws IOException {
    aa originalRequest = chain.a();
    // Every request passing through gets the configured User-Agent. HttpConfig installs this
    // interceptor only for a non-empty value.
    aa requestWithUserAgent = originalRequest.e()
        .b("User-Agent")
        .b("User-Agent", userAgent)
        .b();
    return chain.a(requestWithUserAgent);
  }
}
