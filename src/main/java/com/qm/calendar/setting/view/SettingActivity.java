package com.qm.calendar.setting.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.app.base.SingleFragmentActivity;

/**
 * The settings rows. The update check runs through the SettingFragment it hosts, which holds the
 * injected presenter and writes the version back here.
 */
public class SettingActivity extends SingleFragmentActivity {

    TextView mSettingNowVersionText;
    View updateDot;
    private SettingFragment settingFragment;

    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.setting_title)).setInitialSuccess(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initViews() {
        showVersion("");
        super.initViews();
    }

    @Override
    protected Fragment createFragment() {
        settingFragment = new SettingFragment();
        return settingFragment;
    }

    /**
     * A pending version shows with the red dot; an empty one shows the installed version.
     */
    void showVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            mSettingNowVersionText.setText(getString(R.string.setting_now_version, packageInfo(this).versionName));
            updateDot.setVisibility(View.GONE);
        } else {
            mSettingNowVersionText.setText(getString(R.string.setting_new_version, version));
            updateDot.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_feedback_view:
                Navigator.sendEmail(this, null, (throwable, message) -> settingFragment.onError(throwable));
                break;
            case R.id.setting_version_update_view:
                settingFragment.checkUpdate();
                break;
            case R.id.setting_about_us_view:
                Navigator.startAboutUs(this);
                break;
        }
    }

    static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
