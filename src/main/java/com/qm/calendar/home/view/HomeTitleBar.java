/*
 * Title bar view that inflates home_title_bar into itself, binds the children with ButterKnife,
 * and offers methods that change their text, icon and visibility. Clicks on five child views go to
 * one OnTitleBarListener once setOnTitleBarListener wires them. Attaching to a window colours the
 * status bar view and turns dark status bar text off, which needs an Activity context.
 */
package com.qm.calendar.home.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.util.StatusBarHelper;
import com.qm.calendar.R;

public class HomeTitleBar extends KMBaseTitleBar {

    private OnTitleBarListener mOnTitleBarListener;

    @BindView(R.id.home_title_bar_status_bar)
    View mStatusBar;

    @BindView(R.id.home_title_bar_title)
    TextView mainTitle;

    @BindView(R.id.home_title_bar_sub_title)
    TextView subTitle;

    @BindView(R.id.home_title_bar_setting)
    View settingView;

    @BindView(R.id.home_title_bar_today)
    View todayView;

    @BindView(R.id.home_title_bar_main_view)
    View mainView;

    @BindView(R.id.home_title_bar_main_view_ic)
    View icView;

    @BindView(R.id.home_title_bar_title_icon)
    ImageView iconImage;

    @BindView(R.id.home_title_bar_calendar)
    View calendarView;

    public HomeTitleBar(Context context) {
        this(context,null);
    }

    public HomeTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other constructors delegate here, so inflation and binding happen once per instance.
     */
    public HomeTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.home_title_bar,this);
        // Must follow inflation; until it runs every bound field is null and the change methods
        // throw NullPointerException.
        ButterKnife.bind(this,layout);
    }

    public void changeCalendarButton(boolean show){
        calendarView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void changeIconImage(boolean show){
        // true picks app_bar_btn_more, false picks nav_ic_arrow_up.
        iconImage.setImageResource(show?R.drawable.app_bar_btn_more:R.drawable.nav_ic_arrow_up);
    }


    public void changeMainTitle(String text){
        mainTitle.setText(text);
    }

    public void changeSubTitle(String text){
        subTitle.setText(text);
    }

    /**
     * Only changeTodayButton can show the today view again; nothing here restores the subtitle or
     * the setting view.
     */
    public void changeToHuangliTitle(){
        subTitle.setVisibility(GONE);
        settingView.setVisibility(GONE);
        todayView.setVisibility(GONE);
    }

    /**
     * The flag is inverted: true hides here, whereas true shows in changeCalendarButton.
     */
    public void changeTodayButton(boolean hide){
        todayView.setVisibility(hide? View.GONE:View.VISIBLE);
    }

    /**
     * The lambdas use mOnTitleBarListener with no null check, so a null listener makes the next
     * click throw; the main view and the icon view both report onMainViewClick.
     */
    public void setOnTitleBarListener(OnTitleBarListener listener){
        mOnTitleBarListener = listener;
        todayView.setOnClickListener(v -> {
            mOnTitleBarListener.onTodayClick();
        });
        settingView.setOnClickListener(v -> {
            mOnTitleBarListener.onSettingClick();
        });
        mainView.setOnClickListener(v -> {
            mOnTitleBarListener.onMainViewClick();
        });
        icView.setOnClickListener(v -> {
            mOnTitleBarListener.onMainViewClick();
        });
        calendarView.setOnClickListener(v -> {
            mOnTitleBarListener.onCalendarClick();
        });
    }
    public interface OnTitleBarListener{

        void onTodayClick();

        void onSettingClick();

        void onMainViewClick();

        void onCalendarClick();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Throws ClassCastException if the bar's context is not an Activity.
        final Activity activity = (Activity) getContext();
        StatusBarHelper.setStatusBarColor(activity,mStatusBar,activity.getResources().getColor(R.color.color_primary));
        StatusBarHelper.setDarkStatusBarText(activity,false);
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public void setIsRemind(boolean remind) {

    }

    /**
     * The base class's title name is shown as the main title.
     */
    @Override
    public void setTitleBarName(String name) {
        changeMainTitle(name);
    }
}
