/*
 * Key-value cache contract whose get and put may return null, with a factory that builds a Cache
 * from a CacheSizePolicy.
 */
package com.qm.calendar.core.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    public interface CacheFactory {
        @NonNull
        Cache create(CacheSizePolicy cacheSizePolicy);
    }
}
