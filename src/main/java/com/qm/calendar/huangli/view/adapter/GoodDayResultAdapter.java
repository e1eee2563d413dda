/*
 * Binds each good-day search result to a list row. The row has a main date line, a sub date line
 * with the weekday, an optional title, a days-until label and an alpha level. Gregorian fields
 * come from the item's Calendar and lunar fields from its getDateParts array. The solarFirst flag
 * picks which date leads and which title format is used.
 */
package com.qm.calendar.huangli.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.km.ui.adapter.CommonAdapter;
import com.km.ui.adapter.CommonViewHolder;
import com.km.util.date.DateUtil;
import com.qm.calendar.R;
import com.qm.calendar.huangli.entity.GoodDayItem;
import com.qm.calendar.support.LunarCalendarUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 黄历-吉日查询适配器
 */
public class GoodDayResultAdapter extends CommonAdapter<GoodDayItem, CommonViewHolder> {
    /**
     * Captured once when the adapter is built and never refreshed; rows of days before its date
     * are dimmed.
     */
    private final Calendar today;
    /**
     * Read on every convert call, and the setter refreshes nothing, so rows already on screen keep
     * the old layout until they are bound again.
     */
    private boolean solarFirst;

    public GoodDayResultAdapter(@Nullable List<GoodDayItem> data) {
        super(R.layout.huangli_good_day_result_item, data);
        today = Calendar.getInstance();
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodDayItem item, int position) {

        Calendar date = item.getDate();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        // Element 0 fills the lunar title, elements 1 and 2 go to LunarCalendarUtil as month and
        // day, and element 3 equal to 1 becomes getLunarMonthName's boolean flag.
        int[] lunarParts = item.getDateParts();

        String lunarMonth = LunarCalendarUtil.getLunarMonthName(lunarParts[1], lunarParts[3] == 1);
        // Calendar.MONTH counts from zero, so a March date gives 2 and is printed as 3.
        String solar = String.format(context.getString(R.string.huangli_day_item_date), month + 1, day);
        String lunar = lunarMonth + LunarCalendarUtil.getLunarDayName(lunarParts[2]);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so getWeekName below receives 0 to
        // 6.
        int weekDay = date.get(Calendar.DAY_OF_WEEK);
        // The colour follows the item's weekend flag, not weekDay. Both branches set both text
        // views, so a row bound earlier to another item keeps none of its colour.
        if (item.isWeekend()) {
            helper.setTextColor(R.id.tv_day_item_date, ContextCompat.getColor(context, R.color.color_db4439));
            helper.setTextColor(R.id.tv_day_item_sub_date, ContextCompat.getColor(context, R.color.color_db4439));
        } else {
            helper.setTextColor(R.id.tv_day_item_date, ContextCompat.getColor(context, R.color.color_444652));
            helper.setTextColor(R.id.tv_day_item_sub_date, ContextCompat.getColor(context, R.color.color_444652));
        }

        // 主日期显示阳历或农历，副日期显示另一种并附上星期
        if (solarFirst) {
            helper.setText(R.id.tv_day_item_date, solar);
            helper.setText(R.id.tv_day_item_sub_date, lunar + " " + LunarCalendarUtil.getWeekName(weekDay - 1));
        } else {
            helper.setText(R.id.tv_day_item_date, lunar);
            helper.setText(R.id.tv_day_item_sub_date, solar + " " + LunarCalendarUtil.getWeekName(weekDay - 1));
        }

        if (solarFirst) {
            helper.setText(R.id.tv_day_item_title, String.format(context.getString(R.string.huangli_day_title_date), year, month + 1));
        } else {
            helper.setText(R.id.tv_day_item_title, String.format(context.getString(R.string.huangli_day_title_date_two), lunarParts[0]) + lunarMonth);
        }

        // The title text is set on every row but shown only on items flagged first.
        if (item.isFirst()) {
            helper.setVisible(R.id.tv_day_item_title, true);
        } else {
            helper.setVisible(R.id.tv_day_item_title, false);
        }

        View content = helper.getView(R.id.rl_day_item_content);
        // Only 1 to 365 days ahead get a label. Today (0), past days and, for example, 400 days
        // ahead get empty text.
        if (item.getDaysFromToday() > 0 && item.getDaysFromToday() <= 365) {
            helper.setText(R.id.tv_day_item_after, String.format(
                    context.getString(R.string.huangli_day_after), item.getDaysFromToday()));
        } else {
            helper.setText(R.id.tv_day_item_after, "");
        }

        // Compared by calendar day, whatever time of day the row's date carries.
        if (DateUtil.daysBetween(today.getTimeInMillis(), date.getTimeInMillis()) < 0) {
            content.setAlpha(0.3f);
        } else {
            content.setAlpha(1);
        }
    }

    public void setSolarFirst(boolean solarFirst) {
        this.solarFirst = solarFirst;
    }
}
