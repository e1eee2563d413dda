/*
 * Base dialog that strips the title and window background, inflates the subclass layout in
 * onCreate and binds ButterKnife. It then sizes the window to three quarters of the screen width
 * with wrapped height and calls initViews. The constructor casts the context to Activity, so it
 * must be given an Activity.
 */
package com.qm.calendar.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    /**
     * Simple name of the runtime subclass, not of BaseDialog.
     */
    public final String tag = this.getClass().getSimpleName();
    protected Activity activity;
    protected View contentView;

    public BaseDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Holo_Dialog);
    }

    @LayoutRes protected abstract int getLayoutId();

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(true);
        activity = (Activity) context;
    }

    protected WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // Example: a 1080 px wide display gives 1080 * 3 / 4 = 810 px; override this method to
        // size the dialog differently.
        params.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    protected void initDialog() {
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        // Must follow setContentView so the bound views can be found in the dialog window.
        ButterKnife.bind(this);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(adjustLayoutParams(getWindow().getAttributes()));
        initViews();
    }

    protected abstract void initViews();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }
}
