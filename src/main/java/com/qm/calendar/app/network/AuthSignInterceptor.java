/*
 * OkHttp interceptor that acts only on requests to one fixed API host. It copies every parameter
 * from the ParamsSource into request headers, adds the auth token as an AUTHORIZATION header, and
 * appends a sign header computed over all of them. Requests to any other host are forwarded with
 * their headers unchanged.
 */
package com.qm.calendar.app.network;

import com.km.network.ParamsSource;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;

public class AuthSignInterceptor implements Interceptor {

  private ParamsSource paramsSource;

  public AuthSignInterceptor(ParamsSource params) {
    this.paramsSource = params;
  }

  /**
   * Exact host match: subdomains and every other host return false.
   */
  private boolean isApiRequest(Request request) {
    HttpUrl url = request.url();
    if (url != null && url.host() != null) {
      return "api.service.example".equals(url.host());
    }
    return false;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();
    if (isApiRequest(originalRequest)) {
      ConcurrentMap<String, String> params = paramsSource.getInfo();
      // TreeMap sorts keys by natural String order, so the signed string does not depend on how
      // the source map iterates.
      Map<String, String> signParams = new TreeMap<>();
      if (params != null) {
        Set<String> keys = params.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
          String key = keyIterator.next();
          String value = params.get(key);
          // addHeader appends rather than replaces, so any header of the same name already on the
          // request is kept next to the new value.
          requestBuilder.addHeader(key, value);
          signParams.put(key, value);
        }
      }
      String token = paramsSource.getAuthToken();
      requestBuilder.addHeader("AUTHORIZATION", token);
      signParams.put("AUTHORIZATION", token);
      // At this point signParams holds at least the AUTHORIZATION entry, so this branch always
      // runs.
      if (!signParams.isEmpty()) {
        StringBuffer sb = new StringBuffer();
        Set<String> keys = signParams.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
          String key = keyIterator.next();
          // Pairs are joined with no separator. For {AUTHORIZATION=t, uuid=u} the string is
          // "AUTHORIZATION=tuuid=u", because uppercase letters sort before lowercase ones.
          sb.append(key).append("=").append(signParams.get(key));
        }
        String sign = paramsSource.sign(sb.toString());
        requestBuilder.addHeader("sign", sign);
      }
    }
    return chain.proceed(requestBuilder.build());
  }
}
