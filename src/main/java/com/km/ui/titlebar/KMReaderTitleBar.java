/*
 * A reader-screen title bar with a back button, a center title and one right-hand slot that shows
 * either text or an image button. onInit inflates and binds the views, and mRightType remembers
 * which right control setRightText or setRightResource chose. Both right click handlers forward
 * that type to onRightClick so the listener can tell them apart. On attach, the status-bar strip
 * takes the reader title-bar color.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.AppResources.Colors;
import com.km.ui.AppResources.Ids;
import com.km.ui.AppResources.Layouts;
import com.km.ui.util.StatusBarHelper;

public class KMReaderTitleBar extends KMBaseTitleBar {

    /**
     * Values of mRightType; EMPTY means neither right control has been chosen yet.
     */
    private static final int RIGHT_TYPE_EMPTY = -1;
    private static final int RIGHT_TYPE_TEXT = 1;
    private static final int RIGHT_TYPE_RESOURCE = 2;

    @BindView(Ids.root)
    LinearLayout mRootLayout;
    @BindView(Ids.tb_status_bar)
    View mStatusBar;
    @BindView(Ids.tb_navi_back)
    ImageButton mBack;
    @BindView(Ids.tb_center_name)
    TextView mCenterName;
    @BindView(Ids.tb_right_text)
    TextView mRightTextView;
    @BindView(Ids.tb_right_button)
    ImageButton mRightButton;

    /**
     * If onInit runs during superclass construction, the value it stores survives, since the field
     * has no initializer to reset it.
     */
    private int mRightType;

    public KMReaderTitleBar(Context context) {
        super(context);
    }

    public KMReaderTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMReaderTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public String getRightText() {
        // Reads the view even when the right slot is hidden or showing the image button.
        return mRightTextView.getText().toString();
    }

    @Override
    public void onInit(Context context) {
        View root = LayoutInflater.from(context).inflate(Layouts.km_ui_title_bar_reader_view, this);
        ButterKnife.bind(this, root);
        // Set after binding; until a setter runs, setRightVisibility has no control to act on.
        mRightType = RIGHT_TYPE_EMPTY;
    }

    @OnClick(Ids.tb_navi_back)
    void onLeftButtonClick(View view) {
        onLeftClick(view);
    }

    @OnClick(Ids.tb_right_text)
    void onRightTextClick(View view) {
        onRightClick(view, mRightType);
    }

    @OnClick(Ids.tb_right_button)
    void onRightButtonClick(View view) {
        onRightClick(view, mRightType);
    }


    public void setRightText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(VISIBLE);
        mRightButton.setVisibility(GONE);
        mRightType = RIGHT_TYPE_TEXT;
    }


    public void setRightVisibility(int visibility) {
        // Only the chosen control is touched; with RIGHT_TYPE_EMPTY the call does nothing.
        if (mRightType == RIGHT_TYPE_TEXT) {
            mRightTextView.setVisibility(visibility);
        } else if (mRightType == RIGHT_TYPE_RESOURCE) {
            mRightButton.setVisibility(visibility);
        }
    }

    public void setRightResource(int resource) {
        mRightButton.setBackgroundResource(resource);
        mRightButton.setVisibility(VISIBLE);
        // Showing one control hides the other, so after either setter only one right control is
        // visible.
        mRightTextView.setVisibility(GONE);
        mRightType = RIGHT_TYPE_RESOURCE;
    }

    @Override
    public void setTitleBarName(String title) {
        mCenterName.setText(title);
    }

    @Override
    public void setIsRemind(boolean isRemind) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unchecked cast; the bar must live in an Activity context.
        Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity, mStatusBar,
                activity.getResources().getColor(Colors.km_ui_title_bar_background_sub_primary_reader),
                activity.getResources().getColor(Colors.km_ui_title_bar_background_sub_primary_reader));

    }
}
