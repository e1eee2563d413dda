/*
 * Connects CalendarFragment's annotated fields to views in its inflated layout by id, and sends
 * clicks on the channel icon to onViewClicked. The constructor resolves every field through
 * findRequiredViewAsType, which fails at bind time if an id is missing or has the wrong type,
 * rather than leaving a null field. unbind nulls every field it set and detaches the click
 * listener; a second unbind throws.
 */
package com.qm.calendar.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.qm.calendar.R;
import com.qm.calendar.widget.StickHomeScrollView;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which also marks the binding as used up.
   */
  private CalendarFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View newsChannelView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_main_view, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_main_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarLunarIv = Utils.findRequiredViewAsType(source, R.id.calendar_lunar_iv, "field 'calendarLunarIv'", ImageView.class);
    target.calendarLunarDayTv = Utils.findRequiredViewAsType(source, R.id.calendar_lunar_day_tv, "field 'calendarLunarDayTv'", TextView.class);
    target.calendarHuangliDateTv = Utils.findRequiredViewAsType(source, R.id.calendar_huangli_date_tv, "field 'calendarHuangliDateTv'", TextView.class);
    target.calendarWeekTv = Utils.findRequiredViewAsType(source, R.id.calendar_week_tv, "field 'calendarWeekTv'", TextView.class);
    target.calendarYiTv = Utils.findRequiredViewAsType(source, R.id.calendar_yi_tv, "field 'calendarYiTv'", TextView.class);
    target.calendarJiTv = Utils.findRequiredViewAsType(source, R.id.calendar_ji_tv, "field 'calendarJiTv'", TextView.class);
    target.calendarCaishenIv = Utils.findRequiredViewAsType(source, R.id.calendar_caishen_iv, "field 'calendarCaishenIv'", ImageView.class);
    target.calendarParentRl = Utils.findRequiredViewAsType(source, R.id.calendar_parent_rl, "field 'calendarParentRl'", RelativeLayout.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.calendar_vp_news, "field 'newsViewPager'", CustomViewPager.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.sv_scroll_parent, "field 'scrollParent'", StickHomeScrollView.class);
    target.newsHeadView = Utils.findRequiredViewAsType(source, R.id.calendar_news_head, "field 'newsHeadView'", RelativeLayout.class);
    target.newsStripView = Utils.findRequiredViewAsType(source, R.id.calendar_tab_news, "field 'newsStripView'", KMViewPagerSlidingTabStrip.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.calendar_root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_news_channel, "method 'onViewClicked'");
    newsChannelView = view;
    // The debouncing listener filters rapid repeat clicks, in addition to the isRepeatClick check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.calendarLayout = null;
    target.calendarLunarIv = null;
    target.calendarLunarDayTv = null;
    target.calendarHuangliDateTv = null;
    target.calendarWeekTv = null;
    target.calendarYiTv = null;
    target.calendarJiTv = null;
    target.calendarCaishenIv = null;
    target.calendarParentRl = null;
    target.newsViewPager = null;
    target.scrollParent = null;
    target.newsHeadView = null;
    target.newsStripView = null;
    target.rootView = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    newsChannelView.setOnClickListener(null);
    newsChannelView = null;
  }
}
