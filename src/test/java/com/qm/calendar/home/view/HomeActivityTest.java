package com.qm.calendar.home.view;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.qm.calendar.R;
import com.qm.calendar.huangli.view.HuangliDetailActivity;
import com.qm.calendar.support.CalendarData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: picking a day fills the title and the almanac card (J4, J5); the Back key (J8). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private CalendarFragment calendar;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        calendar = (CalendarFragment) home.getSupportFragmentManager().findFragmentByTag("0");
    }

    private void openPickerAt(int year, int month0, int day) {
        home.findViewById(R.id.home_title_bar_main_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendar.getPickerView().d());
        calendar.getPickerView().a(year, month0, day);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedDayFillsTitleAndCardAndTheCardOpensItsAlmanac() {
        openPickerAt(2020, 0, 25);
        home.findViewById(R.id.pickerview_calendar_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(calendar.getPickerView().d());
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
        assertFalse(calendar.getPickerView().d());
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
}
