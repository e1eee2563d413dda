/*
 * Wraps AndPermission for runtime permissions. request asks for permissions and routes the outcome
 * to a PermissionCallback as granted, denied or always denied. openSettingAndRetry opens the app's
 * permission settings and reports when the user comes back. hasPermissions checks current grants,
 * and buildRationaleMessage lists readable permission names in a localized message. DialogConfig
 * carries the options that PermissionDialog.show reads.
 */
package com.km.util.e;

import android.content.Context;
import android.text.TextUtils;

import com.km.util.R;
import com.km.util.download.f.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

/**
 * Description: { 权限帮助实现类 }
 */
public class PermissionHelper {

    /**
     *  用于通常权限的简易申请
     *
     * @param callback 申请权限回调
     * @param context 申请权限的上下文
     * @param permissions  申请权限的内容
     */
    public static void request(PermissionCallback callback, Context context, String... permissions) {
        // The Action instances are raw, so each onAction receives an Object and casts it to
        // List<String> before handling it.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action() {
                    // Passes on the granted list as AndPermission reports it; with a null
                    // callback, the result is dropped.
                    public void handleGranted(List<String> data) {
                        if (callback != null) {
                            callback.onGranted(data);
                        }
                    }

                    @Override
                    public void onAction(Object o) {
                        handleGranted((List<String>) o);
                    }
                })
                .onDenied(new Action() {
                    // onAlwaysDenied fires when at least one of them is permanently denied,
                    // onDenied otherwise: a callback gets one of the two.
                    public void handleDenied(List<String> data) {
                        // The check runs against the denied list, with the same context used for
                        // the request.
                        if (!AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            if (callback != null) {
                                callback.onDenied(data);
                            }
                        } else {
                            if (callback != null) {
                                // Lets the caller move on to settings, e.g. through
                                // openSettingAndRetry, since Android no longer shows its prompt
                                // for a permanently denied permission.
                                callback.onAlwaysDenied(data);
                            }
                        }
                    }

                    @Override
                    public void onAction(Object o) {
                        handleDenied((List<String>) o);
                    }
                })
                .start();
    }

    /**
     * Each granted or denied result reaches one of these methods; nothing is called when the
     * callback passed to request is null.
     */
    public interface PermissionCallback {
        void onGranted(List<String> data);
        void onDenied(List<String> data);
        void onAlwaysDenied(List<String> data);
    }

    /**
     * 打开手机系统设置权限管理界面
     *
     * @param callback 用于监听用户请求
     * @param context 跳转权限设置时需要的上下文
     */
    public static void openSettingAndRetry(SettingCallback callback, Context context) {
        Logger.logCaller();
        // The comeback action only reports the return, with requestCode fixed at 0; permissions
        // are not re-checked here, so hasPermissions can tell what changed.
        AndPermission.with(context)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        Logger.logCaller();
                        if (callback != null) {
                            // Runs on return from the settings screen, whatever the user changed
                            // there.
                            callback.onReturnFromSettings(0);
                        }
                    }
                })
                .start();
    }

    public interface SettingCallback {
        void onReturnFromSettings(int requestCode);
    }

    /**
     * 判断是否已成功的获取多个权限
     *
     * @param context 上下文信息
     * @param permissions 对应的权限
     * @return 是否已经成功的获取了对应的权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    public static String buildRationaleMessage(Context context, String... permissions) {
        List<String> list = Permission.transformText(context, permissions);
        // The readable names from Permission.transformText, joined one per line, fill the format
        // argument of the rationale string.
        return context.getString(R.string.km_util_permission_message_rationale, TextUtils.join("\n", list));
    }

    /**
     * title is not set by the constructor. getTitle returns null unless package code assigns it,
     * and the dialog then keeps its layout's title.
     */
    public static class DialogConfig {
        int type;// 1 厂商设置提示，4 系统设置提示，其他显示 message
        String title;
        String message;
        String confirmText;
        boolean cancelable;
        boolean singleButton;

        /**
         * Leaves title null; the other five values are stored as given.
         */
        public DialogConfig(int type, String message, String confirmText, boolean cancelable, boolean singleButton) {
            this.type = type;
            this.message = message;
            this.confirmText = confirmText;
            this.cancelable = cancelable;
            this.singleButton = singleButton;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isSingleButton() {
            return singleButton;
        }

        public String getMessage() {
            return message;
        }

        public String getConfirmText() {
            return confirmText;
        }
    }
}
