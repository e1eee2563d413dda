/*
 * Connects FileDownloader to the application and checks finished downloads. initialize makes a
 * service and calls init with the application context. setDebug turns FileDownloader's log and the
 * local Logger on or off together. verifyFile passes a file on its existence alone, or also on its
 * MD5 when one is given.
 */
package com.km.util.download.service;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.km.util.download.d.DownloadInitializer;
import com.km.util.download.f.Logger;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Sets up FileDownloader for the application, and checks downloaded files.
 */
public class KMDownloadService implements DownloadInitializer {

    public static DownloadInitializer initialize(Context context) {
        KMDownloadService service = new KMDownloadService();
        // The application context is used, so setup holds no reference to an activity.
        service.init((Application) context.getApplicationContext());
        return service;
    }

    @Override
    public void init(Application app) {
        FileDownloader.setup(app);
    }

    @Override
    public void setDebug(boolean debug) {
        FileDownloadLog.NEED_LOG = debug;
        Logger.debugEnabled = debug;
    }

    /**
     * The file at savePath exists and, when an MD5 is given, has that MD5 (in any case).
     */
    @Override
    public boolean verifyFile(String savePath, String url, String md5) {
        File file = new File(savePath);
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile()) {
            return false;
        }
        // With a null or empty MD5, no hashing is done and existence alone passes.
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks so a large file is never held in memory; read returns -1 at the
            // end, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            // The digest is lower-case hex, and the check ignores case, so an upper-case MD5 still
            // matches.
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            // Any read or digest error counts as a failed check.
            return false;
        }
    }
}
