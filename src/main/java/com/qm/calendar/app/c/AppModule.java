/*
 * Provides the app's shared objects: a configured Gson, a disk-backed RxCache that uses it, a
 * cache factory that picks a cache type by size level, the large shared cache, the response and
 * request pipeline objects, the base URL and calendar data. Each Dagger factory in this package
 * calls one of these methods and rejects a null result. ResponseTransformer takes the same
 * executors and error handler as RequestComposer, and RequestComposer also receives that
 * transformer as its fourth input.
 */
package com.qm.calendar.app.c;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.cache.CacheSizePolicy;
import com.qm.calendar.core.cache.LruCache;
import com.qm.calendar.core.cache.PrefixedCache;
import com.qm.calendar.core.data.DirectoryProvider;
import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.rx.ResponseTransformer;
import com.qm.calendar.support.CalendarData;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class AppModule {
    /**
     * When this is non-null, provideCacheFactory returns it instead of building its own factory.
     */
    private Cache.CacheFactory cacheFactory;

    /**
     * Built from the app files directory and a GsonSpeaker wrapping the injected Gson instance.
     */
    RxCache provideRxCache(DirectoryProvider directoryProvider, Gson gson) {
        // useExpiredDataIfLoaderNotAvailable(true) makes RxCache return stale stored data, not an
        // error, when the loader cannot supply fresh data.
        return new RxCache.Builder().
                useExpiredDataIfLoaderNotAvailable(true).
                persistence(
                        directoryProvider.getFilesDir(),
                        new GsonSpeaker(gson)
                );
    }

    Gson provideGson() {
        // serializeNulls writes null fields as JSON null instead of dropping them, and
        // enableComplexMapKeySerialization writes maps with object keys as key/value arrays
        // instead of using each key's toString.
        return new GsonBuilder().
                serializeNulls().
                enableComplexMapKeySerialization().
                create();
    }

    Cache.CacheFactory provideCacheFactory(final Application application) {
        // While the field is null, each call builds a new anonymous factory, so two calls yield
        // two distinct factories.
        return cacheFactory == null ? new Cache.CacheFactory() {
            @NonNull
            @Override
            public Cache create(CacheSizePolicy policy) {
                Cache cache;
                // Levels 2, 3 and 4 get a PrefixedCache, and any other level gets an LruCache,
                // both sized by the policy for this application. For example, a level-3 policy
                // yields a PrefixedCache, and a level-1 or level-5 policy yields an LruCache.
                switch (policy.getLevel()) {
                    case 2:
                    case 3:
                    case 4:
                        cache = new PrefixedCache<>(policy.computeCacheSize(application));
                        break;
                    default:
                        cache = new LruCache<>(policy.computeCacheSize(application));
                        break;
                }
                return cache;
            }
        } : cacheFactory;
    }

    Cache<String, Object> provideCache(Cache.CacheFactory cacheFactory) {
        // The cache type follows the LARGE_CACHE level through the switch above.
        return cacheFactory.create(CacheSizePolicy.LARGE_CACHE);
    }

    RequestComposer provideRequestComposer(final TaskExecutor taskExecutor,
                                           final SchedulerExecutor schedulerExecutor,
                                           ErrorHandler errorHandler,
                                           ResponseTransformer responseTransformer) {
        return new RequestComposer(taskExecutor, schedulerExecutor, errorHandler, responseTransformer);
    }

    ResponseTransformer provideResponseTransformer(TaskExecutor taskExecutor, SchedulerExecutor schedulerExecutor, ErrorHandler errorHandler) {
        return new ResponseTransformer(taskExecutor, schedulerExecutor, errorHandler);
    }

    String provideBaseUrl() {
        // The calendar.api.url system property overrides the built-in default, and because a
        // default is given, getProperty never returns null here.
        return System.getProperty("calendar.api.url", "https://api.example/");
    }

    CalendarData provideCalendarData() {
        return new CalendarData();
    }
}
