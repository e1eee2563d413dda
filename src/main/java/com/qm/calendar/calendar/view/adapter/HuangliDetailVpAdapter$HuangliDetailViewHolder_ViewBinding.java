/*
 * Connects a HuangliDetailViewHolder to the views inside one inflated item layout and later lets
 * them go. The constructor looks up each view by resource id in source and stores it in the
 * matching holder field, and it gathers the four deity text views and the twelve hour text views
 * into arrays. unbind clears every one of those fields. The holder's view fields are usable only
 * between construction and unbind, and unbind may run only once per binding object.
 */
package com.qm.calendar.calendar.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qm.calendar.R;

public class HuangliDetailVpAdapter$HuangliDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept so unbind can reach it; unbind sets it to null to mark the binding
   * as released.
   */
  private HuangliDetailVpAdapter.HuangliDetailViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws IllegalStateException when
   * source has no view with that id or the view is of another class, and the quoted description
   * names the field in the message. A layout change that removes or retypes one of these views
   * therefore fails here, at bind time.
   */
  @UiThread
  public HuangliDetailVpAdapter$HuangliDetailViewHolder_ViewBinding(
      HuangliDetailVpAdapter.HuangliDetailViewHolder target, View source) {
    this.target = target;

    target.huangliLeftIv = Utils.findRequiredViewAsType(source, R.id.huangli_left_iv, "field 'huangliLeftIv'", ImageView.class);
    target.huangliLunarDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_lunar_date_tv, "field 'huangliLunarDateTv'", TextView.class);
    target.huangliDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_date_tv, "field 'huangliDateTv'", TextView.class);
    target.huangliRightIv = Utils.findRequiredViewAsType(source, R.id.huangli_right_iv, "field 'huangliRightIv'", ImageView.class);
    target.huangliYiTv = Utils.findRequiredViewAsType(source, R.id.huangli_yi_tv, "field 'huangliYiTv'", TextView.class);
    target.huangliJiTv = Utils.findRequiredViewAsType(source, R.id.huangli_ji_tv, "field 'huangliJiTv'", TextView.class);
    target.huangliHuangdaoTv = Utils.findRequiredViewAsType(source, R.id.huangli_huangdao_tv, "field 'huangliHuangdaoTv'", TextView.class);
    target.huangliHuangdaoLl = Utils.findRequiredViewAsType(source, R.id.huangli_huangdao_ll, "field 'huangliHuangdaoLl'", LinearLayout.class);
    target.huangliChongshaTv = Utils.findRequiredViewAsType(source, R.id.huangli_chongsha_tv, "field 'huangliChongshaTv'", TextView.class);
    target.huangliChongshaLl = Utils.findRequiredViewAsType(source, R.id.huangli_chongsha_ll, "field 'huangliChongshaLl'", LinearLayout.class);
    target.huangliWuxingTv = Utils.findRequiredViewAsType(source, R.id.huangli_wuxing_tv, "field 'huangliWuxingTv'", TextView.class);
    target.huangliWuxingLl = Utils.findRequiredViewAsType(source, R.id.huangli_wuxing_ll, "field 'huangliWuxingLl'", LinearLayout.class);
    target.huangliTaishenTv = Utils.findRequiredViewAsType(source, R.id.huangli_taishen_tv, "field 'huangliTaishenTv'", TextView.class);
    target.huangliPengzuTv = Utils.findRequiredViewAsType(source, R.id.huangli_pengzu_tv, "field 'huangliPengzuTv'", TextView.class);
    target.huangliPengzuLl = Utils.findRequiredViewAsType(source, R.id.huangli_pengzu_ll, "field 'huangliPengzuLl'", LinearLayout.class);
    target.huangliXingxiuTv = Utils.findRequiredViewAsType(source, R.id.huangli_xingxiu_tv, "field 'huangliXingxiuTv'", TextView.class);
    target.huangliXingxiuLl = Utils.findRequiredViewAsType(source, R.id.huangli_xingxiu_ll, "field 'huangliXingxiuLl'", LinearLayout.class);
    target.huangliTaishenLl = Utils.findRequiredViewAsType(source, R.id.huangli_taishen_ll, "field 'huangliTaishenLl'", LinearLayout.class);
    target.scrollNsv = Utils.findRequiredViewAsType(source, R.id.scroll_nsv, "field 'scrollNsv'", NestedScrollView.class);
    // arrayFilteringNull drops null entries, but each entry comes from a required lookup, so the
    // array always holds all four views in the listed id order, which is the index order the
    // adapter fills.
    target.huangliGodsTv = Utils.arrayFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.huangli_fushen_tv, "field 'huangliGodsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_xishen_tv, "field 'huangliGodsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_yanggui_tv, "field 'huangliGodsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_yinggui_tv, "field 'huangliGodsTv'", TextView.class)});
    // Index 0 is huangli_hour_one_tv and index 11 is huangli_hour_twelve_tv, matching the indexes
    // the adapter uses for the day's hour entries and for the highlighted current hour.
    target.huangliHoursTv = Utils.arrayFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_one_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_two_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_three_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_four_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_five_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_six_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_seven_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_eight_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_nine_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_ten_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_eleven_tv, "field 'huangliHoursTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.huangli_hour_twelve_tv, "field 'huangliHoursTv'", TextView.class)});
  }

  /**
   * Subclasses that override this must call it. Copying target to a local and nulling the field
   * first makes a second call throw IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HuangliDetailVpAdapter.HuangliDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the item layout be collected even while the holder object
    // stays reachable; holder code that touches these fields afterwards gets null.
    target.huangliLeftIv = null;
    target.huangliLunarDateTv = null;
    target.huangliDateTv = null;
    target.huangliRightIv = null;
    target.huangliYiTv = null;
    target.huangliJiTv = null;
    target.huangliHuangdaoTv = null;
    target.huangliHuangdaoLl = null;
    target.huangliChongshaTv = null;
    target.huangliChongshaLl = null;
    target.huangliWuxingTv = null;
    target.huangliWuxingLl = null;
    target.huangliTaishenTv = null;
    target.huangliPengzuTv = null;
    target.huangliPengzuLl = null;
    target.huangliXingxiuTv = null;
    target.huangliXingxiuLl = null;
    target.huangliTaishenLl = null;
    target.scrollNsv = null;
    target.huangliGodsTv = null;
    target.huangliHoursTv = null;
  }
}
