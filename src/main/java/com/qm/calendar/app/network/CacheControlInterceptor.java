/*
 * Network interceptor that rewrites the Cache-Control header of each response with a status below
 * 400, based on current connectivity. Error responses are returned unchanged.
 */
package com.qm.calendar.app.network;

import com.km.network.NetworkStatus;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class CacheControlInterceptor implements Interceptor {

  private NetworkStatus networkStatus;

  public CacheControlInterceptor(NetworkStatus networkStatus) {
    this.networkStatus = networkStatus;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    // The request is sent unchanged; only the response's headers are adjusted afterwards.
    Response originalResponse = chain.proceed(originalRequest);
    if (originalResponse.code() < 400) {
      // Otherwise responses may be served from the cache for up to a day.
      return originalResponse.newBuilder()
          .removeHeader("Pragma")
          .removeHeader("Cache-Control")
          .header("Cache-Control",
              networkStatus.isAvailable() ? originalRequest.cacheControl().toString() : "public, only-if-cached, max-stale=86400"
          ).build();
    }
    return originalResponse;
  }
}
