/*
 * Resolves app directories, preferring app-specific external storage and falling back to internal
 * storage when external storage is unavailable. It tries to create each directory before returning
 * it.
 */
package com.qm.calendar.app.storage;

import android.content.Context;

import com.qm.calendar.core.data.DirectoryProvider;

import java.io.File;

public class AppStorageDirs implements DirectoryProvider {

    private Context context;
    public AppStorageDirs(Context context) {
        this.context = context;
    }

    public File getAppFilesDir() {
        // Null when external storage is not available; the methods below then use internal
        // storage.
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            return null;
        } else if (!file.exists()) {
            // The mkdirs result is not checked, so the returned directory may still not exist.
            file.mkdirs();
        }
        return file;
    }

    public File getAppCacheDir() {
        File file = context.getExternalCacheDir();
        if (file == null) {
            return null;
        } else if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * @return http缓存目录
     *  /mnt/sdcard/Android/data/<package name>/cache/http-cache
     */
    @Override public File getCacheDir() {
        File parent = getAppCacheDir();
        // Example: when the external cache is null, this resolves to the internal cache directory
        // plus http-cache.
        File file = new File(parent != null ? parent : context.getCacheDir(), "http-cache");
        if (file == null) {
            return null;
        } else if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * @return 用户文件缓存目录(需要自行区分具体内部子目录)
     *  /mnt/sdcard/Android/data/<package name>/cache/km-cache
     */
    @Override public File getFilesDir() {
        File parent = getAppCacheDir();
        File file = new File(parent != null ? parent : context.getCacheDir(), "km-cache");
        if (file == null) {
            return null;
        } else if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * @return apk目录
     */
    @Override public File getExternalFilesDir() {
        File parent = getAppFilesDir();
        // apk sits under the files directory, not under the cache directory used by the two
        // methods above.
        File file = new File(parent != null ? parent : context.getFilesDir(), "apk");
        if (file == null) {
            return null;
        } else if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
