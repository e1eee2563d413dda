/*
 * Drives the almanac detail screen, the good-day search screen and the good-day results screen
 * under Robolectric. Each screen is opened from a blank caller activity through Navigator, so the
 * real intent and its extras are used. Most expected values are worked out apart from the screens:
 * a separately loaded CalendarData, LunarCalendarUtil and HuangliUtil give the texts, and the test
 * compares them with what the views show. Work that fills a screen later is polled with
 * Await.until, and the main looper is idled after clicks that post layout or binding. The helpers
 * turn views and Calendars into strings or epoch-day numbers that can be compared.
 */
package com.qm.calendar.huangli.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qm.calendar.Await;
import com.qm.calendar.R;
import com.qm.calendar.Wheels;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.huangli.entity.GoodDayItem;
import com.qm.calendar.huangli.view.adapter.GoodDayResultAdapter;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.support.HuangliUtil;
import com.qm.calendar.support.LunarCalendarUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J11 almanac detail, J12 find a good day, J13 the good-day results, each opened with Navigator's intent. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacScreensTest {

    /**
     * Native graphics mode lets TextView measure its text for real, which the line-count check on
     * the 宜 text relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailPagesThroughDaysPicksExplainsShowsTodayAndOpensTheSearch() {
        // Navigator takes a zero-based month like Calendar, so 2024, 1, 10 is the day titled
        // 2024年2月10日.
        HuangliDetailActivity detail = start(HuangliDetailActivity.class,
                caller -> Navigator.startHuangliDetail(caller, 2024, 1, 10, true));
        // The page is bound asynchronously, so the test polls the lunar date before it reads the
        // title.
        Await.until(() -> "正月初一".equals(text(page(detail), R.id.huangli_lunar_date_tv)));
        assertEquals("2024年2月10日", text(detail, R.id.tb_center_name));
        // the day's 宜 takes two lines, both inside its row
        TextView yi = page(detail).findViewById(R.id.huangli_yi_tv);
        // Two lines whose bottom is within the parent's height means the text wraps without being
        // clipped by its row.
        assertTrue(yi.getLineCount() == 2 && yi.getBottom() <= ((View) yi.getParent()).getHeight());
        // The right toolbar button shows while the day on screen is not today; it is expected
        // hidden once today is shown.
        assertTrue(detail.findViewById(R.id.tb_right_button).isShown());
        // The left arrow pages back one day, to 腊月三十, and the right arrow then returns to 正月初一.
        page(detail).findViewById(R.id.huangli_left_iv).performClick();
        Await.until(() -> "腊月三十".equals(text(page(detail), R.id.huangli_lunar_date_tv)));
        assertEquals("2024年2月9日", text(detail, R.id.tb_center_name));
        page(detail).findViewById(R.id.huangli_right_iv).performClick();
        Await.until(() -> "正月初一".equals(text(page(detail), R.id.huangli_lunar_date_tv)));

        // a 辰 day of a 寅 month: 金匮, a 黄道 day, and 满 (建除 2)
        page(detail).findViewById(R.id.huangli_huangdao_ll).performClick();
        // The dialog appears asynchronously; getLatestDialog is the most recently created one.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A second CalendarData loaded from the same context supplies the expected translations.
        CalendarData almanac = new CalendarData();
        almanac.loadAll(detail);
        assertEquals("黄道", text(dialog, R.id.huangli_title_tv));
        assertEquals("金匮(黄道)满日", text(dialog, R.id.huangli_sub_title_tv));
        // The description joins the two translations with a newline, in the same order as the
        // subtitle.
        assertEquals(almanac.getTranslation("金匮") + "\n" + almanac.getTranslation("满日"), text(dialog, R.id.huangli_des_tv));
        dialog.findViewById(R.id.huangli_dismiss_tv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the title opens the picker (lunar) on the shown day: five days on the day wheel, OK
        detail.findViewById(R.id.tb_center_name).performClick();
        // Idling lets the picker inflate before its wheels are collected.
        shadowOf(Looper.getMainLooper()).idle();
        NumberPicker dayWheel = Wheels.in(detail.getWindow().getDecorView()).get(2);
        // NumberPicker.setValue does not notify its listener, so the test calls the listener
        // itself with the old value five lower, as a scroll by the user would.
        dayWheel.setValue(dayWheel.getValue() + 5);
        shadowOf(dayWheel).getOnValueChangeListener().onValueChange(dayWheel, dayWheel.getValue() - 5, dayWheel.getValue());
        detail.findViewById(R.id.pickerview_calendar_ok).performClick();
        // Five days after 正月初一 is 正月初六, which is the day titled 2024年2月15日.
        Await.until(() -> "2024年2月15日".equals(text(detail, R.id.tb_center_name)));
        assertEquals("正月初六", text(page(detail), R.id.huangli_lunar_date_tv));

        // Today's expected title, lunar day and hour come from the device clock.
        Calendar now = Calendar.getInstance();
        detail.findViewById(R.id.tb_right_button).performClick();
        Await.until(() -> dayTitle(now).equals(text(detail, R.id.tb_center_name)));
        assertEquals(lunarDay(now), text(page(detail), R.id.huangli_lunar_date_tv));
        assertFalse(detail.findViewById(R.id.tb_right_button).isShown());
        // the current 时辰 is marked red on today's page, the other eleven not
        View[] hours = {page(detail).findViewById(R.id.huangli_hour_one_tv), page(detail).findViewById(R.id.huangli_hour_seven_tv)};
        // Only the cell at the index HuangliUtil gives for the current hour may use the red color;
        // the other eleven must not.
        int hour = HuangliUtil.getHourIndex(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        for (int i = 0; i < 12; i++) {
            TextView cell = (TextView) ((ViewGroup) hours[i / 6].getParent()).getChildAt(i % 6);
            assertEquals(i == hour, cell.getCurrentTextColor() == ContextCompat.getColor(detail, R.color.color_de4646));
        }

        // getNextStartedActivity reads the intent Robolectric recorded, without starting the
        // activity.
        page(detail).findViewById(R.id.huangli_jiri_tv).performClick();
        assertEquals(FindGoodDayActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findGoodDayListsTheCategoriesAndSearchesTheTappedWordOnTheJiTab() {
        // Navigator::startFindGoodDay fits Consumer<Activity>, taking only the caller.
        FindGoodDayActivity find = start(FindGoodDayActivity.class, Navigator::startFindGoodDay);
        View yiTab = find.findViewById(R.id.title_sub_yi_tv);
        View jiTab = find.findViewById(R.id.title_sub_ji_tv);
        assertTrue(yiTab.isSelected());

        // Tapping 忌 moves the pager to page 1 and moves the selection from the 宜 tab to the 忌 tab.
        jiTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, find.goodDayVp.getCurrentItem());
        assertTrue(jiTab.isSelected());
        assertFalse(yiTab.isSelected());

        // pages are added in order: the 忌 page is the second child; 生活 is the third category
        RecyclerView jiPage = (RecyclerView) ((ViewGroup) find.goodDayVp.getChildAt(1)).findViewById(R.id.good_day_vp_rv);
        String[] titles = find.getResources().getStringArray(R.array.huangli_good_day_title);
        String[] life = find.getResources().getStringArray(R.array.huangli_life);
        // Each category adds one title row and then its words, so the third title comes after two
        // titles and the words of the first two categories. With, say, 5 popular words and 4
        // marriage words, header is 2 + 5 + 4 = 11: the 生活 title is at 11 and its first word at
        // 12.
        int header = 2 + find.getResources().getStringArray(R.array.huangli_popular).length
                + find.getResources().getStringArray(R.array.huangli_marriage).length;
        // Scrolling to the first word lays out both it and the title row just above it, so both
        // view holders can be found.
        jiPage.scrollToPosition(header + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(titles[2], text(jiPage.findViewHolderForAdapterPosition(header).itemView, R.id.good_day_title_tv));
        View word = jiPage.findViewHolderForAdapterPosition(header + 1).itemView.findViewById(R.id.good_day_item_tv);
        assertEquals(life[0], ((TextView) word).getText().toString());

        // Tapping a word starts the results screen with the word under "FK".
        word.performClick();
        Intent result = shadowOf(find).getNextStartedActivity();
        assertEquals(FindGoodDayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(life[0], result.getStringExtra("FK"));
        // The default of true makes a missing "FF" extra fail, so only an explicit false passes.
        assertFalse(result.getBooleanExtra("FF", true));
    }

    @Test
    public void goodDayResultsShowTwelveMonthsFilterWeekendsSwitchToLunarAndOpenTheDay() {
        // the app's almanac data is loaded by the splash or the almanac page that a user passes on the way here
        start(HuangliDetailActivity.class, caller -> Navigator.startHuangliDetail(caller, 2024, 1, 10, true));
        // The results screen is asked for the word 嫁娶 with the flag true.
        FindGoodDayResultActivity found = start(FindGoodDayResultActivity.class,
                caller -> Navigator.startFindGoodDayResult(caller, "嫁娶", true));
        CalendarData almanac = new CalendarData();
        almanac.loadAll(found);
        // the days of 宜嫁娶 in the twelve months from the first of this month
        List<Calendar> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Only DATE is reset, so the time of day stays; comparisons further down use epoch days,
        // which ignore it.
        day.set(Calendar.DATE, 1);
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.MONTH, 12);
        for (; day.before(end); day.add(Calendar.DATE, 1)) {
            // m is Calendar's zero-based month, passed to LunarCalendarUtil as it is.
            int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH), d = day.get(Calendar.DATE);
            if (almanac.getDayInfo(LunarCalendarUtil.getMonthCyclical(y, m, d), LunarCalendarUtil.getDayCyclical(y, m, d))[0]
                    .contains("嫁娶")) {
                days.add((Calendar) day.clone());
            }
        }
        RecyclerView rows = found.rvDayResult;
        // The results load asynchronously; an equal count means every matching day is listed.
        Await.until(() -> rows.getAdapter().getItemCount() == days.size());
        assertEquals("宜嫁娶", text(found, R.id.tb_center_name));

        // the list opens at the first day from today on: its month header, dates, count of the month
        Calendar today = Calendar.getInstance();
        int first = 0;
        // first becomes the index of the earliest expected day that is not before today, comparing
        // dates only.
        while (date(days.get(first)) < date(today)) {
            first++;
        }
        View row = rows.findViewHolderForAdapterPosition(first).itemView;
        Calendar shown = days.get(first);
        String week = LunarCalendarUtil.getWeekName(shown.get(Calendar.DAY_OF_WEEK) - 1);
        // The list is scrolled so that this day is the first visible row.
        assertEquals(first, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals((shown.get(Calendar.MONTH) + 1) + "月" + shown.get(Calendar.DATE) + "日", text(row, R.id.tv_day_item_date));
        assertEquals(lunarDay(shown) + " " + week, text(row, R.id.tv_day_item_sub_date));
        int after = date(shown) - date(today);
        // after is a whole count of days: 0 shows no text, and 3 would show "3天后".
        assertEquals(after == 0 ? "" : after + "天后", text(row, R.id.tv_day_item_after));
        // The month header is shown only on the first row of each month in the list.
        assertEquals(first == 0 || days.get(first - 1).get(Calendar.MONTH) != shown.get(Calendar.MONTH), row.findViewById(R.id.tv_day_item_title).isShown());
        // The month selector and the month's count follow the month of the row the list opened at.
        assertEquals(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月", text(found, R.id.tv_day_result_select));
        assertEquals("本月" + inMonth(days, shown) + "天宜嫁娶", text(found, R.id.tv_day_num));

        // The weekend filter is expected to keep only the Saturday and Sunday days, in the same
        // order.
        found.findViewById(R.id.ll_day_result_week).performClick();
        List<Calendar> weekends = new ArrayList<>();
        for (Calendar each : days) {
            if (each.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || each.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                weekends.add(each);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(weekends.size(), rows.getAdapter().getItemCount());
        // After filtering, the count is for the month of the first weekend row.
        assertEquals("本月" + inMonth(weekends, weekends.get(0)) + "天宜嫁娶", text(found, R.id.tv_day_num));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the row's click recorded, so it opens on that
        // day.
        HuangliDetailActivity detail = Robolectric.buildActivity(HuangliDetailActivity.class,
                shadowOf(found).getNextStartedActivity()).setup().get();
        Await.until(() -> lunarDay(weekends.get(0)).equals(text(page(detail), R.id.huangli_lunar_date_tv)));
        assertEquals(dayTitle(weekends.get(0)), text(detail, R.id.tb_center_name));
        // A detail screen opened from the results hides the link to the good-day search.
        assertFalse(page(detail).findViewById(R.id.huangli_jiri_tv).isShown());

        // the month picker in lunar mode: the list from this lunar month, rows led by their lunar dates
        GoodDayResultAdapter adapter = (GoodDayResultAdapter) rows.getAdapter();
        // The adapter's list reference is kept so a reload can be detected by identity.
        List<GoodDayItem> solarWeekends = adapter.getData();
        found.findViewById(R.id.tv_day_result_select).performClick();
        found.findViewById(R.id.pickerview_lunar_calendar_view).performClick();
        found.findViewById(R.id.pickerview_calendar_ok).performClick();
        // The switch to lunar mode replaces the adapter's list, so the wait compares references
        // with != rather than contents.
        Await.until(() -> adapter.getData() != solarWeekends);
        shadowOf(Looper.getMainLooper()).idle();
        // The top child that is laid out is mapped back to its item through its adapter position.
        row = rows.getChildAt(0);
        shown = adapter.getData().get(rows.getChildAdapterPosition(row)).getDate();
        assertEquals(lunarTitle(shown), text(found, R.id.tv_day_result_select));
        // In lunar mode the row leads with the lunar date, and the solar date and weekday move to
        // the second line.
        assertEquals(lunarDay(shown), text(row, R.id.tv_day_item_date));
        assertEquals((shown.get(Calendar.MONTH) + 1) + "月" + shown.get(Calendar.DATE) + "日 "
                + LunarCalendarUtil.getWeekName(shown.get(Calendar.DAY_OF_WEEK) - 1), text(row, R.id.tv_day_item_sub_date));
        // The count on screen is expected to be the number of listed days whose lunar year and
        // month match the top row's.
        int sameLunarMonth = 0;
        for (GoodDayItem item : adapter.getData()) {
            sameLunarMonth += lunarTitle(item.getDate()).equals(lunarTitle(shown)) ? 1 : 0;
        }
        assertEquals("本月" + sameLunarMonth + "天宜嫁娶", text(found, R.id.tv_day_num));
    }

    @Test
    public void todaysGoodDayStaysBrightInAMonthPickedForTheResults() {
        HuangliDetailActivity detail = start(HuangliDetailActivity.class, caller -> Navigator.startHuangliDetail(caller, 2024, 1, 10, true));
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH), d = today.get(Calendar.DATE);
        CalendarData almanac = new CalendarData();
        almanac.loadAll(detail);
        // Splitting on a dot or a space takes the first word of today's 宜 text, so today is
        // expected among the matches.
        String word = almanac.getDayInfo(LunarCalendarUtil.getMonthCyclical(y, m, d),
                LunarCalendarUtil.getDayCyclical(y, m, d))[0].split("[. ]")[0];
        FindGoodDayResultActivity found = start(FindGoodDayResultActivity.class,
                caller -> Navigator.startFindGoodDayResult(caller, word, true));
        RecyclerView rows = found.rvDayResult;
        GoodDayResultAdapter adapter = (GoodDayResultAdapter) rows.getAdapter();
        // The first load is awaited and its list kept, so the reload after OK can be told apart.
        Await.until(() -> adapter.getItemCount() > 0);
        List<GoodDayItem> opened = adapter.getData();

        // the month picker's OK on this month lists it again, today among its days
        found.findViewById(R.id.tv_day_result_select).performClick();
        found.findViewById(R.id.pickerview_calendar_ok).performClick();
        // The wait needs both a new list and rows in it, because the list may be swapped before it
        // is filled.
        Await.until(() -> adapter.getData() != opened && adapter.getItemCount() > 0);
        int position = 0;
        // This loop relies on today being listed in the reloaded month.
        while (date(adapter.getData().get(position).getDate()) != date(today)) {
            position++;
        }
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0 requires the row content's alpha to be exactly 1, so today's row is not
        // faded at all.
        assertEquals(1f, rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_day_item_content).getAlpha(), 0f);
    }

    /**
     * Checks that Navigator's intent names the expected class, then builds the activity from that
     * same intent so its extras reach the screen. Idling runs the work posted during startup
     * before the caller looks at views.
     */
    private static <T extends Activity> T start(Class<T> type, Consumer<Activity> navigate) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        navigate.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The detail page that is fully on screen. */
    private static View page(HuangliDetailActivity detail) {
        // When no position is fully visible, findViewByPosition returns null, and text() then
        // gives null, which keeps Await conditions false instead of throwing.
        LinearLayoutManager layout = (LinearLayoutManager) detail.huangliRv.getLayoutManager();
        return layout.findViewByPosition(layout.findLastCompletelyVisibleItemPosition());
    }

    private static int date(Calendar day) {
        return date(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
    }

    /**
     * month0 is zero-based like Calendar.MONTH; for example (2024, 1, 10) becomes LocalDate
     * 2024-02-10, and subtracting two results gives the gap in calendar days.
     */
    private static int date(int year, int month0, int day) {
        return (int) LocalDate.of(year, month0 + 1, day).toEpochDay();
    }

    /** How many of the days fall in the month of that day. */
    private static int inMonth(List<Calendar> days, Calendar day) {
        int count = 0;
        for (Calendar each : days) {
            // Both year and month must match, so the same month of another year is not counted.
            count += each.get(Calendar.YEAR) == day.get(Calendar.YEAR) && each.get(Calendar.MONTH) == day.get(Calendar.MONTH) ? 1 : 0;
        }
        return count;
    }

    private static String dayTitle(Calendar day) {
        // Uses the same format as the detail screen's toolbar title.
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日";
    }

    private static String lunarDay(Calendar day) {
        int[] lunar = lunar(day);
        // The array is read as lunar year, month and day, with a last element that is 1 for a leap
        // month.
        return LunarCalendarUtil.getLunarMonthName(lunar[1], lunar[3] == 1) + LunarCalendarUtil.getLunarDayName(lunar[2]);
    }

    private static String lunarTitle(Calendar day) {
        int[] lunar = lunar(day);
        return "农历" + lunar[0] + "年" + LunarCalendarUtil.getLunarMonthName(lunar[1], lunar[3] == 1);
    }

    private static int[] lunar(Calendar date) {
        // solarToLunar is given a one-based month, hence the + 1 on Calendar.MONTH.
        return LunarCalendarUtil.solarToLunar(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A missing root gives null, so polling conditions stay false instead of failing.
        if (root == null) {
            return null;
        }
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
