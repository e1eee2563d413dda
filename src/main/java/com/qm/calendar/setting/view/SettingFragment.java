/*
 * Settings screen fragment that passes requests to its presenter and shows the presenter's
 * results: version text goes to the hosting SettingActivity, and an available update opens the
 * update screen through Navigator. The presenter field is assigned from outside by
 * SettingFragmentInjector and has to be set before loadData or checkUpdate runs.
 */
package com.qm.calendar.setting.view;

import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;

import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseRxFragment;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.setting.SettingContract;

/**
 * Holds the settings presenter for SettingActivity and shows its results in the activity's rows.
 */
public class SettingFragment extends BaseRxFragment implements SettingContract.SettingView {

    SettingContract.SettingPresenterContract presenter;

    @Nullable
    @Override
    protected PageConfig createPageConfig() {
        return PageConfig.withTitle("").setHasTitleBar(false).setInitialSuccess(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        presenter.bindLifecycle();
    }

    void checkUpdate() {
        // Reads the installed package's version code and name; the presenter compares these
        // against the update server.
        PackageInfo info = SettingActivity.packageInfo(context);
        presenter.requestUpdateCheck(info.versionCode, info.versionName);
    }

    /**
     * The cast requires the host activity to be a SettingActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void showVersion(String version) {
        ((SettingActivity) getActivity()).showVersion(version);
    }

    @Override
    public void showUpdateDialog(String versionName, String changeLog, String downloadUrl,
        String filename, String filesize, String md5, boolean isListed) {
        Navigator.startUpdateVersion(context, versionName, changeLog, downloadUrl, filename,
            filesize, md5, isListed);
    }
}
