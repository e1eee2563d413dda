/*
 * Shows one almanac day per RecyclerView item, for each day from 1901-01-01 to 2099-12-31, with
 * position 0 as the first day. Positions and dates convert through baseDate: dateAt adds days to
 * it and dayIndexOf counts days back from a date. Each bind resets the holder's scroll, then
 * builds an AlmanacDay for the position through the TaskExecutor and fills the views in showDay
 * once the result arrives. Tapping a detail row builds a DetailEntry the same way from the day
 * last shown and opens one dialog shared by all holders; the arrow images scroll to the
 * neighbouring day.
 */
package com.qm.calendar.calendar.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import io.reactivex.Observable;

import com.km.util.date.DateUtil;
import com.qm.calendar.R;
import com.qm.calendar.almanac.LunarUtils;
import com.qm.calendar.almanac.TermTranslator;
import com.qm.calendar.app.AlmanacLauncher;
import com.qm.calendar.calendar.model.AlmanacDay;
import com.qm.calendar.calendar.view.HuangliDetailDialog;
import com.qm.calendar.core.callback.ResultCallback;
import com.qm.calendar.core.task.TaskExecutor;

import java.util.Calendar;
import java.util.concurrent.Callable;

public class HuangliDetailAdapter extends RecyclerView.Adapter<HuangliDetailAdapter.HuangliDetailViewHolder> {
    /**
     * Indexed only by (getDayGanzhiIndex() % 10) / 2, which yields 0 to 4 for a non-negative
     * index, so the array needs at least these five entries.
     */
    private int[] godImages = {R.drawable.home_image_god_northeast, R.drawable.home_image_god_west, R.drawable.home_image_god_north, R.drawable.home_image_god_east, R.drawable.home_image_god_south};
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Day zero of the item range; dateAt clones it rather than changing it, since every position
     * is measured from it.
     */
    private Calendar baseDate;
    private int dayCount;
    /**
     * Position of the current date, computed once when the adapter is built; a date outside the
     * range gives a position no item has, so no item is marked as today.
     */
    private int todayPosition;
    private TaskExecutor executor;
    /**
     * Created on the first detail click and then reused by every holder of this adapter.
     */
    private HuangliDetailDialog dialog;

    public HuangliDetailAdapter(Context context, RecyclerView recyclerView, TaskExecutor executor) {
        this.context = context;
        this.recyclerView = recyclerView;
        baseDate = Calendar.getInstance();
        baseDate.set(1901, 0, 1, 0, 0);
        // With dayIndexOf counting calendar days, 2099-12-31 lies 72683 days after 1901-01-01, so
        // dayCount becomes 72684.
        Calendar endTime = Calendar.getInstance();
        // 11 is December.
        endTime.set(2099, 11, 31, 0, 1);
        // The last day, 2099-12-31, has index dayCount - 1.
        dayCount = dayIndexOf(endTime) + 1;
        todayPosition = dayIndexOf(Calendar.getInstance());
        this.executor = executor;
    }

    /**
     * Inverse of dateAt: the calendar days from baseDate's date to the calendar's date, whatever
     * the time of day or the daylight-saving offset.
     */
    public int dayIndexOf(Calendar calendar) {
        return DateUtil.daysBetween(baseDate.getTimeInMillis(), calendar.getTimeInMillis());
    }

    @NonNull
    @Override
    public HuangliDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.huangli_detail_item, parent, false);
        HuangliDetailViewHolder viewHolder = new HuangliDetailViewHolder(view);
        // Listeners are set once per holder, not per bind; they read getAdapterPosition() and day
        // when clicked, so they follow whichever day the holder currently shows.
        viewHolder.setClickListeners();
        return viewHolder;
    }

    public Calendar dateAt(int position) {
        // Cloning keeps baseDate unchanged; adding to it directly would shift every later
        // position. Example: position 31 gives 1901-02-01.
        Calendar res = (Calendar) baseDate.clone();
        // Added as calendar days, so the result keeps baseDate's time of day.
        res.add(Calendar.DATE, position);
        return res;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HuangliDetailViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HuangliDetailViewHolder holder, int position) {
        // Holders are recycled, so without this reset a new day would open at the previous day's
        // scroll offset.
        holder.scrollNsv.scrollTo(0, 0);
        // Loading is asynchronous: the views keep their old text until the new AlmanacDay arrives.
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        return dayCount;
    }

    class HuangliDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The day last shown, set in showDay; the detail callables read it, so a detail click
         * needs a day already loaded into this holder.
         */
        public AlmanacDay day;

        @BindView(R.id.huangli_left_iv)
        ImageView huangliLeftIv;
        @BindView(R.id.huangli_lunar_date_tv)
        TextView huangliLunarDateTv;
        @BindView(R.id.huangli_date_tv)
        TextView huangliDateTv;
        @BindView(R.id.huangli_right_iv)
        ImageView huangliRightIv;
        @BindView(R.id.huangli_jiri_tv)
        TextView huangliJiriTv;
        @BindView(R.id.huangli_yi_tv)
        TextView huangliYiTv;
        @BindView(R.id.huangli_ji_tv)
        TextView huangliJiTv;
        @BindView(R.id.huangli_huangdao_tv)
        TextView huangliHuangdaoTv;
        @BindView(R.id.huangli_huangdao_ll)
        LinearLayout huangliHuangdaoLl;
        @BindView(R.id.huangli_chongsha_tv)
        TextView huangliChongshaTv;
        @BindView(R.id.huangli_chongsha_ll)
        LinearLayout huangliChongshaLl;
        @BindView(R.id.huangli_wuxing_tv)
        TextView huangliWuxingTv;
        @BindView(R.id.huangli_wuxing_ll)
        LinearLayout huangliWuxingLl;
        @BindView(R.id.huangli_taishen_tv)
        TextView huangliTaishenTv;
        @BindView(R.id.huangli_pengzu_tv)
        TextView huangliPengzuTv;
        @BindView(R.id.huangli_pengzu_ll)
        LinearLayout huangliPengzuLl;
        @BindView(R.id.huangli_xingxiu_tv)
        TextView huangliXingxiuTv;
        @BindView(R.id.huangli_xingxiu_ll)
        LinearLayout huangliXingxiuLl;
        @BindView(R.id.huangli_taishen_ll)
        LinearLayout huangliTaishenLl;
        @BindView(R.id.huangli_caishen_tv)
        ImageView huangliCaishenTv;
        @BindView(R.id.scroll_nsv)
        NestedScrollView scrollNsv;
        @BindViews({R.id.huangli_fushen_tv, R.id.huangli_xishen_tv, R.id.huangli_yanggui_tv, R.id.huangli_yinggui_tv})
        TextView[] huangliGodsTv;
        @BindViews({R.id.huangli_hour_one_tv, R.id.huangli_hour_two_tv, R.id.huangli_hour_three_tv, R.id.huangli_hour_four_tv,
                R.id.huangli_hour_five_tv, R.id.huangli_hour_six_tv, R.id.huangli_hour_seven_tv, R.id.huangli_hour_eight_tv,
                R.id.huangli_hour_nine_tv, R.id.huangli_hour_ten_tv, R.id.huangli_hour_eleven_tv, R.id.huangli_hour_twelve_tv,})
        TextView[] huangliHoursTv;

        public HuangliDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes every field of the day into the views; day.getGods() must have at most four
         * entries and day.getHours() at most twelve, the sizes of the two view arrays.
         */
        private void showDay(AlmanacDay day, boolean isToday) {
            this.day = day;
            huangliLunarDateTv.setText(day.getLunarDate());
            huangliDateTv.setText(String.format(context.getString(R.string.huangli_date), day.getSolarDate(), day.getWeekday(), day.getGanzhiYear(), day.getGanzhiMonth(), day.getGanzhiDay()));
            for (int i = 0; i < day.getGods().length; i++) {
                huangliGodsTv[i].setText(day.getGods()[i]);
            }
            huangliYiTv.setText(day.getYi());
            huangliJiTv.setText(day.getJi());
            huangliHuangdaoTv.setText(day.getHuangdao());
            huangliChongshaTv.setText(day.getChongsha());
            huangliWuxingTv.setText(day.getWuxing());
            huangliTaishenTv.setText(day.getTaishen());
            huangliPengzuTv.setText(day.getPengzuStem() + "\n" + day.getPengzuBranch());
            // Needs at least three xingxiu parts: the first two share a line and the third goes
            // below.
            huangliXingxiuTv.setText(day.getXingxiu()[0] + day.getXingxiu()[1] + "\n" + day.getXingxiu()[2]);
            // Five directions, picked by the day's ganzhi index
            huangliCaishenTv.setImageResource(godImages[(day.getDayGanzhiIndex() % 10) / 2]);
            for (int i = 0; i < day.getHours().length; i++) {
                huangliHoursTv[i].setText(day.getHours()[i]);
                // Every hour is reset to the plain colour first, since a recycled holder may still
                // carry the highlight from an earlier bind.
                huangliHoursTv[i].setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }
            if (isToday) {
                // The current hour of day, 0 to 23, is mapped by LunarUtils.hourIndexOf to an
                // index into huangliHoursTv, which must fall in 0 to 11.
                int now = LunarUtils.hourIndexOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                huangliHoursTv[now].setTextColor(ContextCompat.getColor(context, R.color.color_de4646));
            }
        }

        /**
         * The six detail rows share this holder's onClick, which picks the entry by view id; the
         * arrows and the jiri text get their own lambdas.
         */
        public void setClickListeners() {
            huangliHuangdaoLl.setOnClickListener(this);
            huangliChongshaLl.setOnClickListener(this);
            huangliWuxingLl.setOnClickListener(this);
            huangliPengzuLl.setOnClickListener(this);
            huangliXingxiuLl.setOnClickListener(this);
            huangliTaishenLl.setOnClickListener(this);
            huangliLeftIv.setOnClickListener(v -> {
                // The left arrow stops at position 0 and the right one below stops at dayCount -
                // 1, so the first and last days have nothing further to move to.
                if (getAdapterPosition() - 1 >= 0) {
                    recyclerView.scrollToPosition(getAdapterPosition() - 1);
                }
            });
            huangliRightIv.setOnClickListener(v -> {
                if (getAdapterPosition() + 1 < dayCount) {
                    recyclerView.scrollToPosition(getAdapterPosition() + 1);
                }
            });
            huangliJiriTv.setOnClickListener(v -> AlmanacLauncher.launchJiri(context));
        }

        public void bindPosition(int position) {
            // isToday is decided here by comparing the position with todayPosition, then captured
            // for the asynchronous load.
            loadDay(position, todayPosition == position);
        }

        public void loadDay(int position, boolean isToday) {
            // AlmanacDay.of is called inside the callable rather than here, so it runs when the
            // Observable from executor.schedule is subscribed; the result reaches showDay through
            // onResult.
            executor.schedule(Observable.fromCallable(() -> {
                Calendar date = dateAt(position);
                return AlmanacDay.of(date);
            })).subscribe(new ResultCallback<AlmanacDay>() {
                @Override
                public void onResult(AlmanacDay data) {
                    showDay(data, isToday);
                }
            });
        }

        /**
         * Shows the dialog and only then binds the entry's title, detail and description into it;
         * dialog must already exist, which onClick ensures before calling here.
         */
        public void loadDetail(Callable<DetailEntry> callable) {
            executor.schedule(Observable.fromCallable(callable))
                    .subscribe(new ResultCallback<DetailEntry>() {
                        @Override
                        public void onResult(DetailEntry data) {
                            dialog.show();
                            dialog.bindData(data.title, data.detail, data.description);
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            if (dialog == null) {
                dialog = new HuangliDetailDialog(context);
            }
            switch (v.getId()) {
                case R.id.huangli_huangdao_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_huangdao);
                        String str = day.getHuangdao();
                        String detail = str.replace("\n", "");
                        // Example with placeholder text: huangdao "ABCDEF\nGH" gives detail
                        // "ABCDEFGH", str1 "AB" and str2 "GH"; both parts are translated and
                        // joined on two lines. The text needs at least six characters once
                        // newlines are removed.
                        String str1 = str.substring(0, 2);
                        String str2 = detail.substring(6);
                        String trans = TermTranslator.getInstance().translate(str1) + "\n" + TermTranslator.getInstance().translate(str2);
                        return new DetailEntry(title, detail, trans);
                    });
                    break;
                case R.id.huangli_chongsha_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_chongsha);
                        String str = day.getChongsha().replace("\n", "");
                        // With newlines removed, say str is "ABCDEFG": chong is the zodiac of the
                        // day's ganzhi index plus "A", arrive is "D" and ji is "FG", which fills
                        // two slots of the description template.
                        String chong = LunarUtils.zodiacOf(day.getDayGanzhiIndex()) + str.substring(0, 1);
                        String arrive = str.substring(3, 4);
                        String ji = str.substring(5);
                        String description = String.format(context.getString(R.string.huangli_chongsha_description),
                                chong, arrive, ji, ji);
                        return new DetailEntry(title, str, description);
                    });
                    break;
                case R.id.huangli_wuxing_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_wuxing);
                        String str = day.getWuxing();
                        // The wuxing text is used as shown, newlines included, while the taishen
                        // case below strips them first.
                        String description = TermTranslator.getInstance().translate(str);
                        return new DetailEntry(title, str, description);
                    });
                    break;
                case R.id.huangli_taishen_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_taishen);
                        String str = day.getTaishen().replace("\n", "");
                        String description = TermTranslator.getInstance().translate(str);
                        return new DetailEntry(title, str, description);
                    });
                    break;
                case R.id.huangli_pengzu_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_pengzu);
                        // The detail joins the two pengzu parts with a comma; the description
                        // translates each part on its own line.
                        String str = day.getPengzuStem() + "," + day.getPengzuBranch();
                        String description = TermTranslator.getInstance().translate(day.getPengzuStem()) + "\n" +
                                TermTranslator.getInstance().translate(day.getPengzuBranch());
                        return new DetailEntry(title, str, description);
                    });
                    break;
                case R.id.huangli_xingxiu_ll:
                    loadDetail(() -> {
                        String title = context.getString(R.string.huangli_xingxiu);
                        String str = day.getXingxiu()[0] + day.getXingxiu()[1] + day.getXingxiu()[2];
                        // Only the middle xingxiu part is translated, though the detail shows all
                        // three joined.
                        String description = TermTranslator.getInstance().translate(day.getXingxiu()[1]);
                        return new DetailEntry(title, str, description);
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Carries a detail dialog's three texts from the callable passed to loadDetail to its
     * onResult.
     */
    public static class DetailEntry {
        public String title;
        public String detail;
        public String description;

        public DetailEntry(String title, String detail, String description) {
            this.title = title;
            this.detail = detail;
            this.description = description;
        }
    }
}
