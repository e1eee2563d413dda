package com.km.util.download.d;

import com.km.util.download.b.DownloadEntity;

/**
 * The download events that DownloadListener2 passes on, each with the task's entity.
 */
public interface DownloadCallback {

    void onStarted(DownloadEntity entity);

    void onPending(DownloadEntity entity);

    void onError(DownloadEntity entity);

    void onCompleted(DownloadEntity entity);

    void onProgress(DownloadEntity entity);

    void onWarn(DownloadEntity entity);

    void onPaused(DownloadEntity entity);
}
