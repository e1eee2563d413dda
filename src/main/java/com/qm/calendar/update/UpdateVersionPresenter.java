/*
 * Wraps each download in a DownloadCallback that turns the repository's events into calls on the
 * update view. Started reaches onDownloadStarted, completed reaches onUpdateReady, and an error
 * goes to the presenter's own onError with the entity's realCause. The other four events are
 * dropped, so the view sees no progress or pause. view and model are fields inherited from
 * BasePresenter.
 */
package com.qm.calendar.update;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.km.util.download.b.DownloadEntity;
import com.km.util.download.d.DownloadCallback;
import com.qm.calendar.app.base.BasePresenter;

public class UpdateVersionPresenter
    extends BasePresenter<UpdateVersionContract.UpdateVersionView, UpdateVersionContract.Repository>
    implements UpdateVersionContract.Presenter {

    public UpdateVersionPresenter(@NonNull UpdateVersionContract.UpdateVersionView view,
        @Nullable UpdateVersionContract.Repository repository) {
        super(view, repository);
    }

    @Override
    public void startDownload(String downloadUrl, String fileName) {
        model.download(downloadUrl, fileName, new DownloadCallback() {
            @Override
            public void onStarted(DownloadEntity entity) {
                view.onDownloadStarted();
            }

            @Override
            public void onPending(DownloadEntity entity) {
            }

            @Override
            public void onError(DownloadEntity entity) {
                // The qualified this is needed because the callback's own onError(DownloadEntity)
                // would otherwise shadow the presenter's onError.
                UpdateVersionPresenter.this.onError(entity.realCause);
            }

            @Override
            public void onCompleted(DownloadEntity entity) {
                // Only readiness is reported; the entity, with its save path, is not passed on.
                view.onUpdateReady();
            }

            @Override
            public void onProgress(DownloadEntity entity) {
            }

            @Override
            public void onWarn(DownloadEntity entity) {
            }

            @Override
            public void onPaused(DownloadEntity entity) {
            }
        });
    }
}
