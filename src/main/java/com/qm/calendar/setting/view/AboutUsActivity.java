package com.qm.calendar.setting.view;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.setting.SettingContract;

public class AboutUsActivity extends BaseMvpActivity<SettingContract.AboutUsPresenterContract>
    implements SettingContract.AboutUsView {

    Application application;
    @BindView(R.id.about_us_version_text) TextView versionText;
    @BindView(R.id.about_us_update_dot) View updateDot;

    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.setting_about_us));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_about_us_activity;
    }

    @Override
    protected void initViews() {
        showVersion("");
    }

    @OnClick(R.id.about_us_update_view)
    public void onViewClicked(View view) {
        PackageInfo info = SettingActivity.packageInfo(application);
        presenter.requestUpdateCheck(info.versionCode, info.versionName);
    }

    @Override
    protected void loadData() {
        setLoadStatus(2);
        presenter.bindLifecycle();
    }

    @Override
    public void showVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            versionText.setText(getString(R.string.setting_now_version, SettingActivity.packageInfo(application).versionName));
            updateDot.setVisibility(View.GONE);
        } else {
            versionText.setText(getString(R.string.setting_new_version, version));
            updateDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdateDialog(String versionName, String changeLog, String downloadUrl,
        String filename, String filesize, String md5, boolean isListed) {
        Navigator.startUpdateVersion(context, versionName, changeLog, downloadUrl, filename,
            filesize, md5, isListed);
    }
}
