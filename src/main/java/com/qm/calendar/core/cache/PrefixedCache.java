/*
 * Routes String keys by prefix: keys beginning with "Keep=" go to an unbounded HashMap, and all
 * others go to an LruCache holding up to maxsize entries. Both paths synchronize on this wrapper,
 * and a null key throws NullPointerException from startsWith.
 */
package com.qm.calendar.core.cache;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class PrefixedCache<V> implements Cache<String, V> {
    // entries whose key starts with "Keep=" are never evicted
    private final Map<String, V> keptEntries = new HashMap<>();
    private final Cache<String, V> lruCache;

    public PrefixedCache(int maxsize) {
        this.lruCache = new LruCache<>(maxsize);
    }

    @Override
    @Nullable
    public synchronized V get(String key) {
        if (key.startsWith("Keep=")) {
            return keptEntries.get(key);
        }
        return lruCache.get(key);
    }

    @Override
    @Nullable
    public synchronized V put(String key, V value) {
        if (key.startsWith("Keep=")) {
            return keptEntries.put(key, value);
        }
        return lruCache.put(key, value);
    }
}
