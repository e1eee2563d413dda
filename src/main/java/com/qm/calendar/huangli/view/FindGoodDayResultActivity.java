/*
 * Lists the good or bad days for one keyword, starting from a month chosen in a date picker.
 * handleIntent reads the keyword and the yi or ji flag and sets the start date to now. loadData
 * passes a copy of that date to the presenter, which calls showGoodDays back with two lists: all
 * days and weekend days. A switch chooses which of the two lists the adapter shows. The header
 * text tracks the first visible item as the list scrolls. selectedYear, selectedMonth and
 * selectedDay, written by updateTitle, are shared between the header and the picker's opening
 * position.
 */
package com.qm.calendar.huangli.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.bigkoo.pickerview.view.TimePickerView;
import com.km.ui.adapter.KMBaseRecyclerAdapter;
import com.km.ui.emptyview.KMMainEmptyDataView;
import com.km.ui.util.DensityUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.huangli.GoodDayContract;
import com.qm.calendar.huangli.entity.GoodDayItem;
import com.qm.calendar.huangli.view.adapter.GoodDayResultAdapter;
import com.qm.calendar.support.LunarCalendarUtil;
import com.qm.calendar.widget.TextSizeColorSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <br> ClassName:   FindGoodDayResultActivity
 * <br> Description: 最佳日期列表图
 * <br>
 */

public class FindGoodDayResultActivity extends BaseMvpActivity<GoodDayContract.GoodDayPresenter> implements GoodDayContract.GoodDayView {
    private static final String EXTRA_KEYWORD = "FK";
    private static final String EXTRA_IS_YI = "FF";
    @BindView(R.id.tv_day_result_select)
    TextView tvDayResultSelect;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.rv_day_result)
    RecyclerView rvDayResult;
    @BindView(R.id.iv_day_result_week)
    ImageView ivDayWeek;
    @BindView(R.id.ll_day_result_week)
    LinearLayout llDayWeek;
    
    private String keyword;
    private boolean isYi;
    private LinearLayoutManager layoutManager;
    private GoodDayResultAdapter dayAdapter;
    private int lastFirstVisiblePosition = -1;
    private Calendar selectedDate;
    private String dayTypeFormat;
    private Handler handler;
    private TimePickerView datePicker;
    private boolean solarMode = true;
    private ArrayList<GoodDayItem> allDays;
    private ArrayList<GoodDayItem> weekendDays;
    
    private TextSizeColorSpan highLightSpan;
    
    /**
     * Only the two extras are set. No target component is given here.
     */
    public static Intent createIntent(String keyword, boolean isYi) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_IS_YI, isYi);
        return intent;
    }
    
    @Nullable
    @Override
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.app_name))
                         .setSlidingPaneClosable(true);
    }
    
   
    @Override
    protected int getLayoutId() {
        return R.layout.huangli_good_day_result_activity;
    }
    
    @Override
    protected void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        keyword = intent.getStringExtra(EXTRA_KEYWORD);
        // When the extra is absent the screen falls back to the yi mode.
        isYi = intent.getBooleanExtra(EXTRA_IS_YI, true);
        if (isYi) {
            dayTypeFormat = getString(R.string.huangli_day_select_yi);
        } else {
            dayTypeFormat = getString(R.string.huangli_day_select_ji);
        }
        selectedDate = Calendar.getInstance();
        
        updateTitle(selectedDate);
        
        if (isYi) {
            getTitleBar().setTitleBarName(String.format(getString(R.string.huangli_day_title_yi), keyword));
        } else {
            getTitleBar().setTitleBarName(String.format(getString(R.string.huangli_day_title_ji), keyword));
        }
        
    }
    
    @Override
    protected void initViews() {
        handler = new Handler();
        highLightSpan = new TextSizeColorSpan(DensityUtil.dpToPx(this, 18.0F), ContextCompat.getColor(this, R.color.color_e65045));
        
        layoutManager = new LinearLayoutManager(this);
        rvDayResult.setLayoutManager(layoutManager);
    
        
        rvDayResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Work runs only when the first visible row changes. The title update is posted to
                // the handler so it runs after the scroll callback. It reads the list that was
                // shown at the moment of scrolling.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastFirstVisiblePosition != firstVisibleItemPosition) {
                    if (dayAdapter != null && dayAdapter.getData().size() > 0) {
                        final List<GoodDayItem> dayItems = dayAdapter.getData();
                        handler.post( () -> {
                            GoodDayItem dayItem = dayItems.get(firstVisibleItemPosition);
                            Calendar day = dayItem.getDate();
                            showDayTitle(dayItem, day);
                        });
                    }
                    lastFirstVisiblePosition = firstVisibleItemPosition;
                }
            }
        });
        
        KMMainEmptyDataView emptyDataView = new KMMainEmptyDataView(this);
        // The adapter starts with no data, so the empty view shows until showGoodDays supplies
        // lists.
        dayAdapter = new GoodDayResultAdapter(null);
        dayAdapter.setEmptyView(emptyDataView);
        rvDayResult.setAdapter(dayAdapter);
        dayAdapter.setOnItemSelectedListener(new KMBaseRecyclerAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(KMBaseRecyclerAdapter adapter, View view, int position) {
                Calendar date = dayAdapter.getData().get(position).getDate();
                // Calendar.MONTH is zero-based, so January reaches startHuangliDetail as 0.
                Navigator.startHuangliDetail(FindGoodDayResultActivity.this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), false);
            }
        });
        
        // The picker opens at the year, month and day last written by updateTitle.
        tvDayResultSelect.setOnClickListener(v -> datePicker.show(selectedYear, selectedMonth, selectedDay));
        
        showDatePicker(context);
        
        // Toggling swaps between the weekend list and the full list and jumps back to the top. The
        // title is refreshed from item 0 directly, because jumping to the top may not change the
        // first visible position and so may not trigger the scroll listener.
        llDayWeek.setOnClickListener(v -> {
            weekMode = !weekMode;
            if (weekMode) {
                dayAdapter.setNewData(weekendDays);
                ivDayWeek.setImageResource(R.drawable.ic_switch_on);
            } else {
                dayAdapter.setNewData(allDays);
                ivDayWeek.setImageResource(R.drawable.ic_switch_off);
            }
            
            if (dayAdapter != null && dayAdapter.getData().size() > 0) {
                GoodDayItem dayItem = dayAdapter.getData().get(0);
                Calendar day = dayItem.getDate();
                showDayTitle(dayItem, day);
            }
            rvDayResult.scrollToPosition(0);
        });
    }
    
    private boolean weekMode;
    
    private int selectedYear, selectedMonth, selectedDay;
    
    private void showDatePicker(Context context) {
        // Earliest selectable date is the first day of the current month at 00:00:00.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        
        
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December in Calendar's zero-based months, so the last selectable date is the
        // last day of 2099.
        endDate.set(2099, 11, 31, 0, 0, 0);
        // On confirm, the picked date replaces selectedDate. solarMode follows the picker's lunar
        // setting, and the header and results are rebuilt in that order, so loadData sees the new
        // date and mode.
        datePicker = new TimePickerBuilder(context, (date, view) -> handler.post( () -> {
            selectedDate.setTime(date);
            solarMode = !datePicker.isLunarCalendar();
            updateTitle(selectedDate);
            loadData();
        }))
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    RadioButton rbTypeSolar = v.findViewById(R.id.pickerview_calendar_view);
                    RadioButton rbTypeLunar = v.findViewById(R.id.pickerview_lunar_calendar_view);
                    rbTypeSolar.setChecked(true);
                    rbTypeLunar.setChecked(false);
                    View titleView = v.findViewById(R.id.pickerview_title_view);
                    TextView cancelTv = v.findViewById(R.id.pickerview_calendar_cancel);
                    TextView submitTv = v.findViewById(R.id.pickerview_calendar_ok);
                    titleView.setOnClickListener(view -> {
                    
                    });
                    rbTypeSolar.setOnClickListener(view -> {
                        datePicker.setLunarCalendar(false);
                        rbTypeSolar.setChecked(true);
                        rbTypeLunar.setChecked(false);
                    });
                    rbTypeLunar.setOnClickListener(view -> {
                        datePicker.setLunarCalendar(true);
                        rbTypeSolar.setChecked(false);
                        rbTypeLunar.setChecked(true);
                    });
                    cancelTv.setOnClickListener(view -> datePicker.dismiss());
                    submitTv.setOnClickListener(view -> {
                        // The picker shows only year and month, so the day index is reset before
                        // the data is read back.
                        datePicker.setDayIndex(0);
                        datePicker.returnData();
                        datePicker.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(0xffe5e5e5)
                .isCyclic(true)
                .setTextColorCenter(0xff444652)
                .setTextColorOut(0xffa3a3a3)
                .setBgColor(0xfff9f9f9)
                .setLineSpacingMultiplier(2.4f)
                .setLunarCalendar(false)
                .build();
    }
    
    @Override
    protected void loadData() {
        // A clone is passed so the query keeps its date even if selectedDate is changed later by
        // the picker.
        presenter.requestGoodDays((Calendar) selectedDate.clone(), keyword, isYi, solarMode);
        dayAdapter.setSolarFirst(solarMode);
    }
    
    
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
    
    @Override
    public void showGoodDays(ArrayList<ArrayList<GoodDayItem>> goodDays) {
        setLoadStatus(2);
        // A non-empty result must hold both lists: index 0 is every matching day and index 1 is
        // the weekend subset. An empty result leaves the adapter unchanged.
        if (goodDays.size() > 0) {
            allDays = goodDays.get(0);
            weekendDays = goodDays.get(1);
            
            if (weekMode) {
                dayAdapter.setNewData(weekendDays);
            } else {
                dayAdapter.setNewData(allDays);
            }
            
            List<GoodDayItem> dayItems = dayAdapter.getData();
            
            // Scroll to the first day that is not before the selected date
            for (int i = 0; i < dayItems.size(); i++) {
                // Calendar.compareTo returns -1 only for an earlier date, so this picks the first
                // day on or after selectedDate. For example, with days on the 3rd, 10th and 17th
                // and selectedDate the 8th, row 1 (the 10th) is chosen. If every day is earlier,
                // nothing scrolls and the title is left as it was.
                if (dayItems.get(i).getDate().compareTo(selectedDate) != -1) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // the scroll listener misses a new list that opens at the position already shown
                    showDayTitle(dayItems.get(i), dayItems.get(i).getDate());
                    break;
                }
            }
        }
    }
    
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }
    
    private void showDayTitle(GoodDayItem goodDayItem, Calendar day) {
        updateTitle(day);
        
        SpannableString spannableString = new SpannableString(String.format(dayTypeFormat, goodDayItem.getTotalText(), keyword));
        // The highlight starts at character 2 and covers the total text. This relies on both
        // format strings placing the total there; for example, a total of "12" gets characters 2
        // to 3 highlighted.
        spannableString.setSpan(highLightSpan, 2, 2 + goodDayItem.getTotalText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDayNum.setText(spannableString);
    }
    
    private void updateTitle(Calendar day) {
        selectedYear = day.get(Calendar.YEAR);
        selectedMonth = day.get(Calendar.MONTH);
        selectedDay = day.get(Calendar.DAY_OF_MONTH);
    
        
        // LunarCalendar takes a one-based month, hence selectedMonth + 1. Entries 0, 1 and 3 of
        // the returned array feed the lunar title below.
        int[] dates = LunarCalendar.solarToLunar(selectedYear, selectedMonth + 1, selectedDay);
    
        
        String lunarMonth = LunarCalendarUtil.getLunarMonthName(dates[1], dates[3] == 1);
        
        // Solar mode shows the year and the one-based month, for example selectedMonth 0 displays
        // as 1. Lunar mode shows the lunar year from dates[0] followed by the lunar month name.
        String title = solarMode ? String.format(context.getString(R.string.huangli_day_title_date), selectedYear, (selectedMonth + 1)) : String.format(context.getString(R.string.huangli_day_title_date_two), dates[0]) + lunarMonth;
        
        tvDayResultSelect.setText(title);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the picker whenever the screen stops, so it does not stay open while the
        // screen is hidden.
        datePicker.dismiss();
    }
}
