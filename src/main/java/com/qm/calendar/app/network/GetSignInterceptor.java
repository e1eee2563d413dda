/*
 * OkHttp interceptor that signs GET requests. It gathers the URL's query parameters, sorts them by
 * name, joins them into one string, and appends the ParamsSource's signature as a sign query
 * parameter. Other methods, and GET requests without a query, are forwarded unchanged.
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

public class GetSignInterceptor implements Interceptor {

  private ParamsSource paramsSource;

  public GetSignInterceptor(ParamsSource params) {
    this.paramsSource = params;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();
    String method = originalRequest.method();
    switch (method) {
      case "GET":
        HttpUrl originalUrl = originalRequest.url();
        HttpUrl.Builder urlBuilder = originalUrl.newBuilder();
        // queryParameterNames is a set, so a repeated name counts once, and queryParameter returns
        // only its first value.
        Set<String> paramNames = originalUrl.queryParameterNames();
        Iterator<String> paramNameIterator = paramNames.iterator();
        if (paramNameIterator != null) {
          Map<String, String> signParams = new TreeMap<>();
          while (paramNameIterator.hasNext()) {
            String name = paramNameIterator.next();
            String value = originalUrl.queryParameter(name);
            // A parameter written without a value maps to null and is appended as the text null.
            signParams.put(name, value);
          }
          if (!signParams.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            Set<String> keys = signParams.keySet();
            Iterator<String> keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
              String key = keyIterator.next();
              // For the query ?b=2&a=1 the signed string is "a=1b=2".
              sb.append(key).append("=").append(signParams.get(key));
            }
            String sign = paramsSource.sign(sb.toString());
            urlBuilder.addQueryParameter("sign", sign);
          }
        }
        // For GET the URL is always rebuilt; when nothing was signed it comes out identical to the
        // original.
        requestBuilder.url(urlBuilder.build());
        break;
      default:
        break;
    }
    return chain.proceed(requestBuilder.build());
  }

}
