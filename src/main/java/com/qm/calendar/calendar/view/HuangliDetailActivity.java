/*
 * Shows one page per day in a horizontal list that snaps page by page, starting at a date from the
 * intent or at today. Scrolling updates the title bar with the fully visible day and whether it is
 * today. The title bar's picker and today button both scroll the list through the adapter's
 * dayIndexOf. Months count from zero as in Calendar.MONTH and are displayed plus one.
 * initFromIntent must run before the scroll listener fires, since the listener compares against
 * the today fields it sets.
 */
package com.qm.calendar.calendar.view;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.TitleBarStyle;
import com.qm.calendar.calendar.HuangliContract;
import com.qm.calendar.calendar.view.adapter.HuangliDetailAdapter;
import com.qm.calendar.widget.DatePickerHelper;
import com.qm.calendar.widget.SubTitleBar;

import java.util.Calendar;

public class HuangliDetailActivity extends BaseMvpActivity<HuangliContract.Presenter> implements HuangliContract.View {

    @BindView(R.id.huangli_rv)
    RecyclerView huangliRv;

    DatePickerHelper datePicker;
    LinearLayoutManager layoutManager;

    private HuangliDetailAdapter adapter;
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    private SubTitleBar subTitleBar;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int lastPosition = -1;
    private Calendar calendar;

    /**
     * The month is expected zero-based, since initFromIntent passes it straight to Calendar.set,
     * and any missing extra falls back to today.
     */
    public static Intent createIntent(int year, int month, int day) {
        Intent intent = new Intent();
        intent.putExtra("Y", year);
        intent.putExtra("M", month);
        intent.putExtra("D", day);
        return intent;
    }

    @Override
    protected void initFromIntent(@NonNull Intent intent) {
        super.initFromIntent(intent);
        // Today is captured once here and serves both as the default for absent extras and as the
        // reference for the today indicator.
        calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DATE);
        int Y = intent.getIntExtra("Y", todayYear);
        int M = intent.getIntExtra("M", todayMonth);
        int D = intent.getIntExtra("D", todayDay);
        calendar.set(Y, M, D);
    }

    public void scrollToDate(Calendar date) {
        int position = adapter.dayIndexOf(date);
        huangliRv.scrollToPosition(position);
    }

    @Nullable
    @Override
    public TitleBarStyle getTitleBarStyle() {
        return TitleBarStyle.withTitle(getString(R.string.app_name))
                .setVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.huangli_detail_activity;
    }

    @Override
    protected void setupViews() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        huangliRv.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(huangliRv);
        adapter = new HuangliDetailAdapter(this, huangliRv, presenter.getRepository());
        huangliRv.setAdapter(adapter);
        huangliRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Acts only when a page is fully visible (the method gives -1 while two pages
                // share the screen) and that page differs from the last one handled. For example,
                // settling on position 5 after 4 reads dateAt(5), shows its month plus one and
                // stores 5, so later callbacks on that page do nothing.
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                if (position != -1 && position != lastPosition) {
                    Calendar calendar = adapter.dateAt(position);
                    selectedYear = calendar.get(Calendar.YEAR);
                    selectedMonth = calendar.get(Calendar.MONTH);
                    selectedDay = calendar.get(Calendar.DATE);
                    subTitleBar.setTitleBarName(getString(R.string.home_title_date, selectedYear, selectedMonth + 1, selectedDay));
                    lastPosition = position;
                    subTitleBar.changeTodayView(selectedYear == todayYear
                            && selectedMonth == todayMonth
                            && selectedDay == todayDay);
                }
            }
        });
        // The picker callback posts its work to the current thread's queue, so the scroll runs
        // after the callback returns, and the picked date is moved one minute later before lookup.
        pickerView = datePicker.createPicker(context, (date, v) -> new Handler().post(() -> {
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(date);
            selectCalendar.add(Calendar.MINUTE, 1);
            scrollToDate(selectCalendar);
        }));
    }

    @Override
    protected void loadData() {
        setPageStatus(2);
        int position = adapter.dayIndexOf(calendar);
        // Jumps one page past the target, then back to the target once the list has handled the
        // first jump, so the target is reached by a second scroll.
        huangliRv.scrollToPosition(position + 1);
        huangliRv.post(() -> huangliRv.scrollToPosition(position));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Both clicks post their work before acting, and the picker opens on the date last written
        // to the title.
        subTitleBar.setTitleBarClick(view -> new Handler().post(() -> pickerView.show(selectedYear, selectedMonth, selectedDay)));
        subTitleBar.setTodayClick(view -> new Handler().post(() -> scrollToDate(Calendar.getInstance())));

    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        subTitleBar = new SubTitleBar(context);
        subTitleBar.setIconVisible();
        return subTitleBar;
    }


    /**
     * Set in initFromIntent and compared in the scroll listener to flag the current day.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    @Override
    protected void onStop() {
        super.onStop();
        pickerView.dismiss();
        datePicker.release();
    }
}
