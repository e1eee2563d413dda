// Stand-in for Android-PickerView's TimePickerView (not served): year/month/day wheels (the NumberPickers of the app's
// layout) in solar or lunar mode (lunar dates from ChinaDate / LunarCalendar), shown over the activity's content,
// returning the solar date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.qm.calendar.support.LunarCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private final FrameLayout overlay;
    private final View content;
    /** year, month, day wheels */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private boolean lunar;
    /** The chosen solar date. */
    private final Calendar date = Calendar.getInstance();
    /** Lunar months of the shown lunar year, as {month 1-12, 1 if leap}. */
    private final List<int[]> lunarMonths = new ArrayList<>();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.lunar = builder.lunar;
        overlay = new FrameLayout(builder.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, overlay, false);
        content.setBackgroundColor(builder.bgColor);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Takes the first three NumberPickers of a depth-first walk of the custom layout as year,
        // month and day. The library instead finds its own WheelView widgets by id.
        collectWheels(content, new int[1]);
        for (int i = 0; i < 3; i++) {
            // Only the first three type entries are read here, so hour, minute and second never
            // appear, unlike the library's six wheels.
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setWrapSelectorWheel(builder.cyclic);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setTextColor(builder.textColorCenter);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    private void collectWheels(View view, int[] found) {
        if (view instanceof NumberPicker) {
            if (found[0] < 3) {
                wheels[found[0]++] = (NumberPicker) view;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Sets the wheels to that date (month 0-11) and shows the picker. */
    public void show(int year, int month, int day) {
        date.clear();
        date.set(year, month, day);
        clampAndShow();
        if (!isShowing()) {
            ViewGroup parent = ((Activity) builder.context).getWindow().getDecorView().findViewById(android.R.id.content);
            parent.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Switches the wheels between solar and lunar, keeping the date. */
    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
        clampAndShow();
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Moves the day wheel to that index, e.g. 0 for the first day of the shown month. */
    public void setDayIndex(int dayIndex) {
        wheels[2].setValue(Math.min(dayIndex, wheels[2].getMaxValue()));
        readWheels();
    }

    /** Hands the chosen solar date to the listener. */
    public void returnData() {
        builder.listener.onTimeSelect(date.getTime(), content);
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Turns the wheel positions into the solar date. */
    private void readWheels() {
        int yearIndex = wheels[0].getValue();
        int monthIndex = wheels[1].getValue();
        int dayIndex = wheels[2].getValue();
        if (!lunar) {
            int year = builder.startDate.get(Calendar.YEAR) + yearIndex;
            date.clear();
            date.set(year, monthIndex, 1);
            date.set(Calendar.DAY_OF_MONTH, Math.min(dayIndex + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            int lunarYear = LunarCalendar.solarToLunar(year(builder.startDate), month(builder.startDate), day(builder.startDate))[0] + yearIndex;
            List<int[]> months = lunarMonths(lunarYear);
            int[] month = months.get(Math.min(monthIndex, months.size() - 1));
            int days = month[1] == 1 ? ChinaDate.leapDays(lunarYear) : ChinaDate.monthDays(lunarYear, month[0]);
            int[] solar = LunarCalendar.lunarToSolar(lunarYear, month[0], Math.min(dayIndex + 1, days), month[1] == 1);
            date.clear();
            date.set(solar[0], solar[1] - 1, solar[2]);
        }
        clampAndShow();
    }

    /** Keeps the date inside the range and sets the wheels from it. */
    private void clampAndShow() {
        if (builder.startDate != null && date.before(builder.startDate)) {
            date.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            date.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        List<String> years = new ArrayList<>();
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        int yearIndex;
        int monthIndex;
        int dayIndex;
        if (!lunar) {
            for (int y = year(builder.startDate); y <= year(builder.endDate); y++) {
                years.add(y + "年");
            }
            for (int m = 1; m <= 12; m++) {
                months.add(m + "月");
            }
            for (int d = 1; d <= date.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                days.add(d + "日");
            }
            yearIndex = year(date) - year(builder.startDate);
            monthIndex = date.get(Calendar.MONTH);
            dayIndex = day(date) - 1;
        } else {
            int first = LunarCalendar.solarToLunar(year(builder.startDate), month(builder.startDate), day(builder.startDate))[0];
            int last = LunarCalendar.solarToLunar(year(builder.endDate), month(builder.endDate), day(builder.endDate))[0];
            int[] lunarDate = LunarCalendar.solarToLunar(year(date), month(date), day(date));
            for (int y = first; y <= last; y++) {
                years.add(y + "年");
            }
            monthIndex = 0;
            for (int[] m : lunarMonths(lunarDate[0])) {
                if (m[0] == lunarDate[1] && m[1] == lunarDate[3]) {
                    monthIndex = months.size();
                }
                months.add(LunarCalendarUtil.getLunarMonthName(m[0], m[1] == 1));
            }
            int count = lunarDate[3] == 1 ? ChinaDate.leapDays(lunarDate[0]) : ChinaDate.monthDays(lunarDate[0], lunarDate[1]);
            for (int d = 0; d < count; d++) {
                days.add(LunarCalendarUtil.getLunarDayName(d + 1));
            }
            yearIndex = lunarDate[0] - first;
            dayIndex = lunarDate[2] - 1;
        }
        show(wheels[0], years, yearIndex);
        show(wheels[1], months, monthIndex);
        show(wheels[2], days, dayIndex);
    }

    private List<int[]> lunarMonths(int lunarYear) {
        lunarMonths.clear();
        int leapMonth = LunarCalendarUtil.getLeapMonth(lunarYear);
        for (int m = 1; m <= 12; m++) {
            lunarMonths.add(new int[]{m, 0});
            if (m == leapMonth) {
                lunarMonths.add(new int[]{m, 1});
            }
        }
        return lunarMonths;
    }

    private static void show(NumberPicker wheel, List<String> values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(index, values.size() - 1)));
    }

    private static int year(Calendar c) {
        return c.get(Calendar.YEAR);
    }

    private static int month(Calendar c) {
        return c.get(Calendar.MONTH) + 1;
    }

    private static int day(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH);
    }
}
