/*
 * Shows an update dialog with the server's update log. Submit asks the presenter to download from
 * the URL and file name read out of the launching intent; cancel closes the dialog. An update type
 * of 1 makes the update forced: cancel and its divider are hidden, back is swallowed, and the
 * dialog stays open after the download starts. Clicks and back handling use the fields that
 * loadData fills from the intent.
 */
package com.qm.calendar.update.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.util.download.d.DownloadInitializer;
import com.km.util.download.service.KMDownloadService;
import com.km.util.text.TextUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.update.UpdateVersionContract;

public class UpdateVersionActivity extends BaseMvpActivity<UpdateVersionContract.Presenter>
    implements UpdateVersionContract.UpdateVersionView {

    @BindView(R.id.tv_version_update_log) TextView vUpdateLog;
    @BindView(R.id.btn_version_update_cancel) TextView cancelView;
    @BindView(R.id.version_update_line) View lineView;
    private int updateType;
    private String downloadUrl;
    private String fileName;
    private DownloadInitializer downloadService;

    /**
     * Packs the update details as extras and encodes forceUpdate as type 1 or 0; the Intent has no
     * target class, so the caller must set the component before starting it.
     */
    public static Intent newIntent(String downloadUrl, String fileName, String updateLog,
        String version, String file, String fileMd5, boolean forceUpdate) {
        Intent intent = new Intent();
        intent.putExtra("", downloadUrl);
        intent.putExtra("", fileName);
        intent.putExtra("", updateLog);

        intent.putExtra("", version);
        intent.putExtra("", file);
        intent.putExtra("", fileMd5);

        intent.putExtra("", forceUpdate ? 1 : 0);
        return intent;
    }

    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle("")
            .setSlidingPaneClosable(false)
            .setHasTitleBar(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initViews() {
        // Touches outside the dialog window do not close it, so a forced update can only proceed
        // through submit.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void loadData() {
        setLoadStatus(2);

        Intent intent = getIntent();
        if (intent != null) {
            downloadUrl = intent.getStringExtra("");
            fileName = intent.getStringExtra("");
            String updateLog = intent.getStringExtra("");
            // A missing type reads as -1, which behaves like an optional update.
            updateType = intent.getIntExtra("", -1);
            vUpdateLog.setText(TextUtil.format(updateLog, ""));
            // Forced updates (type 1) cannot be dismissed
            if (updateType == 1) {
                cancelView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                cancelView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Optional updates close the dialog once the download begins; forced ones keep it up.
     */
    @Override
    public void onDownloadStarted() {
        if (updateType != 1) {
            finish();
        }
    }

    @Override
    public void onUpdateReady() {

    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_version_update_submit, R.id.btn_version_update_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_version_update_submit:
                presenter.startDownload(downloadUrl, fileName);
                break;
            case R.id.btn_version_update_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Created once per activity instance and kept across later resumes.
        if (downloadService == null) {
            downloadService = KMDownloadService.initialize(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back on a forced update; otherwise the dialog finishes and the
        // key still reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (updateType == 1) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
