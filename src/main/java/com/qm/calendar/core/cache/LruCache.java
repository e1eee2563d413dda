/*
 * Bounded cache that drops least recently used entries once the summed entry size exceeds maxSize.
 * put adds the new entry's size, subtracts the size of any value it replaces, and then evicts from
 * the oldest end. Subclasses override sizeOf and onEntryEvicted to weigh entries and react to
 * removals.
 */
package com.qm.calendar.core.cache;

import android.support.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {
    /**
     * Access order (true) makes get and put move a key to the end, so iteration starts at the
     * least recently used entry.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(100, 0.75f, true);
    private int currentSize = 0;
    private final int initialMaxSize;
    private int maxSize;

    public LruCache(int maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    private void trimToMaxSize() {
        evict(maxSize);
    }

    @Override
    @Nullable
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    @Nullable
    public synchronized V put(K key, V value) {
        V previous;
        int itemSize = sizeOf(value);
        // An item at least as large as the whole budget is not stored. It is reported through
        // onEntryEvicted, any existing value for the key stays, and null is returned.
        if (itemSize >= maxSize) {
            onEntryEvicted(key, value);
            previous = null;
        } else {
            previous = map.put(key, value);
            if (value != null) {
                currentSize += sizeOf(value);
            }
            if (previous != null) {
                currentSize -= sizeOf(previous);
            }
            trimToMaxSize();
        }
        return previous;
    }

    protected synchronized void evict(int targetSize) {
        while (currentSize > targetSize) {
            Map.Entry<K, V> toRemove = map.entrySet().iterator().next();
            V value = toRemove.getValue();
            currentSize -= sizeOf(value);
            K key = toRemove.getKey();
            map.remove(key);
            onEntryEvicted(key, value);
        }
    }

    /**
     * The default weight is 1, so maxSize counts entries. An override must return the same size
     * for a value every time, because currentSize is adjusted by calling it again on put and on
     * eviction.
     */
    protected int sizeOf(V entry) {
        return 1;
    }

    protected void onEntryEvicted(K key, V value) {
    }
}
