// Stand-in for the image.cache.util helper (not served): Fresco's bitmap memory-cache limits from the memory class.
package image.cache.util;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImageMemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    private static final int MB = 1024 * 1024;

    private final ActivityManager activityManager;

    public ImageMemoryCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    /**
     * Decoded bitmaps may take a quarter of the app's heap (the memory class, in MB), at most 64 MB; one bitmap at
     * most an eighth of that, and bitmaps waiting for eviction a quarter.
     */
    @Override
    public MemoryCacheParams get() {
        int size = Math.min(activityManager.getMemoryClass() * MB / 4, 64 * MB);
        return new MemoryCacheParams(size, 256, size / 4, 64, size / 8);
    }
}
