/*
 * Shows a full-screen, non-cancelable dialog that explains a permission need, with confirm and
 * cancel buttons. DialogBuilder copies the listeners and a PermissionHelper.DialogConfig into a
 * new dialog. onCreate inflates the layout and binds the views; show then plays entrance
 * animations and applies the config's button layout, message, confirm text and title. Either
 * button runs its listener, if any, and then dismisses. The tip texts join localized strings
 * around the app's label, with the wording picked by device manufacturer or by the config type.
 */
package com.km.util.e;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.km.util.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by DialogBuilder.build; a null listener leaves its button with just the dismiss
     * behaviour.
     */
    private ButtonListener onSubmitListener, onCancelListener;
    private Context context;
    /**
     * When null, show leaves the inflated layout's texts and both buttons unchanged.
     */
    private PermissionHelper.DialogConfig config;
    public PermissionDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
    }

    /**
     * Each tip is prefix + app label + suffix. Concatenating the Spanned results of Html.fromHtml
     * turns them into plain strings, so the markup is parsed but its styling is dropped. Xiaomi
     * and unlisted makers share the default pair, while 360 and OPPO get their own.
     */
    private String buildSettingsTips() {
        String manufacturer = Build.MANUFACTURER;//获取手机厂商
        String defaultTips = Html.fromHtml(
                context.getResources().getString(R.string.km_util_permission_eye_tips_settings_default)) + getAppName(context) + Html.fromHtml(
                context.getResources().getString(R.string.km_util_permission_eye_tips_settings));
        if (!TextUtils.isEmpty(manufacturer)) {
            // Compared exactly and case-sensitively against Build.MANUFACTURER.
            if (manufacturer.equals("Xiaomi")) {
                return defaultTips;
            } else if (manufacturer.equals("360")) {
                return Html.fromHtml(
                        context.getResources().getString(R.string.km_util_permission_eye_tips_settings_360)) + getAppName(context) + Html.fromHtml(
                        context.getResources().getString(R.string.km_util_permission_eye_tips_settings_360d));
            } else if (manufacturer.equals("OPPO")) {
                return Html.fromHtml(
                        context.getResources().getString(R.string.km_util_permission_eye_tips_settings_oppo1)) + getAppName(context) + Html.fromHtml(
                        context.getResources().getString(R.string.km_util_permission_eye_tips_settings_oppo));
            }
        }
        return defaultTips;
    }

    public interface ButtonListener {
        void onClick();
    }

    public View redGiftView;
    public View submitLine;
    public TextView networkTipsView, submitButton, cancelButton, titleView;
    public FrameLayout contentFrame;
    public View rootView;

    /**
     * Needs the root inflated in onCreate; only submit and cancel get this dialog as their click
     * listener.
     */
    private void bindViews(View view) {
        redGiftView = view.findViewById(R.id.view_dialog_km_red_gift);
        submitLine = view.findViewById(R.id.submit_line);
        networkTipsView = view.findViewById(R.id.network_tips_textview);
        submitButton = view.findViewById(R.id.submit);
        cancelButton = view.findViewById(R.id.cancel);
        titleView = view.findViewById(R.id.title_tv);
        contentFrame = view.findViewById(R.id.view_dialog_km_framelayout);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private String buildSysSettingsTips() {
        return Html.fromHtml(
                context.getResources().getString(R.string.km_util_permission_sys_tips_settings_default)) + getAppName(context)
                + Html.fromHtml(context.getResources().getString(R.string.km_util_permission_sys_tips_settings));
    }

    /**
     * Returns null when the package cannot be read.
     */
    public synchronized String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // loadLabel also reads a label given as a literal string, where labelRes is 0.
            appName = packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {

        }
        return appName;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the listener runs before dismiss, so it still sees the dialog
        // showing.
        if (v.getId() == R.id.submit) {
            if (onSubmitListener != null) {
                onSubmitListener.onClick();
            }
            dismiss();
        } else if (v.getId() == R.id.cancel) {
            if (onCancelListener != null) {
                onCancelListener.onClick();
            }
            dismiss();
        } else if (v.getId() == R.id.view_dialog_km_red_gift) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.km_util_permission_tips_dialog_layout, null);
        setContentView(rootView);

        bindViews(rootView);

        // Back presses and outside taps don't close the dialog; only the two buttons dismiss it.
        setCancelable(false);
        // Stretches the window to fill the screen, with a transparent background so the window
        // itself paints nothing behind the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show, Dialog runs onCreate, which binds
        // rootView and the other views used below.
        super.show();
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        // Fades the gift view in over 300 ms while the root plays the layout animation resource.
        redGiftView.startAnimation(fadeIn);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.km_util_permission_dialog_show_anim);
        rootView.startAnimation(animation);

        if (config != null) {
            // A single-button config hides cancel and its divider and swaps the submit button's
            // background drawable.
            if (config.isSingleButton()) {
                submitLine.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                submitButton.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.km_util_permission_selector_round_rb_white_right));
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }

            // Type 1 shows the manufacturer-specific settings tip, type 4 the system-settings tip,
            // and any other type the config message.
            if (config.getType() == 1) {
                networkTipsView.setText(buildSettingsTips());
            } else if (config.getType() == 4) {
                networkTipsView.setText(buildSysSettingsTips());
            } else {
                networkTipsView.setText(config.getMessage());
            }
            submitButton.setText(config.getConfirmText());
            // An empty or null title keeps the layout's own title text.
            if (!TextUtils.isEmpty(config.getTitle())) {
                titleView.setText(config.getTitle());
            }
        }
    }

    /**
     * Each build call creates a new dialog with the builder's current values; the config is only
     * read when show runs.
     */
    public static class DialogBuilder {
        private Context context;
        private ButtonListener onSubmitListener, onCancelListener;
        private PermissionHelper.DialogConfig config;
        public DialogBuilder(Context context) {
            this.context = context;
        }
        public DialogBuilder setConfig(PermissionHelper.DialogConfig config) {
            this.config = config;
            return this;
        }
        public DialogBuilder setOnSubmitListener(ButtonListener onSubmitListener) {
            this.onSubmitListener = onSubmitListener;
            return this;
        }
        public PermissionDialog build() {
            PermissionDialog dialog = new PermissionDialog(context);
            dialog.onSubmitListener = onSubmitListener;
            dialog.onCancelListener = onCancelListener;
            dialog.config = config;
            return dialog;
        }
    }
}
