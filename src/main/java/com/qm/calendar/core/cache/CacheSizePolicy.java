/*
 * Defines five preset cache sizes, each derived from the app's per-process heap limit and capped,
 * plus a level number that tags each preset. Every computeCacheSize reads
 * ActivityManager.getMemoryClass(), which is in megabytes, scales it by 1024 and a fixed fraction,
 * truncates the result to int and clamps it at an upper bound. The Context is needed only to reach
 * that system service.
 */
package com.qm.calendar.core.cache;

import android.app.ActivityManager;
import android.content.Context;

public interface CacheSizePolicy {
    int computeCacheSize(Context context);

    /**
     * Levels are 0 SMALL, 1 MEDIUM, 2 LARGE, 3 TINY and 4 MINI, so comparing levels does not
     * compare sizes.
     */
    int getLevel();

    public static final CacheSizePolicy LARGE_CACHE = new CacheSizePolicy() {
        @Override
        public int getLevel() {
            return 2;
        }

        @Override
        public int computeCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // With a 256 MB memory class this gives 0.005 × 256 × 1024 = 1310.72, truncated to
            // 1310 and clamped to 500; a 64 MB class gives 327, which stays under the cap.
            int size = (int) (0.005f * am.getMemoryClass() * 1024.0f);
            if (size >= 500) {
                size = 500;
            }
            return size;
        }
    };
    public static final CacheSizePolicy SMALL_CACHE = new CacheSizePolicy() {
        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int computeCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // This uses the same fraction and cap as MEDIUM_CACHE. At 64 MB: 0.002 × 64 × 1024 =
            // 131.07, which becomes 131, below the 150 cap.
            int size = (int) (0.002f * am.getMemoryClass() * 1024.0f);
            if (size >= 150) {
                size = 150;
            }
            return size;
        }
    };
    public static final CacheSizePolicy TINY_CACHE = new CacheSizePolicy() {
        @Override
        public int getLevel() {
            return 3;
        }

        @Override
        public int computeCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // TINY_CACHE and MINI_CACHE compute identical sizes and differ only in level. At 64 MB
            // the size is 52 (from 52.43); at 128 MB it is 104, clamped to 80.
            int size = (int) (0.0008f * am.getMemoryClass() * 1024.0f);
            if (size >= 80) {
                size = 80;
            }
            return size;
        }
    };
    public static final CacheSizePolicy MINI_CACHE = new CacheSizePolicy() {
        @Override
        public int getLevel() {
            return 4;
        }

        @Override
        public int computeCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int size = (int) (0.0008f * am.getMemoryClass() * 1024.0f);
            if (size >= 80) {
                size = 80;
            }
            return size;
        }
    };
    public static final CacheSizePolicy MEDIUM_CACHE = new CacheSizePolicy() {
        @Override
        public int getLevel() {
            return 1;
        }

        @Override
        public int computeCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int size = (int) (0.002f * am.getMemoryClass() * 1024.0f);
            if (size >= 150) {
                size = 150;
            }
            return size;
        }
    };
}
