// Stand-in for the haibin CalendarView library's CalendarView: month pages 1901-2099 on a ViewPager, drawn by the month
// and week view classes the layout names (attributes month_view / week_view), with selection, today and schemes.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The library reads the year range from the layout's min_year and max_year attributes. This
     * stub ignores them and always pages the fixed 1901-2099 range.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private final ViewPager pager;
    private final WeekView weekView;
    private final SparseArray<MonthView> pages = new SparseArray<>();
    private final String monthViewClass;
    private OnCalendarSelectListener listener;
    private Map<String, Calendar> schemes;
    /** Today as {year, month 1-12, day}. */
    private final int[] today = new int[3];
    private Calendar selected;
    /** Set while the pager is moved by a selection, so that its page change is not taken for paging. */
    private boolean moving;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewClass = attrs.getAttributeValue(null, "month_view");
        LinearLayout weekBar = new LinearLayout(context);
        // The header and every page always start on Sunday, whereas the library lets the layout
        // choose the first day of the week.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xff666666);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView = (WeekView) create(attrs.getAttributeValue(null, "week_view"));
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView page = (MonthView) create(monthViewClass);
                pages.put(position, page);
                page.items = monthItems(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                pages.remove(position);
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!moving) {
                    int year = MIN_YEAR + position / 12;
                    int month = position % 12 + 1;
                    boolean current = year == today[0] && month == today[1];
                    select(Calendar.create(year, month, current ? today[2] : 1, month, today, schemes), false);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, weekView.mItemHeight * 6));
        // The week row is never made visible here. In the library, CalendarLayout switches to the
        // week view when the calendar is collapsed, but the CalendarLayout stub is only a plain
        // container.
        weekView.setVisibility(GONE);
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        readToday();
        select(Calendar.create(today[0], today[1], today[2], today[1], today, schemes), false);
    }

    private BaseView create(String className) {
        try {
            BaseView view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            view.calendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    /** The 42 days shown on a month page, from the Sunday on or before the 1st. */
    private List<Calendar> monthItems(int position) {
        int year = MIN_YEAR + position / 12;
        int month = position % 12 + 1;
        java.util.Calendar day = new java.util.GregorianCalendar(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        return days(day, 42, month);
    }

    private List<Calendar> days(java.util.Calendar from, int count, int pageMonth) {
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(Calendar.create(from.get(java.util.Calendar.YEAR), from.get(java.util.Calendar.MONTH) + 1,
                    from.get(java.util.Calendar.DAY_OF_MONTH), pageMonth, today, schemes));
            from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.toString().equals(calendar.toString());
    }

    /** Selects a day, shows its month and reports it to the listener. */
    void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = Calendar.create(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getMonth(), today, schemes);
        int position = (selected.getYear() - MIN_YEAR) * 12 + selected.getMonth() - 1;
        if (pager.getCurrentItem() != position) {
            moving = true;
            pager.setCurrentItem(position, false);
            moving = false;
        }
        java.util.Calendar sunday = new java.util.GregorianCalendar(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        sunday.add(java.util.Calendar.DAY_OF_MONTH, -selected.getWeek());
        weekView.items = days(sunday, 7, selected.getMonth());
        weekView.invalidate();
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).invalidate();
        }
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    private void readToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today[0] = now.get(java.util.Calendar.YEAR);
        today[1] = now.get(java.util.Calendar.MONTH) + 1;
        today[2] = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Rebuilds the shown days, after today or the schemes changed. */
    private void refresh() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).items = monthItems(pages.keyAt(i));
            pages.valueAt(i).invalidate();
        }
    }

    /** Marks the days whose key (Calendar.toString()) is in the map with that entry's scheme; null clears them. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        refresh();
    }

    /** Reports the current selection (today at first) at once, then every later selection. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void scrollToCurrent() {
        select(Calendar.create(today[0], today[1], today[2], today[1], today, schemes), false);
    }

    /** @param month 1-12 */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        select(calendar, false);
    }

    public int getCurDay() {
        return today[2];
    }

    /** @return 1-12 */
    public int getCurMonth() {
        return today[1];
    }

    public int getCurYear() {
        return today[0];
    }

    /** Reads today's date again from the system clock. */
    public void updateCurrentDate() {
        readToday();
        refresh();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
