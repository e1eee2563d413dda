/*
 * Supplies the network layer's settings: the storage cache directory, a 20 MiB cache size and two
 * interceptor lists. getInterceptors returns the auth-sign interceptor and then the GET-sign
 * interceptor. getNetworkInterceptors returns the cache-control interceptor, preceded by a
 * User-Agent interceptor only when getUserAgent is non-empty. The constructor also registers the
 * params source with ParamsHolder.
 */
package com.qm.calendar.app.network;

import android.text.TextUtils;

import com.km.network.NetworkConfig;
import com.km.network.NetworkStatus;
import com.km.network.ParamsSource;
import com.km.network.config.ParamsHolder;
import com.qm.calendar.core.data.DirectoryProvider;

import okhttp3.Interceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HttpConfig implements NetworkConfig {

  private DirectoryProvider storage;

  private ParamsSource paramsSource;

  private NetworkStatus networkStatus;

  public HttpConfig(DirectoryProvider storage, ParamsSource params, NetworkStatus networkStatus) {
    this.storage = storage;
    this.paramsSource = params;
    this.networkStatus = networkStatus;
    ParamsHolder.init(params);
  }

  @Override
  public File getCacheDir() {
    return storage.getCacheDir();
  }

  @Override
  public Long getCacheSize() {
    // 20 × 1024 × 1024 = 20,971,520 bytes; the L suffix makes the final multiplication produce a
    // long.
    return 20 * 1024 * 1024L;
  }

  @Override
  public List<Interceptor> getNetworkInterceptors() {
    List<Interceptor> interceptors = new ArrayList<>();
    // The User-Agent interceptor is added only when getUserAgent returns non-empty text, which a
    // subclass can arrange by overriding it.
    if (!TextUtils.isEmpty(getUserAgent())) {
      interceptors.add(new UserAgentInterceptor(getUserAgent()));
    }
    interceptors.add(new CacheControlInterceptor(networkStatus));
    return interceptors;
  }

  @Override
  public List<Interceptor> getInterceptors() {
    List<Interceptor> interceptors = new ArrayList<>();
    // Auth signing runs first and GET signing second. Each adds its own sign, one as a header and
    // one as a query parameter.
    interceptors.add(new AuthSignInterceptor(paramsSource));
    interceptors.add(new GetSignInterceptor(paramsSource));
    return interceptors;
  }

  public String getUserAgent() {
    return "";
  }

}
