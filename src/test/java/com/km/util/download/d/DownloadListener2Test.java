/*
 * Checks that DownloadListener2 forwards each FileDownloader listener event to the matching
 * DownloadCallback method with an entity built from the task. The anonymous callback appends each
 * event name to events and keeps the latest entity in last, so the test asserts both the order of
 * calls and the entity's fields. The task is configured but never started, and the listener
 * methods are called directly.
 */
package com.km.util.download.d;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.km.util.download.b.DownloadEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadListener2Test {

    private final List<String> events = new ArrayList<>();
    private DownloadEntity last;

    private void record(String event, DownloadEntity entity) {
        events.add(event);
        last = entity;
    }

    @Test
    public void eachDownloadEventReachesItsCallbackWithTheTaskEntity() {
        // FileDownloader must be set up with a context before getImpl() builds tasks.
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app.apk").getPath();
        BaseDownloadTask task = FileDownloader.getImpl().create("http://localhost/files/app.apk").setPath(path);
        DownloadListener2 listener = new DownloadListener2(new DownloadCallback() {
            public void onStarted(DownloadEntity e) { record("started", e); }
            public void onPending(DownloadEntity e) { record("pending", e); }
            public void onError(DownloadEntity e) { record("error", e); }
            public void onCompleted(DownloadEntity e) { record("completed", e); }
            public void onProgress(DownloadEntity e) { record("progress", e); }
            public void onWarn(DownloadEntity e) { record("warn", e); }
            public void onPaused(DownloadEntity e) { record("paused", e); }
        });

        listener.started(task);
        listener.pending(task, 0, 2000000);
        listener.progress(task, 1500, 2000000);
        // 1500 bytes shows as 1.5 kB and 2000000 as 2.0 MB, so sizes use 1000-byte steps and one
        // decimal.
        assertEquals("1.5 kB/2.0 MB", last.getProgressStatus());
        assertEquals(1500, last.getCurrentOffset());
        assertEquals("http://localhost/files/app.apk", last.getUrl());
        assertEquals(path, last.getSavePath());
        listener.paused(task, 1500, 2000000);
        listener.warn(task);
        listener.error(task, new RuntimeException());
        listener.completed(task);
        // Read after completed, so this is the status left by the last event, not by the error
        // before it.
        assertEquals(-3, last.status);

        // Seven names, one per call above and in the same order, in ArrayList's bracketed form.
        assertEquals("[started, pending, progress, paused, warn, error, completed]", events.toString());
    }
}
