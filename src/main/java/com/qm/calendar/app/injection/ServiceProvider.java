/*
 * Implements the app's data-manager interface by handing out preferences, network status, a
 * response transformer, a shared cache and dynamic proxies for service interfaces. getService and
 * getNamedService only wrap the interface in a java.lang.reflect.Proxy. The concrete
 * implementation is looked up or built by getOrCreateInstance, under this object's lock, each time
 * a proxied method runs, so no client is touched until a call is made. Both caches start null and
 * are created from cacheFactory on first demand, so ServiceProviderInjector must have set
 * cacheFactory and the Lazy fields before any proxied call or getCache.
 */
package com.qm.calendar.app.injection;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.internal.RxCache;

import com.km.network.NetworkStatus;
import com.km.network.client.ApiManager;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.cache.CacheSizePolicy;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.ResponseTransformer;

import retrofit2.Response;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import dagger.Lazy;
import dagger.internal.Preconditions;

/**
 * Hands out preferences, per-interface service proxies and two lazily created caches. Service
 * instances are built on first use and kept in the small cache, keyed by canonical class name
 * (after the client name for a named service).
 */
public class ServiceProvider implements AppDataManager {

  /**
   * Holds one implementation per key. It is created with the small size policy on first lookup and
   * read or written only inside the synchronized getOrCreateInstance methods.
   */
  private Cache<String, Object> instanceCache;

  /**
   * Separate cache returned by getCache and built with the large size policy; service instances
   * are never stored here.
   */
  private Cache<String, Object> memoryCache;

  /**
   * Package-private so ServiceProviderInjector can assign it; the wrapped ApiManager is resolved
   * on the first get() call.
   */
  Lazy<ApiManager> apiManagerProvider;

  Lazy<RxCache> rxCacheProvider;

  Application application;

  Cache.CacheFactory cacheFactory;

  Lazy<PreferencesHelper> storeProvider;

  Lazy<NetworkStatus> networkStatusProvider;

  Lazy<ResponseTransformer> responseTransformerProvider;


  public ServiceProvider() {
  }

  /**
   * Re-resolves the interface Method against the concrete class by name and parameter types.
   * getMethod finds only public methods and throws NoSuchMethodException if none matches, which
   * propagates out of the invocation handler.
   */
  private <T> Method resolveMethod(T object, Method method) throws NoSuchMethodException {
    return object.getClass().getMethod(method.getName(), method.getParameterTypes());
  }

  // Each call is forwarded to the cached service instance; Rx return values are deferred and scheduled.
  private <T> T createProxy(Class<T> service) {
    return (T) Proxy
        .newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
            (proxy, method, args) -> {
              Object res = null;
              // Only an exact Observable return type takes this branch. Subtypes and all other return
              // types are invoked directly on the caller's thread.
              if (method.getReturnType() == Observable.class) {
                // Defer postpones both the instance lookup and the real call until subscription.
                // That work runs on the single scheduler, and the Observable returned by the
                // implementation is then subscribed on the io scheduler.
                res = Observable.defer(
                        () -> {
                          Object obj = getOrCreateInstance(service);
                          Object resobj = resolveMethod(obj, method).invoke(obj, args);
                          return ((Observable) resobj)
                                  .subscribeOn(Schedulers.io());
                        }
                    )
                    .subscribeOn(Schedulers.single());
              } else {
                Object obj = getOrCreateInstance(service);
                res = resolveMethod(obj, method).invoke(obj, args);
              }
              return res;
            });
  }

  /**
   * Same dispatch as the unnamed overload, but implementations come from the client registered
   * under name, through getOrCreateInstance(name, service).
   */
  private <T> T createProxy(String name, Class<T> service) {
    return (T) Proxy
        .newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
            (proxy, method, args) -> {
              Object res = null;
              if (method.getReturnType() == Observable.class) {
                res = Observable.defer(
                        () -> {
                          Object obj = getOrCreateInstance(name, service);
                          Object resobj = resolveMethod(obj, method).invoke(obj, args);
                          return ((Observable) resobj)
                                  .subscribeOn(Schedulers.io());
                        }
                    )
                    .subscribeOn(Schedulers.single());
              } else {
                Object obj = getOrCreateInstance(name, service);
                res = resolveMethod(obj, method).invoke(obj, args);
              }
              return res;
            });
  }

  /**
   * Creates the cache on first use, then returns the stored implementation for the interface's
   * canonical name, or creates one from the default client and stores it. Because the method is
   * synchronized, two concurrent first calls cannot both create and store an instance.
   */
  private synchronized <T> T getOrCreateInstance(Class<T> service) {
    if (instanceCache == null) {
      instanceCache = cacheFactory.create(CacheSizePolicy.SMALL_CACHE);
    }
    // Throws NullPointerException with this message if the factory returned null.
    Preconditions.checkNotNull(instanceCache, "Cannot return null from a Cache.Factory#build(int) method");
    T t = (T) instanceCache.get(service.getCanonicalName());
    if (t == null) {
      t = apiManagerProvider.get().getClient().create(service);
      instanceCache.put(service.getCanonicalName(), t);
    }
    return t;
  }

  private synchronized <T> T getOrCreateInstance(String name, Class<T> service) {
    if (instanceCache == null) {
      instanceCache = cacheFactory.create(CacheSizePolicy.SMALL_CACHE);
    }
    Preconditions.checkNotNull(instanceCache, "Cannot return null from a Cache.Factory#build(int) method");
    // Each client name keeps its own instance, apart from the unnamed lookup's.
    String key = name + "/" + service.getCanonicalName();
    // Example: name "backup" and interface com.x.FooApi give the key "backup/com.x.FooApi", which
    // is distinct from the unnamed key "com.x.FooApi".
    T t = (T) instanceCache.get(key);
    if (t == null) {
      t = apiManagerProvider.get().getClient(name).create(service);
      instanceCache.put(key, t);
    }
    return t;
  }

  @Override
  public synchronized PreferencesHelper getPreferences() {
    return storeProvider.get();
  }

  @Override
  public synchronized <T> T getService(Class<T> service) {
    return createProxy(service);
  }

  @Override
  public synchronized <T> T getNamedService(String name, Class<T> service) {
    return createProxy(name, service);
  }

  @Override
  public Application getApplication() {
    return application;
  }

  @Override
  public boolean isNetworkAvailable() {
    return networkStatusProvider.get().isAvailable();
  }

  @Override
  public <T> ObservableTransformer<Response<T>, T> getRequestTransformer() {
    return responseTransformerProvider.get().transformer();
  }

  /**
   * Builds the large cache on the first call and returns that same instance on later calls.
   */
  @Override
  public Cache<String, Object> getCache() {
    if (memoryCache == null) {
      memoryCache = cacheFactory.create(CacheSizePolicy.LARGE_CACHE);
    }
    return memoryCache;
  }
}
