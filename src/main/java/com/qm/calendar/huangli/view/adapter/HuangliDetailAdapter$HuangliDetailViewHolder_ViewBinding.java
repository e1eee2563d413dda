/*
 * Connects a HuangliDetailAdapter.HuangliDetailViewHolder to the views of its item layout. The
 * constructor finds each view by id under source and stores it in the matching holder field, and
 * unbind later clears those fields. Every lookup uses the required variants, so a missing id or a
 * view of another type fails in the constructor rather than at first use. The two array fields are
 * filled in the listed id order, which is the slot order bindInfo relies on. The binding keeps its
 * own reference to the holder until unbind, which may be called only once.
 */
package com.qm.calendar.huangli.view.adapter;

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
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    private HuangliDetailAdapter.HuangliDetailViewHolder target;

    /**
     * The quoted field descriptions name the holder field, and they appear in the error a failed
     * lookup raises.
     */
    @UiThread
    public HuangliDetailAdapter$HuangliDetailViewHolder_ViewBinding(HuangliDetailAdapter.HuangliDetailViewHolder target, View source) {
        this.target = target;

        target.huangliLeftIv = Utils.findRequiredViewAsType(source, R.id.huangli_left_iv, "field 'huangliLeftIv'", ImageView.class);
        target.huangliLunarDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_lunar_date_tv, "field 'huangliLunarDateTv'", TextView.class);
        target.huangliDateTv = Utils.findRequiredViewAsType(source, R.id.huangli_date_tv, "field 'huangliDateTv'", TextView.class);
        target.huangliRightIv = Utils.findRequiredViewAsType(source, R.id.huangli_right_iv, "field 'huangliRightIv'", ImageView.class);
        // Looked up as a plain View with no type check, so any view class works for this id.
        target.huangliMainView = Utils.findRequiredView(source, R.id.huangli_yi_main_view, "field 'huangliMainView'");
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
        // huangliCaishenTv is typed ImageView, and bindInfo sets an image resource on it, so the
        // layout view with this id must be an ImageView.
        target.huangliCaishenTv = Utils.findRequiredViewAsType(source, R.id.huangli_caishen_tv, "field 'huangliCaishenTv'", ImageView.class);
        target.scrollNsv = Utils.findRequiredViewAsType(source, R.id.scroll_nsv, "field 'scrollNsv'", NestedScrollView.class);
        // Slots 0 to 3 follow the listed ids, with fushen first and yinggui last. bindInfo writes
        // getGods()[i] into slot i, so reordering these ids changes which text lands in which
        // view.
        target.huangliGodsTv = Utils.arrayOf(new TextView[]{
                Utils.findRequiredViewAsType(source, R.id.huangli_fushen_tv, "field 'huangliGodsTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.huangli_xishen_tv, "field 'huangliGodsTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.huangli_yanggui_tv, "field 'huangliGodsTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.huangli_yinggui_tv, "field 'huangliGodsTv'", TextView.class)});
        // Twelve slots in id order from hour_one to hour_twelve. Indexes from getHourIndex point
        // into this order, so index 0 is huangli_hour_one_tv.
        target.huangliHoursTv = Utils.arrayOf(new TextView[]{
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

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled, so the fields below can
        // still be cleared through it.
        HuangliDetailAdapter.HuangliDetailViewHolder target = this.target;
        // Because the field is nulled right after this check, a second unbind finds null and
        // throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder stops referring to the
        // item views. A field added to the constructor needs a matching line here.
        target.huangliLeftIv = null;
        target.huangliLunarDateTv = null;
        target.huangliDateTv = null;
        target.huangliRightIv = null;
        target.huangliMainView = null;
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
