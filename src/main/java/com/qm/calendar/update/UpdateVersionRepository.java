/*
 * Hands each download straight to FileDownloader. The target is fileName inside the directory
 * provider's external files directory, and the caller's DownloadCallback hears the task's events
 * through a DownloadListener2 wrapper.
 */
package com.qm.calendar.update;

import com.km.util.download.d.DownloadCallback;
import com.km.util.download.d.DownloadListener2;
import com.liulishuo.filedownloader.FileDownloader;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.core.data.DirectoryProvider;

import java.io.File;

/**
 * Downloads the release with FileDownloader into the app's apk directory.
 */
public class UpdateVersionRepository extends BaseRepository implements UpdateVersionContract.Repository {

    private final DirectoryProvider directoryProvider;

    public UpdateVersionRepository(AppDataManager dataManager, DirectoryProvider directoryProvider) {
        super(dataManager);
        this.directoryProvider = directoryProvider;
    }

    @Override
    public void download(String downloadUrl, String fileName, DownloadCallback callback) {
        // For fileName app.apk the path is that directory plus /app.apk; a fileName containing
        // separators lands in a subdirectory.
        File file = new File(directoryProvider.getExternalFilesDir(), fileName);
        // start() returns at once, and the outcome reaches the callback later.
        FileDownloader.getImpl().create(downloadUrl)
            .setPath(file.getAbsolutePath())
            .setListener(new DownloadListener2(callback))
            .start();
    }
}
