/*
 * Shows a month calendar with the chosen day's lunar and almanac details, above a tabbed news
 * pager, all inside one vertical scroll container. Every date change, whether from a tap, the date
 * picker or the today button, reaches updateSelectedDate, which fills the title bar and the detail
 * card. The presenter delivers channels to showChannels, which creates the pager adapter on its
 * first call and sizes the pager to the window's content height. Scrolling past a threshold pins
 * the news list; pinNews and collapseNews animate through one shared OverScroller and two frame
 * runnables, and neither starts while that scroller is still running. A failed load is retried
 * after one second, and on API 21+ a network callback requests again when a connection appears
 * while no channels are shown and a load has failed.
 */
package com.qm.calendar.home.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.util.DensityUtil;
import com.km.ui.util.StatusBarHelper;
import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.km.util.text.TextUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseRxFragment;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.event.EventPoster;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.news.adapter.NewsChannelPagerAdapter;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.support.AppUtils;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.support.HuangliUtil;
import com.qm.calendar.support.LunarCalendarUtil;
import com.qm.calendar.support.NetworkHelper;
import com.qm.calendar.widget.StickHomeScrollView;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * presenter and lunarHelper are not assigned in this class, yet initViews calls both, so they must
 * be non-null before initViews runs.
 */
public class CalendarFragment extends BaseRxFragment implements CalendarContract.CalendarPageView {
    @BindView(R.id.calendar_main_view)
    CalendarView calendarView;
    @BindView(R.id.calendar_main_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_lunar_iv)
    ImageView calendarLunarIv;
    @BindView(R.id.calendar_lunar_day_tv)
    TextView calendarLunarDayTv;
    @BindView(R.id.calendar_huangli_date_tv)
    TextView calendarHuangliDateTv;
    @BindView(R.id.calendar_week_tv)
    TextView calendarWeekTv;
    @BindView(R.id.calendar_yi_tv)
    TextView calendarYiTv;
    @BindView(R.id.calendar_ji_tv)
    TextView calendarJiTv;
    @BindView(R.id.calendar_caishen_iv)
    ImageView calendarCaishenIv;
    @BindView(R.id.calendar_parent_rl)
    RelativeLayout calendarParentRl;
    @BindView(R.id.calendar_news_head)
    RelativeLayout newsHeadView;
    @BindView(R.id.calendar_tab_news)
    KMViewPagerSlidingTabStrip newsStripView;
    @BindView(R.id.calendar_vp_news)
    CustomViewPager newsViewPager;
    @BindView(R.id.calendar_root_view)
    RelativeLayout rootView;
    @BindView(R.id.sv_scroll_parent)
    StickHomeScrollView scrollParent;

    /**
     * Created in createTitleBar and wired in initTitleBar; updateTitle checks it for null because
     * a date can be selected before the title bar exists.
     */
    private HomeTitleBar homeTitleBar;
    CalendarContract.CalendarPresenterContract presenter;
    CalendarData lunarHelper;
    private NewsChannelPagerAdapter newsAdapter;
    private int selectedYear;
    /**
     * This is 1-based, as the calendar widget reports it. Every call that expects a
     * java.util.Calendar-style month gets selectedMonth - 1, for example 3 for April.
     */
    private int selectedMonth;
    private int selectedDay;
    private TimePickerView pickerView;
    /**
     * Indexed by dayGanzhi % 10 / 2 in updateSelectedDate, so all five entries are reachable and
     * no index goes past 4.
     */
    private int[] godImageIds = new int[]{
            R.drawable.home_image_god_northeast,
            R.drawable.home_image_god_west,
            R.drawable.home_image_god_north,
            R.drawable.home_image_god_east,
            R.drawable.home_image_god_south,
    };
    /**
     * Tracks the pager's selected page, so a tap on the tab that is already selected refreshes it
     * instead of switching pages.
     */
    private int newsPageIndex = 0;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private View contentView;
    private OverScroller scroller;
    private Handler handler;
    /**
     * Duration in milliseconds of both the pin and the collapse animations.
     */
    private int scrollDuration = 500;
    /**
     * Content-view height as last passed to setNewsPagerHeight, before the 88dp and status-bar
     * reduction; the layout listener compares each new height against it.
     */
    private int contentHeight = 0;
    /**
     * Starts at 1 and is only ever decremented, so showLoadError schedules at most one automatic
     * refresh over the fragment's life.
     */
    private int retryCount = 1;
    /**
     * 40.5dp in pixels, set in initViews. The pin threshold is the news pager's top minus this
     * value.
     */
    private int stickOffset;
    /**
     * Set by the scroll listener once the threshold is reached and cleared only when
     * collapseRunnable finishes. The title bar and HomeActivity's back handling branch on it.
     */
    private boolean newsPinned;
    /**
     * Set to false by showLoadError and never set back to true here; the network callback
     * refreshes only while it is false.
     */
    private boolean loadOk = true;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Drives the scroll back to the top one frame at a time, re-posting itself until the scroller
     * finishes. Only then is the news list unpinned and its current page settled on its first
     * visible item.
     */
    private Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollParent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                scrollParent.post(this);
            } else if (scroller.isFinished()) {
                newsAdapter.getCurrentFragment().scrollToFirstVisibleItem();
                newsPinned = false;
                newsViewPager.setScrollLeftRight(false);
                homeTitleBar.changeIconImage(true);
                homeTitleBar.changeCalendarButton(false);
            }
        }
    };
    /**
     * Runs the same frame loop as collapseRunnable but changes no state when it finishes. Pinning
     * happens in the scroll listener instead, once scrollY reaches the threshold.
     */
    private Runnable expandRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollParent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                scrollParent.post(this);
            }
        }
    };

    @Nullable
    @Override
    protected PageConfig createPageConfig() {
        // The base page gets a title bar, titled with the app name.
        return PageConfig.defaultConfig().setHasTitleBar(true).setTitle(getString(R.string.app_name));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_fragment;
    }

    /**
     * handler and scroller are created before any listener that uses them is attached. The almanac
     * data is loaded before the select listener is registered, because updateSelectedDate reads
     * day entries from lunarHelper.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        handler = new Handler();
        scroller = new OverScroller(context, new DecelerateInterpolator(2));
        lunarHelper.loadHuangli(context);
        // For example, at density 2.0 this is 81px.
        stickOffset = DensityUtil.dpToPx(context, 40.5f);
        calendarView.setSchemeDate(presenter.getHolidayMarkers());
        calendarParentRl.setOnClickListener(v -> {
            if (!AppUtils.isRepeatClick()) {
                AppUtils.reportEvent(context, "home_todaycalendar_click");
                // The detail page gets the 0-based month. The isRepeatClick check drops a tap that
                // follows too closely on another.
                Navigator.startHuangliDetail(context, selectedYear, selectedMonth - 1, selectedDay, true);
            }
        });

        homeTitleBar.setFocusable(true);
        homeTitleBar.setFocusableInTouchMode(true);
        homeTitleBar.requestFocus();

        // Every selection goes to updateSelectedDate, whatever the value of isClick. Dates out of
        // range are ignored.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                updateSelectedDate(calendar);
            }
        });

        initPicker(context);

        // Sideways paging stays off until the list is pinned. The scroll listener turns it on, and
        // collapseRunnable turns it off again.
        newsViewPager.setScrollLeftRight(false);
        newsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                newsPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap on the tab that is already current reloads that page; a tap on any other tab is
        // left to the strip.
        newsStripView.setOnItemClickCallBack(position -> {
            if (newsAdapter != null && newsPageIndex == position) {
                newsAdapter.refreshCurrent();
            }
        });

        scrollParent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This is the same threshold pinNews scrolls to, so a completed pin scroll
            // always triggers pinning.
            if (scrollY >= newsViewPager.getTop() - stickOffset) {
                // news list reached the top: pin it and reset the calendar
                handler.post(() -> {
                    // This is posted again for every scroll event at or past the threshold, so
                    // these calls can run many times while the list stays pinned.
                    newsHeadView.setVisibility(View.VISIBLE);
                    newsPinned = true;
                    newsViewPager.setScrollLeftRight(true);
                    homeTitleBar.changeIconImage(false);
                    calendarView.scrollToCurrent();
                    homeTitleBar.changeCalendarButton(true);
                });
            } else {
                // Below the threshold, only an increasing scrollY hides a visible head view;
                // scrolling back up leaves it as it is.
                int dy = scrollY - oldScrollY;
                if (dy > 0 && newsHeadView.getVisibility() == View.VISIBLE) {
                    handler.post(() -> newsHeadView.setVisibility(View.GONE));
                }
            }
        });
        // From wherever scrolling stopped, pinNews animates to the pin threshold, unless an
        // animation is already running.
        scrollParent.setOnScrollEnd(() -> pinNews());
    }

    @Override
    protected void loadData() {
        // The base class's load status is set before any request is made.
        setLoadStatus(2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Refreshes only when no adapter exists yet (no channels shown), the fragment
                    // is still attached, and an earlier load failed.
                    if (newsAdapter == null && !detached && !loadOk) {
                        presenter.refresh();
                    }
                }
            };
            NetworkHelper.registerNetworkCallback(context, networkCallback);
        }
        // The first request is made on every platform level; the callback above only adds retries
        // on reconnect.
        presenter.refresh();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        homeTitleBar.setOnTitleBarListener(new HomeTitleBar.OnTitleBarListener() {
            @Override
            public void onTodayClick() {
                calendarView.scrollToCurrent();
            }

            @Override
            public void onSettingClick() {
                if (!AppUtils.isRepeatClick()) {
                    Navigator.startSettings(context);
                }
            }

            @Override
            public void onMainViewClick() {
                // When the list is pinned, the main title collapses it. Otherwise it opens the
                // picker at the selected date, with a 0-based month, posted to run after the
                // current click.
                if (newsPinned) {
                    collapseNews();
                } else {
                    new Handler().post(() -> pickerView.show(selectedYear, selectedMonth - 1, selectedDay));
                }
            }

            @Override
            public void onCalendarClick() {
                // The calendar button is shown only while the list is pinned, so this always
                // undoes a pin.
                collapseNews();
            }
        });
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        homeTitleBar = new HomeTitleBar(context);
        return homeTitleBar;
    }

    public TimePickerView getPickerView() {
        return pickerView;
    }

    /**
     * java.util.Calendar months are 0-based, so the range runs from 1 January 1901 to 31 December
     * 2099.
     */
    private void initPicker(Context context) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pickerView = new TimePickerBuilder(context, (date, v1) -> {
            // The picked Date is split into fields, and its month is passed 1-based to the
            // calendar widget; for example, a March pick has MONTH 2 and is passed as 3.
            new Handler().post(() -> {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendarView.scrollToCalendar(year, month + 1, day);
            });
        }).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
            RadioButton leftBtn = v.findViewById(R.id.pickerview_calendar_view);
            RadioButton middleBtn = v.findViewById(R.id.pickerview_lunar_calendar_view);
            leftBtn.setChecked(true);
            middleBtn.setChecked(false);
            View titleView = v.findViewById(R.id.pickerview_title_view);
            TextView cancelTv = v.findViewById(R.id.pickerview_calendar_cancel);
            TextView summitTv = v.findViewById(R.id.pickerview_calendar_ok);

            // An empty listener makes the title area clickable, so taps on it are handled there
            // and go no further.
            titleView.setOnClickListener(v2 -> {
                //do nothing;
            });

            leftBtn.setOnClickListener(v2 -> {
                pickerView.setLunarCalendar(false);
                leftBtn.setChecked(true);
                middleBtn.setChecked(false);
            });

            middleBtn.setOnClickListener(v2 -> {
                pickerView.setLunarCalendar(true);
                leftBtn.setChecked(false);
                middleBtn.setChecked(true);
            });

            cancelTv.setOnClickListener(v2 -> pickerView.dismiss());
            summitTv.setOnClickListener(v2 -> {
                pickerView.returnData();
                pickerView.dismiss();
            });
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).setOutSideCancelable(true)
                .setDividerColor(0xffe5e5e5).isCyclic(true).setTextColorCenter(0xff444652).setTextColorOut(0xffa3a3a3)
                .setBgColor(0xfff9f9f9).setLineSpacingMultiplier(2.4f).setLunarCalendar(false).build();
    }

    /**
     * Copies the selected date into the selected* fields, which the detail click and the picker
     * read, then fills the title bar and every field of the almanac card from lunar and sexagenary
     * helpers.
     */
    private void updateSelectedDate(com.haibin.calendarview.Calendar selectedCalendar) {
        selectedYear = selectedCalendar.getYear();
        selectedMonth = selectedCalendar.getMonth();
        selectedDay = selectedCalendar.getDay();
        String date = String.format(getString(R.string.home_title_date), selectedYear, selectedMonth, selectedDay);
        com.haibin.calendarview.Calendar nongliCal = selectedCalendar.getLunarCalendar();
        // The lunar text is the month name, which depends on the leap-month flag, followed by the
        // day name.
        String lunarStr = LunarCalendarUtil.getLunarMonthName(nongliCal.getMonth(), nongliCal.isLeapMonth()) + LunarCalendarUtil.getLunarDayName(nongliCal.getDay());
        updateTitle(date, lunarStr, LunarCalendarUtil.getWeekName(selectedCalendar.getWeek()), selectedCalendar.isCurrentDay());
        calendarLunarDayTv.setText(lunarStr);
        calendarWeekTv.setText(LunarCalendarUtil.getWeekName(selectedCalendar.getWeek()));
        // The helpers take a 0-based month, so a selection of 2024-04-10 is passed as (2024, 3,
        // 10).
        int dayGanzhi = LunarCalendarUtil.getDayCyclical(selectedYear, selectedMonth - 1, selectedDay);
        int monthGanzhi = LunarCalendarUtil.getMonthCyclical(selectedYear, selectedMonth - 1, selectedDay);
        String huangliDate = HuangliUtil.getGanZhiDate(selectedYear, selectedMonth - 1, selectedDay);
        String huangliSelectedMonth = HuangliUtil.getGanZhi(monthGanzhi);
        String huangliSelectedDay = HuangliUtil.getGanZhi(dayGanzhi);
        // lookup key for the yi/ji entries of the day
        int huangliKey = HuangliUtil.getYiJiGroup(monthGanzhi, dayGanzhi) * 100 + dayGanzhi % 60;
        // The two low digits hold the day index (dayGanzhi % 60 is below 100), and the rest hold
        // the getYiJiGroup result. For example, 3 with dayGanzhi = 7 gives 307, formatted as "0307".
        String[] yiji = lunarHelper.parseDayInfo(String.format("%04d", huangliKey));
        // parseDayInfo must return at least two entries. Dots separating the items are shown as spaces.
        calendarYiTv.setText(yiji[0].replace(".", " "));
        calendarJiTv.setText(yiji[1].replace(".", " "));
        // For dayGanzhi from 0 to 59, dayGanzhi % 10 / 2 ranges from 0 to 4, e.g. 37 gives 3.
        calendarCaishenIv.setImageResource(godImageIds[dayGanzhi % 10 / 2]);
        // Shows the sexagenary date together with the month and day stems and branches computed
        // above.
        calendarHuangliDateTv.setText(String.format(getString(R.string.home_huangli_date), huangliDate, huangliSelectedMonth, huangliSelectedDay));
    }

    /**
     * The parameter shadows the field. The field keeps the raw height, while the pager gets the
     * height minus 88dp and the status bar; for example, 1920px at density 3.0 with a 72px status
     * bar gives 1920 - 264 - 72 = 1584. A height of 0 or less changes nothing.
     */
    private void setNewsPagerHeight(int contentHeight) {
        if (contentHeight > 0) {
            this.contentHeight = contentHeight;
            contentHeight = contentHeight - DensityUtil.dpToPx(context, 88f) - StatusBarHelper.getStatusBarHeight(context);
            RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) newsViewPager.getLayoutParams();
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = contentHeight;
            newsViewPager.setLayoutParams(llParams);
        }
    }

    /**
     * Called once, when showChannels creates the adapter. If the content view has not been laid
     * out yet, its height is 0, so nothing is applied now, and the listener applies the first real
     * height.
     */
    private void observeContentHeight() {
        if (getActivity().getWindow() != null) {
            contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            contentHeight = contentView.getHeight();
            globalLayoutListener = () -> {
                int currentHeight = contentView.getHeight();
                // Reapplies only when the height differs from the last one stored, such as after
                // the status bar or window size changes.
                if (contentHeight != currentHeight) {
                    setNewsPagerHeight(currentHeight);
                }
            };
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            setNewsPagerHeight(contentHeight);
        }
    }

    /**
     * changeTodayButton receives whether the selected day is the current day.
     */
    public void updateTitle(String date, String lunar, String week, boolean today) {
        if (homeTitleBar != null) {
            homeTitleBar.changeMainTitle(TextUtil.orDefault(date, getString(R.string.app_name)));
            homeTitleBar.changeSubTitle(TextUtil.orDefault(lunar + " " + week, ""));
            homeTitleBar.changeTodayButton(today);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        showLoadError();
    }

    /**
     * The first call builds the adapter, attaches it to the pager and tab strip, and starts
     * tracking the content height. Every call, including one from the event bus, replaces the
     * channels and notifies both the strip and the adapter.
     */
    @Override
    public void showChannels(List<ChannelEntity> channels) {
        if (newsAdapter == null) {
            newsAdapter = new NewsChannelPagerAdapter(getChildFragmentManager(), newsViewPager);
            newsViewPager.setAdapter(newsAdapter);
            newsStripView.setViewPager(newsViewPager);
            observeContentHeight();
        }
        newsAdapter.setChannels(channels);
        newsStripView.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError() {
        // Recording the failure is what lets the network callback in loadData retry later.
        loadOk = false;
        handler.postDelayed(() -> {
            // With retryCount starting at 1, only the first failure triggers a refresh; later
            // failures only record loadOk = false.
            if (retryCount > 0) {
                --retryCount;
                presenter.refresh();
            }
        }, 1000);
    }

    public boolean isNewsPinned() {
        return newsPinned;
    }

    /**
     * Animates scrollY to 0 over scrollDuration and hides the head at once. collapseRunnable
     * clears the pinned state when the animation ends. A call made while the scroller is still
     * running does nothing.
     */
    public void collapseNews() {
        if (scroller.isFinished()) {
            scroller.startScroll(scrollParent.getScrollX(), scrollParent.getScrollY(),
                    0, -scrollParent.getScrollY(), scrollDuration);
            newsHeadView.setVisibility(View.GONE);
            scrollParent.post(collapseRunnable);
        }
    }

    public void pinNews() {
        if (scroller.isFinished()) {
            // The delta ends exactly at the listener's threshold; for example, a pager top of
            // 1200, a stickOffset of 81 and a scrollY of 900 give a delta of 219 and an end at
            // 1119. If scrollY is already past the threshold, the delta is negative and the view
            // scrolls back up.
            scroller.startScroll(scrollParent.getScrollX(), scrollParent.getScrollY(),
                    0, newsViewPager.getTop() - stickOffset - scrollParent.getScrollY(), scrollDuration);
            scrollParent.post(expandRunnable);
        }
    }

    /**
     * Undoes each registration made in initViews, loadData and observeContentHeight. Removing the
     * handler's callbacks also drops a pending retry and any queued pin-state updates. The null
     * checks cover a fragment destroyed before those steps ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (networkCallback != null) {
                NetworkHelper.unregisterNetworkCallback(context, networkCallback);
            }
        }
        if (contentView != null && globalLayoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    /**
     * Delivered on the main thread. The payload type depends on the code: a ChannelEntity for
     * 262145, which is ignored until the adapter exists, and a channel list for 262146. Other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPoster.EventMessage event) {
        switch (event.getCode()) {
            case 262145:
                if (newsAdapter != null) {
                    ChannelEntity channel = (ChannelEntity) event.getPayload();
                    newsAdapter.selectChannel(channel.getId());
                }
                break;
            case 262146:
                showChannels((List<ChannelEntity>) event.getPayload());
                break;
        }
    }

    /**
     * The widget's month is 1-based, so the system month gets + 1 before comparing; for example, a
     * widget still on 31 January, resumed on 1 February, refreshes today's date and scrolls to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (calendarView != null) {
            // the date may have changed while the page was in the background
            int day = calendarView.getCurDay();
            int month = calendarView.getCurMonth();
            int year = calendarView.getCurYear();
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if (day != calendar.get(Calendar.DAY_OF_MONTH) || month != currentMonth || year != currentYear) {
                calendarView.updateCurrentDate();
                calendarView.scrollToCurrent();
            }
        }
    }

    @OnClick(R.id.iv_news_channel)
    public void onViewClicked() {
        if (!AppUtils.isRepeatClick()) {
            if (newsAdapter != null) {
                // This reads the pager's current item directly rather than newsPageIndex. The cast
                // below requires the fragment's context to be an Activity.
                final int newsPageIndex = newsViewPager.getCurrentItem();
                ChannelEntity channelEntity = newsAdapter.getChannels().get(newsPageIndex);
                Navigator.startChannel(context, channelEntity);
                ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_buttom, R.anim.slide_no_animation);
            }
        }
    }

}
