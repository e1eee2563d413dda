/*
 * Dialog with a title, a subtitle, a description and a dismiss text; bindData fills the first
 * three, and tapping the dismiss text closes the dialog.
 */
package com.qm.calendar.calendar.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseDialog;

public class HuangliDetailDialog extends BaseDialog {

    @BindView(R.id.huangli_title_tv)
    TextView huangliTitleTv;
    @BindView(R.id.huangli_sub_title_tv)
    TextView huangliSubTitleTv;
    @BindView(R.id.huangli_des_tv)
    TextView huangliDesTv;
    @BindView(R.id.huangli_dismiss_tv)
    TextView huangliDismissTv;

    public HuangliDetailDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams attributes) {
        // The width is four fifths of the screen, so a 1080-pixel display gives 864 pixels, and
        // the height follows the content.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return attributes;
    }


    /**
     * Needs the three bound text views, so it must be called only after the dialog's layout has
     * been bound.
     */
    public void bindData(String title, String subTitle, String content) {
        huangliTitleTv.setText(title);
        huangliSubTitleTv.setText(subTitle);
        huangliDesTv.setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.huangli_detail_dialog;
    }

    @Override
    protected void setupViews() {
    }

    /**
     * Reached through the click listener that HuangliDetailDialog_ViewBinding attaches to the
     * dismiss text.
     */
    @OnClick(R.id.huangli_dismiss_tv)
    public void onViewClicked() {
        dismiss();
    }
}
