package com.qm.calendar.home.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qm.calendar.Await;
import com.qm.calendar.R;
import com.qm.calendar.Wheels;
import com.qm.calendar.huangli.view.HuangliDetailActivity;
import com.qm.calendar.loading.ui.LoadingActivity;
import com.qm.calendar.news.adapter.NewsChannelPagerAdapter;
import com.qm.calendar.news.adapter.NewsListAdapter;
import com.qm.calendar.support.CalendarData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home: the month calendar (J3); a picked day fills the title and the almanac card (J4); the date picker (J5); the Back
 * key (J8) and the feed pinned under the title.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static StandInServer server;
    private HomeActivity home;
    private CalendarFragment calendar;

    /** Home asks the stand-in server for its feed. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(new File("stubs/standin/server-data.json"));
        System.setProperty("calendar.api.url", server.getBaseUrl());
        System.setProperty("calendar.content.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("calendar.api.url");
        System.clearProperty("calendar.content.url");
        server.stop();
    }

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        calendar = (CalendarFragment) home.getSupportFragmentManager().findFragmentByTag("0");
    }

    private void openPickerAt(int year, int month0, int day) {
        home.findViewById(R.id.home_title_bar_main_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendar.getPickerView().isShowing());
        calendar.getPickerView().show(year, month0, day);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedDayFillsTitleAndCardAndTheCardOpensItsAlmanac() {
        openPickerAt(2020, 0, 25);
        home.findViewById(R.id.pickerview_calendar_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(calendar.getPickerView().isShowing());
        assertEquals("2020年1月25日", text(R.id.home_title_bar_title));
        assertEquals("正月初一 星期六", text(R.id.home_title_bar_sub_title));
        assertTrue(home.findViewById(R.id.home_title_bar_today).isShown());
        // 丁卯 day (index 3) in the 丁丑 month: 建除 group (卯 - 丑) = 2, so the key of R.raw.huangli is "0203".
        assertEquals("庚子年 丁丑月 丁卯日", text(R.id.calendar_huangli_date_tv));
        CalendarData data = new CalendarData();
        data.loadHuangli(home);
        String[] yiJi = data.parseDayInfo("0203");
        assertEquals(yiJi[0].replace(".", " "), text(R.id.calendar_yi_tv));
        assertEquals(yiJi[1].replace(".", " "), text(R.id.calendar_ji_tv));
        // stem 丁 (3): 财神 in the west
        assertEquals(R.drawable.home_image_god_west,
                shadowOf(((ImageView) home.findViewById(R.id.calendar_caishen_iv)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.calendar_parent_rl).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(HuangliDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2020, detail.getIntExtra("Y", 0));
        assertEquals(0, detail.getIntExtra("M", -1));
        assertEquals(25, detail.getIntExtra("D", 0));

        home.findViewById(R.id.home_title_bar_today).performClick();
        assertFalse(home.findViewById(R.id.home_title_bar_today).isShown());
    }

    @Test
    public void backClosesThePickerThenExitsOnASecondPressWithinTwoSeconds() {
        String exit = home.getString(R.string.common_app_exit);
        openPickerAt(2020, 0, 25);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calendar.getPickerView().isShowing());
        assertFalse(ShadowToast.showedToast(exit));

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(exit));
        assertFalse(home.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Starts the app as its user does: the splash (permissions granted) loads the bundled data, then opens Home. */
    private void startFromSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Await.nextActivity(loading);
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        calendar = (CalendarFragment) home.getSupportFragmentManager().findFragmentByTag("0");
    }

    /** A finger put down on the view at the first point (x, y in the view), moved through the others and lifted at the last. */
    private void swipe(View view, float... points) {
        touch(view, points);
        frames();
    }

    /** The same finger's events, with no frame after them. */
    private void touch(View view, float... points) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        int last = points.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 200, action, at[0] + points[2 * i], at[1] + points[2 * i + 1], 0);
            home.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * About two seconds of frames: each moves the clock on 16 ms, runs the tasks then due (an animation that re-posts
     * itself steps once each time) and draws the window, so that scrolling views come to rest.
     */
    private void frames() {
        View window = home.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 120; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // the frame's time, which view animations step by
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(frame);
        }
    }

    /** What a month page draws in each of its 42 day cells: texts and circles with their colour, in drawing order. */
    private static List<String> drawCells(View page) {
        int w = page.getWidth() / 7;
        int h = page.getHeight() / 6;
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            cells.add("");
        }
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            private void add(String what, float x, float y, Paint paint) {
                int cell = (int) (y / h) * 7 + (int) (x / w);
                cells.set(cell, (cells.get(cell) + String.format(" %s#%06x", what, paint.getColor() & 0xffffff)).trim());
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                add(text, x, y, paint);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                add("o", cx, cy, paint);
            }
        });
        return cells;
    }

    /** The picker's year, month and day wheels. */
    private List<NumberPicker> pickerWheels() {
        return Wheels.in(home.getWindow().getDecorView());
    }

    /** What the wheels show. */
    private String wheels() {
        StringBuilder shown = new StringBuilder();
        for (NumberPicker wheel : pickerWheels()) {
            shown.append(' ').append(wheel.getDisplayedValues()[wheel.getValue()]);
        }
        return shown.toString().trim();
    }

    /** Drags the month wheel up by one item, as a finger does. */
    private void turnMonthWheel() {
        View month = pickerWheels().get(1);
        float x = month.getWidth() / 2f;
        float y = month.getHeight() * 0.7f;
        float moved = y - ViewConfiguration.get(home).getScaledTouchSlop() - 1;
        swipe(month, x, y, x, moved, x, moved - month.getHeight() / 3f, x, moved - month.getHeight() / 3f);
    }

    @Test
    public void swipingShowsTheNextMonthWithItsHolidayBadgesFestivalsAndSolarTerms() {
        startFromSplash();
        openPickerAt(2025, 0, 10);
        home.findViewById(R.id.pickerview_calendar_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.calendar_main_view)).getChildAt(1);
        float w = pager.getWidth();
        float y = pager.getHeight() / 2f;
        swipe(pager, w * 0.9f, y, w * 0.5f, y, w * 0.1f, y, w * 0.1f, y);

        assertEquals("2025年2月1日", text(R.id.home_title_bar_title));
        assertEquals("正月初四 星期六", text(R.id.home_title_bar_sub_title));
        View page = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (Math.abs(pager.getChildAt(i).getLeft() - pager.getScrollX()) < Math.abs(page.getLeft() - pager.getScrollX())) {
                page = pager.getChildAt(i);
            }
        }
        List<String> cells = drawCells(page);
        // The page starts on Sunday 26 January 2025. R.raw.holiday: 28 January - 4 February off, 26 January and
        // 8 February work days: a white 休 on red, a white 班 on green. Weekend days red, festivals red, solar terms green.
        assertEquals("o#ffffff o#1ead6e 班#ffffff 26#de4646 廿七#444652", cells.get(0));
        assertEquals("o#ffffff o#de4646 休#ffffff 29#444652 春节#de4646", cells.get(3));
        assertEquals("o#ffffff o#de4646 休#ffffff 3#444652 立春#1ead6e", cells.get(8));
        assertEquals("5#444652 初八#444652", cells.get(10));
        assertEquals("o#ffffff o#1ead6e 班#ffffff 8#de4646 十一#444652", cells.get(13));
        assertEquals("12#444652 元宵节#de4646", cells.get(17));
        assertEquals("14#444652 情人节#de4646", cells.get(19));
    }

    @Test
    public void aLeapMonthDayPickedOnTheLunarWheelsIsShownAndCancelKeepsTheDay() {
        openPickerAt(2025, 6, 1);
        home.findViewById(R.id.pickerview_lunar_calendar_view).performClick();
        assertEquals("2025年 六月 初七", wheels());
        // 2025's sixth month is followed by a leap sixth month, which begins on 25 July: its 初七 is 31 July.
        turnMonthWheel();
        assertEquals("2025年 闰六月 初七", wheels());
        home.findViewById(R.id.pickerview_calendar_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calendar.getPickerView().isShowing());
        assertEquals("2025年7月31日", text(R.id.home_title_bar_title));
        assertEquals("闰六月初七 星期四", text(R.id.home_title_bar_sub_title));

        home.findViewById(R.id.home_title_bar_main_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025年 闰六月 初七", wheels());
        home.findViewById(R.id.pickerview_calendar_view).performClick();
        assertEquals("2025年 7月 31日", wheels());
        turnMonthWheel();
        assertEquals("2025年 8月 31日", wheels());
        home.findViewById(R.id.pickerview_calendar_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calendar.getPickerView().isShowing());
        assertEquals("2025年7月31日", text(R.id.home_title_bar_title));
    }

    /** Drags the page up far enough (over four tab heights) for the feed to pin under the title. */
    private void pinFeed() {
        View news = home.findViewById(R.id.calendar_vp_news);
        Await.until(() -> news.getHeight() != 0);
        View page = home.findViewById(R.id.sv_scroll_parent);
        float x = page.getWidth() / 2f;
        float y = page.getHeight() * 0.9f;
        float moved = y - ViewConfiguration.get(home).getScaledTouchSlop() - 1;
        float far = 180 * home.getResources().getDisplayMetrics().density;
        swipe(page, x, y, x, moved, x, moved - far, x, moved - far);
    }

    private int titleIcon() {
        return shadowOf(((ImageView) home.findViewById(R.id.home_title_bar_title_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFeedPinnedUnderTheTitleShowsTodayAndBackOrATitleTapCollapsesIt() {
        openPickerAt(2020, 0, 25);
        home.findViewById(R.id.pickerview_calendar_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pinFeed();
        View page = home.findViewById(R.id.sv_scroll_parent);
        assertTrue(page.getScrollY() > 0);
        assertTrue(home.findViewById(R.id.calendar_news_head).isShown());
        assertTrue(home.findViewById(R.id.home_title_bar_calendar).isShown());
        assertEquals(R.drawable.nav_ic_arrow_up, titleIcon());
        // pinning takes the calendar back to today
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(home.getString(R.string.home_title_date, today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)), text(R.id.home_title_bar_title));
        assertFalse(home.findViewById(R.id.home_title_bar_today).isShown());

        // pulled down at its first row, the pinned feed shows the spinner and puts the next page on top with its banner
        ViewPager news = home.findViewById(R.id.calendar_vp_news);
        View feed = ((NewsChannelPagerAdapter) news.getAdapter()).getCurrentFragment().getView();
        NewsListAdapter rows = (NewsListAdapter) ((RecyclerView) feed.findViewById(R.id.rv_news)).getAdapter();
        Await.until(() -> rows.getData().size() > 0);
        int shown = rows.getData().size(), scrolled = page.getScrollY();
        float slop = ViewConfiguration.get(home).getScaledTouchSlop() + 1, far = 180 * home.getResources().getDisplayMetrics().density;
        // the spinner calls the feed when its view animation ends, which only real view animations do
        ShadowView.setUseRealViewAnimations(true);
        touch(feed, 100, 10, 100, 10 + slop, 100, 10 + slop + far, 100, 10 + slop + far);
        assertTrue(((SwipeRefreshLayout) feed.findViewById(R.id.srl_refresh)).isRefreshing());
        assertEquals(scrolled, page.getScrollY());
        frames();
        Await.until(() -> rows.getData().size() > shown);
        ShadowView.setUseRealViewAnimations(false);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.tv_news_head).getVisibility());

        home.onBackPressed();
        frames();
        assertEquals(0, page.getScrollY());
        assertFalse(home.findViewById(R.id.calendar_news_head).isShown());
        assertFalse(home.findViewById(R.id.home_title_bar_calendar).isShown());
        assertEquals(R.drawable.app_bar_btn_more, titleIcon());
        assertFalse(ShadowToast.showedToast(home.getString(R.string.common_app_exit)));
        assertFalse(home.isFinishing());

        pinFeed();
        home.findViewById(R.id.home_title_bar_main_view).performClick();
        frames();
        assertEquals(0, page.getScrollY());
        assertFalse(calendar.getPickerView().isShowing());
    }
}
