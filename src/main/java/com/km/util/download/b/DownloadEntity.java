/*
 * Holds a mutable snapshot of one download's state: identity, URL, file names and paths, status,
 * byte counts, display text and error cause. The fields are public, so the setters and getters are
 * only one of two ways to reach the same values. DownloadListener2 builds a new instance for each
 * library callback, and toString dumps every field for logging.
 */
package com.km.util.download.b;

public class DownloadEntity {

    /**
     * May be the task id after DownloadListener2's TaskIdConverter has mapped it, so it need not
     * equal the library's own task id.
     */
    public int id;
    public String url;
    public String filename;
    /**
     * Holds a FileDownloadStatus value, either looked up from the downloader or forced to
     * completed by DownloadListener2.
     */
    public int status;/** 下载状态 **/
    /**
     * Formatted as sofar/total in SI units, e.g. 1500 and 3000 bytes give 1.5 kB/3.0 kB.
     */
    public String progressStatus; /** 显示用的进度状态 **/

    /** 长度 **/
    public long contentLength;
    /** 当前进度 **/
    public long currentOffset;

    /** 目录路径 **/
    public String saveDirectoryPath;
    /** 存储路径 **/
    public String savePath;

    /**
     * Copied from the task's error cause by DownloadListener2 for every event, not only errors.
     */
    public Throwable realCause;/** 完成下载相关联的异常 **/

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setRealCause(Throwable realCause) {
        this.realCause = realCause;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setSaveDirectoryPath(String saveDirectoryPath) {
        this.saveDirectoryPath = saveDirectoryPath;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public String toString() {
        // The newline after status splits the dump across two log lines.
        return "KMDownloadEntity{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", filename='" + filename + '\'' +
                ", status=" + status + "\n" +
                ", progressStatus=" + progressStatus +
                ", contentLength=" + contentLength +
                ", currentOffset=" + currentOffset +
                ", saveDirectoryPath='" + saveDirectoryPath + '\'' +
                ", savePath='" + savePath + '\'' +
                ", realCause='" + realCause + '\'' +
                '}';
    }
}
