package com.qm.calendar.app.network;

import com.km.network.ParamsSource;

import d.aa;
import d.ac;
import d.t;
import d.u;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GetSignInterceptor implements u {

  private ParamsSource paramsSource;

  public GetSignInterceptor(ParamsSource params) {
    this.paramsSource = params;
  }

  @Override
  public ac a(u.a_2 chain) throws IOException {
    aa originalRequest = chain.a();
    aa.a_2 requestBuilder = originalRequest.e();
    // Only GET requests have their query signed. Other methods are rebuilt unchanged.
    String method = originalRequest.b();
    switch (method) {
      case "GET":
        t originalUrl = originalRequest.a();
        t.a_2 urlBuilder = originalUrl.p();
        Set<String> paramNames = originalUrl.m();
        Iterator<String> paramNameIterator = paramNames.iterator();
        if (paramNameIterator != null) {
          Map<String, String> signParams = new TreeMap<>();
          while (paramNameIterator.hasNext()) {
            String name = paramNameIterator.next();
            // A repeated parameter name collapses to one TreeMap entry, so only one of its values
            // is signed.
            String value = originalUrl.c(name);
            signParams.put(name, value);
          }
          // With no query parameters, no sign is added and the URL is rebuilt as it was.
          if (!signParams.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            Set<String> keys = signParams.keySet();
            Iterator<String> keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
              String key = keyIterator.next();
              // Sorted pairs are joined with no separator: ?b=2&a=1 signs "a=1b=2".
              sb.append(key).append("=").append((signParams.get(key)));
            }
            String sign = paramsSource.getDefaultValue(sb.toString());
            // The sign is appended after signing, so it is not part of the signed string. A "sign"
            // parameter already in the URL would be signed.
            urlBuilder.a("sign", sign);
          }
        }
        requestBuilder.a(urlBuilder.c());
        break;
      default:
        break;
    }
    aa postAuthRequest = requestBuilder.b();
    return chain.a(postAuthRequest);
  }

}
