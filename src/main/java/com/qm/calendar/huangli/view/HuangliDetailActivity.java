/*
 * Shows a horizontally paged, one-day-per-page almanac list that opens on a date passed in the
 * launch Intent, and lets the user jump to other days through a title bar and a year/month/day
 * picker. handleIntent fixes the start date and today's date, initViews builds the pager and the
 * picker, and loadData attaches the adapter and scrolls to the start day. A scroll listener keeps
 * the selected* fields and the title bar in step with the fully visible page, and the title bar
 * reads those same fields to open the picker.
 */
package com.qm.calendar.huangli.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.huangli.HuangliContract.HuangliPresenter;
import com.qm.calendar.huangli.HuangliContract.HuangliView;
import com.qm.calendar.huangli.view.adapter.HuangliDetailAdapter;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.widget.SubTitleBar;

import java.util.Calendar;

public class HuangliDetailActivity extends BaseMvpActivity<HuangliPresenter> implements HuangliView {

	/**
	 * Month uses java.util.Calendar numbering (0 = January), because handleIntent passes it
	 * straight to Calendar.set; clickable is later handed to the adapter before it is attached.
	 */
	public static Intent createIntent(int year, int month, int day, boolean clickable) {
		Intent intent = new Intent();

		intent.putExtra("Y", year);
		intent.putExtra("M", month);
		intent.putExtra("D", day);
		intent.putExtra("S", clickable);
		return intent;
	}
	
	@Nullable
	@Override
	public PageConfig createPageConfig()
	{
		return PageConfig.withTitle(getString(R.string.app_name)).setSlidingPaneClosable(false);
	}

	private Calendar calendar;
	/**
	 * -1 means no page has been reported yet, so the first fully visible page always updates the
	 * title.
	 */
	private int lastPosition = -1;
	
	CalendarData calendarData;

	@Override
	protected void handleIntent(@NonNull Intent intent)
	{
		super.handleIntent(intent);

		// Today's fields are read first so that each missing extra falls back to today's year,
		// month or day.
		calendar = Calendar.getInstance();
		todayYear = calendar.get(Calendar.YEAR);
		todayMonth = calendar.get(Calendar.MONTH);
		todayDay = calendar.get(Calendar.DAY_OF_MONTH);

		int year = intent.getIntExtra("Y", todayYear);
		int month = intent.getIntExtra("M", todayMonth);
		int day = intent.getIntExtra("D", todayDay);

		// Only the date changes; the time of day from getInstance is kept.
		calendar.set(year, month, day);
		
		// Defaults to true when the extra is absent.
		clickable = intent.getBooleanExtra("S", true);
	}

	private HuangliDetailAdapter adapter;
	private boolean clickable;

	@BindView(R.id.huangli_rv)
	RecyclerView huangliRv;
	private TimePickerView pickerView;

	private int todayYear;
	private int todayMonth;
	private int todayDay;
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;
	private SubTitleBar subTitleBar;

	public void scrollToDate(Calendar day) {
		// The adapter maps a date to its page position, so scrolling there shows that day.
		int position = adapter.dayIndexOf(day);
		huangliRv.scrollToPosition(position);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.huangli_detail_activity;
	}
	
	LinearLayoutManager layoutManager;
	
	@Override
	protected void initViews()
	{
		// calendarData is only set by HuangliDetailActivityInjector.inject, which must run before
		// this or the call throws NullPointerException.
		calendarData.loadAll(context);
		
		// Horizontal layout plus the PagerSnapHelper below makes each swipe settle on exactly one
		// day.
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		huangliRv.setLayoutManager(layoutManager);

		PagerSnapHelper helper = new PagerSnapHelper();
		helper.attachToRecyclerView(huangliRv);

		adapter = new HuangliDetailAdapter(this, huangliRv, toastView.getRequestComposer(), calendarData);
		huangliRv.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				int last = layoutManager.findLastCompletelyVisibleItemPosition();
				// The method returns -1 while no page is fully on screen mid-swipe, and equality
				// with lastPosition skips repeated scroll events on the same page.
				if (last == -1 || last == lastPosition) {
					return;
				}
				Calendar date = adapter.dateAt(last);
				selectedYear = date.get(Calendar.YEAR);
				selectedMonth = date.get(Calendar.MONTH);
				selectedDay = date.get(Calendar.DAY_OF_MONTH);
				// Calendar months are 0-based, so +1 gives the shown month, e.g. stored 2 is shown
				// as 3.
				subTitleBar.setTitleBarName(getString(R.string.home_title_date, selectedYear, selectedMonth + 1, selectedDay));
				lastPosition = last;

				// Compares against the today fields captured in handleIntent to toggle the title
				// bar's today view.
				boolean today = selectedYear == todayYear && selectedMonth == todayMonth && selectedDay == todayDay;
				subTitleBar.changeTodayView(today);
			}
		});

		//时间选择器
		showDatePicker(context);
	}
	
	@Override
	protected void loadData()
	{
		setLoadStatus(2);
		// Position of the start date from handleIntent.
		final int initPosition = adapter.dayIndexOf(calendar);
		huangliRv.scrollToPosition(initPosition + 1);
		// Setting clickable before attaching the adapter lets the first bound items see it; the
		// post runs this after the current UI message has finished.
		huangliRv.post(() -> {
			adapter.setClickable(clickable);
			huangliRv.setAdapter(adapter);
			huangliRv.scrollToPosition(initPosition);
		});
	}
	
	
	/**
	 * 显示时间选择器
	 * @param context
	 */
	private void showDatePicker(Context context) {
		//控制时间范围
		Calendar startDate = Calendar.getInstance();
		// The picker range is 1901-01-01 to 2099-12-31.
		startDate.set(1901, Calendar.JANUARY, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2099, Calendar.DECEMBER, 31);

		//时间选择器 ，自定义布局
		pickerView = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
			// A Handler built without a Looper posts to the current thread's looper, so the scroll
			// happens after the picker's callback returns.
			new Handler().post(() -> {
				Calendar day = Calendar.getInstance();
				day.setTime(date);
				day.add(Calendar.MINUTE, 1);
				scrollToDate(day);
			});
		}).setRangDate(startDate, endDate)
				.setLayoutRes(R.layout.pickerview_custom_lunar, v1 -> {
					final RadioButton tvGregorian = (RadioButton) v1.findViewById(R.id.pickerview_calendar_view);
					final RadioButton tvLunar = (RadioButton) v1.findViewById(R.id.pickerview_lunar_calendar_view);

					//默认农历
					tvGregorian.setChecked(false);
					// Lunar starts checked to match setLunarCalendar(true) at build time.
					tvLunar.setChecked(true);

					View btnCalendar = v1.findViewById(R.id.pickerview_title_view);
					TextView ivCancel = v1.findViewById(R.id.pickerview_calendar_cancel);
					TextView tvSubmit = v1.findViewById(R.id.pickerview_calendar_ok);
					btnCalendar.setOnClickListener(v11 -> {

					});
					//切换公历--阳历
					tvGregorian.setOnClickListener( view -> {
						pickerView.setLunarCalendar(false);
						tvGregorian.setChecked(true);
						tvLunar.setChecked(false);
					});
					//切换农历
					tvLunar.setOnClickListener(view -> {
						pickerView.setLunarCalendar(true);
						tvGregorian.setChecked(false);
						tvLunar.setChecked(true);
					});
					//取消
					ivCancel.setOnClickListener(v12 -> pickerView.dismiss());
					//确定
					tvSubmit.setOnClickListener(v13 -> {
						// returnData delivers the chosen date to the selection callback above,
						// which then scrolls the list.
						pickerView.returnData();
						pickerView.dismiss();
					});

				})
				//年月日时分秒 的显示与否
				.setType(new boolean[]{true, true, true, false, false, false})
				.isCenterLabel(false)
				.setOutSideCancelable(true)
				.setDividerColor(0xffe5e5e5)
				.isCyclic(true)
				.setTextColorCenter(0xff444652)
				.setTextColorOut(0xffa3a3a3)
				.setBgColor(0xfff9f9f9)
				.setLineSpacingMultiplier(2.4f)
				.setLunarCalendar(true)
				.build();

	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		subTitleBar.setTitleBarClick(view -> new Handler().post(() -> {
			// Opens the picker on the day currently shown, as last recorded by the scroll
			// listener.
			pickerView.show(selectedYear, selectedMonth, selectedDay);
		}));

		subTitleBar.setTodayClick(view -> new Handler().post(() -> {
			// Jumps back to the current date.
			scrollToDate(Calendar.getInstance());
		}));
	}

	@Override
	protected KMBaseTitleBar createTitleBar() {
		// subTitleBar is assigned only here, and initTitleBar and the scroll listener both
		// dereference it.
		subTitleBar = new SubTitleBar(context);

		subTitleBar.setIconVisible();
		return subTitleBar;
	}

	@Override
	protected void onStop() {
		super.onStop();
		//取消时间选择器
		pickerView.dismiss();
	}
}
