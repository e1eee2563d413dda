/*
 * Declares setup with the Application, a debug switch, and a check of a saved file against its URL
 * and MD5.
 */
package com.km.util.download.d;

import android.app.Application;

public interface DownloadInitializer {

    void init(Application app);

    void setDebug(boolean debug);

    boolean verifyFile(String savePath,String url,String md5);
}
