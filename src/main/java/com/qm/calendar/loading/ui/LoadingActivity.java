/*
 * Full-screen start-up screen that requires storage read and write and phone-state permissions
 * before showing LoadingAdFragment. loadData either shows the fragment at once or requests the
 * permissions. A denial opens a dialog that asks again, and a permanent denial sends the user to
 * settings. This repeats until all permissions are held. openMain, called by the fragment, opens
 * home and finishes this screen.
 */
package com.qm.calendar.loading.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.km.util.e.PermissionDialog;
import com.km.util.e.PermissionHelper;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.loading.LoadingContract;

import java.util.List;

public class LoadingActivity extends BaseMvpActivity<LoadingContract.LoadingPresenterContract> implements LoadingContract.LoadingView {
    /**
     * hasPermissions checks the whole array, so one missing entry sends the screen down the
     * request path.
     */
    private final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getLayoutId() {
        return R.layout.loading_activity;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Set only on the request path. The dialog's plain retry reuses it, and that retry is reached
     * only from this callback's onDenied, so by then it has been set.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    @Override
    protected void loadData() {
        startOrRequestPermissions();
    }

    /**
     * 已有所需权限时直接展示启动界面，否则先申请权限
     */
    private void startOrRequestPermissions() {
        if (hasPermissions()) {
            showLoadingView();
        } else {
            permissionCallback = new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    showLoadingView();
                }

                @Override
                public void onDenied(List<String> permissionsDenied) {
                    showPermissionDialog(false);
                }

                @Override
                public void onAlwaysDenied(List<String> permissionsDeniedForever) {
                    showPermissionDialog(true);
                }
            };
            PermissionHelper.request(permissionCallback, context, permissions);
        }
    }

    /**
     * 是否有启动需要的所有权限
     *
     * @return boolean
     */
    private boolean hasPermissions() {
        return PermissionHelper.hasPermissions(context, permissions);
    }

    /**
     * 展示启动界面
     */
    public void showLoadingView() {
        showFragment(new LoadingAdFragment());
    }

    /**
     * 打开home界面
     */
    @Override
    public void openMain() {
        Navigator.startHome(context);
        // finish removes this screen, so pressing Back from home does not return to it.
        finish();
    }

    private void showFragment(Fragment fragment) {
        // replace swaps out whatever fragment the container holds, so a second call, such as after
        // returning from settings, leaves one fragment, not two.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loading_main_view, fragment)
                .commit();
    }

    /**
     * 显示授权的dialog
     *
     * @param jumpToSettings 是否跳转到设置页
     */
    public void showPermissionDialog(final boolean jumpToSettings) {
        // Showing a dialog on a finishing or destroyed activity fails. isDestroyed exists only
        // from API 17, and the version check comes first so it is never called on older releases.
        if (isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        String message = PermissionHelper.buildRationaleMessage(context, permissions);
        PermissionHelper.DialogConfig config;
        // Only the button text differs: settings for a permanent denial, OK otherwise.
        if (jumpToSettings) {
            config = new PermissionHelper.DialogConfig(-1, message, getString(R.string.common_setting), false, true);
        } else {
            config = new PermissionHelper.DialogConfig(-1, message, getString(R.string.common_ok), false, true);
        }

        new PermissionDialog.DialogBuilder(context)
                .setConfig(config).setOnSubmitListener(() -> {
            if (jumpToSettings) {
                PermissionHelper.openSettingAndRetry(new PermissionHelper.SettingCallback() {
                    @Override
                    public void onReturnFromSettings(int requestCode) {
                        // The permissions are checked again after returning from settings. If any
                        // is still missing, the settings dialog opens again, so the user cannot
                        // get past without granting them.
                        if (!hasPermissions()) {
                            showPermissionDialog(true);
                        } else {
                            showLoadingView();
                        }
                    }
                }, context);
            } else {
                // This asks again with the same callback, so another denial brings the same dialog
                // back.
                PermissionHelper.request(permissionCallback, context, permissions);
            }
        }).build().show();
    }

    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return new PageConfig.Builder().setLoadOnCreate(true).build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        // The flag is set before super.onCreate, so it is in place before the base class runs its
        // creation steps.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

}
