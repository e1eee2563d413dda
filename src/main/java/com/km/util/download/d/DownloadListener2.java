/*
 * Turns FileDownloader listener events into DownloadCallback calls. Each event handler logs first.
 * If a callback is set, it builds a fresh DownloadEntity from the task through buildEntity and
 * passes it to the matching callback method; with no callback, the event is only logged. The
 * shared state is the callback and an optional taskIdConverter, which no constructor sets, so ids
 * pass through unchanged unless package code assigns one.
 */
package com.km.util.download.d;

import com.km.util.download.b.DownloadEntity;
import com.km.util.download.c.TaskIdConverter;
import com.km.util.download.e.FileSizeFormatter;
import com.km.util.download.f.Logger;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * Description: { 细化参数 } 简化的下载接口，便于使用
 */
public class DownloadListener2 extends FileDownloadListener {

    /**
     * 下载信息回调
     **/
    DownloadCallback callback;

    public DownloadListener2() {
    }

    public DownloadListener2(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Package-private; when set, it maps the library's task id to the id stored in each entity.
     */
    TaskIdConverter taskIdConverter;

    /**
     * 根据参数，统一构造下载信息类
     *
     * @param task        下载任务
     * @param soFarBytes  现在多少
     * @param totalBytes  总共多少
     * @param completed 为 true 时状态固定为 FileDownloadStatus.completed
     * @return 下载的实体类
     */
    private DownloadEntity buildEntity(BaseDownloadTask task, long soFarBytes, long totalBytes, boolean completed) {
        DownloadEntity entity = new DownloadEntity();

        if (taskIdConverter != null) {
            entity.setId(taskIdConverter.convert(task.getId()));
        } else {
            entity.setId(task.getId());
        }
        entity.setUrl(task.getUrl());
        // Sizes are formatted in SI units; started, error, warn and completed pass 0 for both,
        // which gives 0 B/0 B.
        entity.setProgressStatus(
                FileSizeFormatter.formatSize(soFarBytes, true) + "/" + FileSizeFormatter.formatSize(totalBytes, true));
        entity.setFilename(task.getFilename());
        entity.setCurrentOffset(soFarBytes);
        entity.setContentLength(totalBytes);
        entity.setSavePath(task.getTargetFilePath());
        entity.setSaveDirectoryPath(task.getPath());
        // Only the completion callback passes true, so completed entities carry
        // FileDownloadStatus.completed instead of the looked-up status.
        if (completed) {
            entity.setStatus(FileDownloadStatus.completed);
        } else {
            // Status comes from the downloader's record for this URL and path, so it reflects the
            // library's state at callback time.
            entity.setStatus(FileDownloader.getImpl().getStatus(task.getUrl(), task.getPath()));
        }
        entity.setRealCause(task.getErrorCause());
        Logger.logVerbose(entity);
        Logger.logVerbose("------------------------------------------------------------------------");
        return entity;
    }

    @Override
    protected void started(BaseDownloadTask task) {
        Logger.logCaller();
        if (callback != null) {
            callback.onStarted(buildEntity(task, 0, 0, false));
        }
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.logCaller();
        if (callback != null) {
            callback.onPending(buildEntity(task, soFarBytes, totalBytes, false));
        }
    }

    /**
     * 下载异常出现
     *
     * @param task           下载的任务
     * @param throwable 异常
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {
        Logger.logCaller();
        if (callback != null) {
            // The throwable argument isn't forwarded; the callback sees the failure through
            // realCause, which buildEntity reads from task.getErrorCause().
            callback.onError(buildEntity(task, 0, 0, false));
        }
    }

    /**
     * 下载完毕的回调
     *
     * @param task 下载的任务
     */
    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.logCaller();
        if (callback != null) {
            // Passing true fixes the status to completed, but the byte counts are 0, so
            // contentLength and currentOffset say nothing about the file size here.
            callback.onCompleted(buildEntity(task, 0, 0, true));
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Progress calls Logger.log with the callback instead of logCaller; either way, logging
        // only runs when debugEnabled is set.
        Logger.log(callback);
        if (callback != null) {
            callback.onProgress(buildEntity(task, soFarBytes, totalBytes, false));
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Logger.logCaller();
        if (callback != null) {
            callback.onWarn(buildEntity(task, 0, 0, false));
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.logCaller();
        if (callback != null) {
            // Paused reports the byte counts the library supplies, like pending and progress do.
            callback.onPaused(buildEntity(task, soFarBytes, totalBytes, false));
        }
    }
}
