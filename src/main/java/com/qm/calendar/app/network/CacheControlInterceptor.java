package com.qm.calendar.app.network;

import com.km.network.NetworkStatus;

import d.aa;
import d.ac;
import d.u;

import java.io.IOException;

public class CacheControlInterceptor implements u {

  private NetworkStatus settings;

  public CacheControlInterceptor(NetworkStatus settings) {
    this.settings = settings;
  }

  @Override
  public ac a(u.a_2 chain) throws IOException {
    aa originalRequest = chain.a();
    ac originalResponse = chain.a(originalRequest);
    if (originalResponse.c() < 400) {
      // Otherwise responses may be served from the cache for up to a day.
      return originalResponse.i()
          .b("Pragma")
          .b("Cache-Control")
          .a("Cache-Control",
              settings.isAvailable() ? originalRequest.f().toString() : "public, only-if-cached, max-stale=86400"
          ).a();
    }
    return originalResponse;
  }
}
