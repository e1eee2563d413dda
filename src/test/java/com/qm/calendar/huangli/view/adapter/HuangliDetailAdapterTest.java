/*
 * Checks how HuangliDetailAdapter maps pager positions to dates over its whole range while the
 * default zone is Asia/Shanghai, including a day inside summer time. It also checks that a bound
 * page for one day shows its almanac fields and opens an explanation dialog. setUp swaps the
 * default time zone and tearDown puts the saved one back. The page test wires the adapter as the
 * detail activity does: a horizontal LinearLayoutManager, loaded CalendarData and a
 * RequestComposer whose first executor runs work on the calling thread.
 */
package com.qm.calendar.huangli.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qm.calendar.R;
import com.qm.calendar.core.error.DefaultErrorHandlerFactory;
import com.qm.calendar.core.executor.MainThreadExecutorFactory;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.support.CalendarData;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The detail pager's day index and a day's page, as HuangliDetailActivity joins the adapter: a horizontal
 * RecyclerView, the almanac data and a RequestComposer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuangliDetailAdapterTest {
    /**
     * Read when the instance is built, before setUp changes the default, so tearDown restores the
     * zone as it was.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Activity activity;

    @Before
    public void setUp() {
        // China observed daylight saving in 1986-1991.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static Calendar at(int year, int month0, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 0, but milliseconds keep their current value, because Calendar.set
        // does not clear them.
        calendar.set(year, month0, day, hour, minute, 0);
        return calendar;
    }

    private static String date(Calendar calendar) {
        return String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void dayIndexAndDateAgreeAtTheRangeEndsAndInDaylightSaving() {
        // Null composer and data are enough here: only the mapping between positions and dates is
        // used.
        HuangliDetailAdapter adapter = new HuangliDetailAdapter(activity, new RecyclerView(activity), null, null);
        int last = adapter.getItemCount() - 1;

        assertEquals("1901-01-01", date(adapter.dateAt(0)));
        assertEquals("2099-12-31", date(adapter.dateAt(last)));
        // the picker hands over the chosen day at 00:00 plus one minute
        assertEquals(last, adapter.dayIndexOf(at(2099, 11, 31, 0, 1)));
        assertEquals(0, adapter.dayIndexOf(at(1901, 0, 1, 0, 1)));
        // in summer time 1988 a count of 24-hour steps from 1901 falls an hour short of the day
        int summer = adapter.dayIndexOf(at(1988, 6, 1, 0, 1));
        assertEquals("1988-07-01", date(adapter.dateAt(summer)));
        // 1988 is a leap year, so January 1 to July 1 is 31 + 29 + 31 + 30 + 31 + 30 = 182 days. A
        // late time on January 1 must still map to January 1's position.
        assertEquals(adapter.dayIndexOf(at(1988, 0, 1, 23, 59)) + 182, summer);
    }

    @Test
    public void pageOfTheSpringFestival2024ShowsItsAlmanacAndExplains() {
        CalendarData data = new CalendarData();
        data.loadAll(activity);
        // Runnable::run makes any work given to the first executor run at once on the calling
        // thread.
        RequestComposer composer = new RequestComposer(Runnable::run,
                MainThreadExecutorFactory.provideMainThreadExecutor(), DefaultErrorHandlerFactory.create(), null);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(recyclerView);
        HuangliDetailAdapter adapter = new HuangliDetailAdapter(activity, recyclerView, composer, data);
        recyclerView.setAdapter(adapter);
        // A morning time is used; the position depends only on the date.
        int position = adapter.dayIndexOf(at(2024, 1, 10, 9, 0));
        recyclerView.scrollToPosition(position);
        // Idling lays out the scrolled-to page and binds it before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        View page = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("正月初一", text(page, R.id.huangli_lunar_date_tv));
        assertEquals("甲辰年 丙寅月 甲辰日 【属龙】 星期六", text(page, R.id.huangli_date_tv));
        assertEquals("东北", text(page, R.id.huangli_xishen_tv));
        assertEquals("龙日冲狗\n煞南", text(page, R.id.huangli_chongsha_tv));
        assertEquals("甲不开仓财物耗散\n辰不哭泣必主重丧", text(page, R.id.huangli_pengzu_tv));
        // getCreatedFromResId tells which drawable resource the ImageView was given.
        assertEquals(R.drawable.home_image_god_northeast,
                shadowOf(((ImageView) page.findViewById(R.id.huangli_caishen_tv)).getDrawable()).getCreatedFromResId());
        String yi = text(page, R.id.huangli_yi_tv);
        // 宜 of a 满 day (建除 2) on 甲辰 (40)
        assertEquals(data.parseDayInfo("0240")[0].replace(".", " "), yi);

        // Tapping the 五行 row opens a dialog with that name as subtitle and its translation as
        // description.
        page.findViewById(R.id.huangli_wuxing_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("覆灯火", ((TextView) dialog.findViewById(R.id.huangli_sub_title_tv)).getText().toString());
        assertEquals(data.getTranslation("覆灯火"), ((TextView) dialog.findViewById(R.id.huangli_des_tv)).getText().toString());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
