package com.qm.calendar.update;

import com.km.util.download.d.DownloadCallback;
import com.qm.calendar.core.view.MvpContract;

/**
 * Contract of the update screen: the presenter downloads the new release and tells the view when
 * the download has started and when the file is there.
 */
public interface UpdateVersionContract {

    interface UpdateVersionView extends MvpContract.MessageCallback {

        void onDownloadStarted();

        void onUpdateReady();
    }

    interface Presenter extends MvpContract.ErrorCallback {

        void startDownload(String downloadUrl, String fileName);
    }

    interface Repository extends MvpContract.Repository {

        void download(String downloadUrl, String fileName, DownloadCallback callback);
    }
}
