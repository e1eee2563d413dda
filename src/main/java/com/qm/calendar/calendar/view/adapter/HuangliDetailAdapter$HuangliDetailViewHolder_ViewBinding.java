/*
 * Binds each view field of a HuangliDetailAdapter.HuangliDetailViewHolder to its view in an
 * inflated item layout, and later clears those fields. The constructor looks up every id under
 * source with Utils.findRequiredViewAsType and stores the result on target, building the two array
 * fields in the listed id order. unbind nulls the same fields and then the stored target, so each
 * binding can be cleared only once.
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

public class HuangliDetailAdapter$HuangliDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills; it stays set until unbind, which uses null here
     * to tell that the bindings were already cleared.
     */
    private HuangliDetailAdapter.HuangliDetailViewHolder target;

    /**
     * Looks up each view under source by id and assigns it to target; Utils.findRequiredViewAsType
     * throws if an id is missing from the layout or the view is not of the stated class, so the
     * holder never receives a partial set of views.
     */
    @UiThread
    public HuangliDetailAdapter$HuangliDetailViewHolder_ViewBinding(HuangliDetailAdapter.HuangliDetailViewHolder target, View source) {
        this.target = target;
        // The quoted field name passed with each id only serves to name the field in the error
        // raised when that lookup fails.
        target.huangliLeftIv = Utils.findRequiredViewAsType(source, R.id.huangli_left_iv, "field 'huangliLeftIv'", ImageView.class);
        target.huangliLunarDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_lunar_date_tv, "field 'huangliLunarDateTv'", TextView.class);
        target.huangliDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_date_tv, "field 'huangliDateTv'", TextView.class);
        target.huangliRightIv = Utils.findRequiredViewAsType(source, R.id.huangli_right_iv, "field 'huangliRightIv'", ImageView.class);
        target.huangliJiriTv = Utils.findRequiredViewAsType(source, R.id.huangli_jiri_tv, "field 'huangliJiriTv'", TextView.class);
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
        // huangliCaishenTv is looked up as an ImageView, matching its declared type in the holder,
        // which sets an image resource on it.
        target.huangliCaishenTv = Utils.findRequiredViewAsType(source, R.id.huangli_caishen_tv, "field 'huangliCaishenTv'", ImageView.class);
        target.scrollNsv = Utils.findRequiredViewAsType(source, R.id.scroll_nsv, "field 'scrollNsv'", NestedScrollView.class);
        // Four god views in this fixed order; the holder fills huangliGodsTv[i] from the day's
        // i-th god string, so reordering these ids changes which label shows which value.
        target.huangliGodsTv = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.huangli_fushen_tv, "field 'huangliGodsTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_xishen_tv, "field 'huangliGodsTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_yanggui_tv, "field 'huangliGodsTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_yinggui_tv, "field 'huangliGodsTv'", TextView.class));
        // Twelve hour views, indexes 0 through 11; the holder highlights the one at
        // LunarUtils.hourIndexOf of the current hour, so this order must follow the order of the
        // day's hours.
        target.huangliHoursTv = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.huangli_hour_one_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_two_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_three_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_four_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_five_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_six_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_seven_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_eight_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_nine_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_ten_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_eleven_tv, "field 'huangliHoursTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.huangli_hour_twelve_tv, "field 'huangliHoursTv'", TextView.class));
    }

    /**
     * Clears every field set by the constructor; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HuangliDetailAdapter.HuangliDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored target first marks the binding as spent, so the guard above rejects
        // any later call.
        this.target = null;

        // Dropping the view references, arrays included, leaves the holder without any link to the
        // item layout it was bound to.
        target.huangliLeftIv = null;
        target.huangliLunarDateTv = null;
        target.huangliDateTv = null;
        target.huangliRightIv = null;
        target.huangliJiriTv = null;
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
        target.huangliCaishenTv = null;
        target.scrollNsv = null;
        target.huangliGodsTv = null;
        target.huangliHoursTv = null;
    }
}
