/*
 * Shows a pageable almanac with one RecyclerView item per day from 1901-01-01 to 2099-12-31, where
 * a position and its date convert through dateAt and dayIndexOf. onCreateViewHolder inflates a
 * page and attaches its click listeners once. onBindViewHolder resets the scroll and calls
 * bindDay, which applies the adapter-wide clickable flag and starts loadInfoAsync. That load runs
 * buildDayInfo for the date through taskExecutor, and the result reaches bindInfo only if the
 * holder still shows that position. Tapping one of six detail rows builds a DetailContent from the
 * holder's current info in the same way and shows it in one dialog that all pages share.
 */
package com.qm.calendar.huangli.view.adapter;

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

import com.haibin.calendarview.LunarUtil;
import com.km.util.date.DateUtil;
import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.huangli.entity.HuangliDayInfo;
import com.qm.calendar.huangli.view.HuangliDetailDialog;
import com.qm.calendar.support.AppUtils;
import com.qm.calendar.support.CalendarData;
import com.qm.calendar.support.HuangliUtil;
import com.qm.calendar.support.LunarCalendarUtil;

import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * One page per day starting at baseDate (1901-01-01). Position n is baseDate plus n calendar days,
 * counted by date so that a day shortened by daylight saving is still one page.
 */
public class HuangliDetailAdapter extends RecyclerView.Adapter<HuangliDetailAdapter.HuangliDetailViewHolder> {
    /**
     * This is the date for position 0. It is set once in the constructor and only cloned
     * afterwards, so every dateAt and dayIndexOf call measures from the same instant.
     */
    private Calendar baseDate;
    private Context context;
    /**
     * Used only by the left and right arrows to jump one page.
     */
    private RecyclerView recyclerView;
    private int dayCount;
    /**
     * Computed once in the constructor from the clock at that moment. bindDay compares positions
     * against it to decide which page highlights the current hour.
     */
    private int todayIndex;

    /**
     * The order matters because bindInfo indexes this array with getDayCyclical() % 10 / 2. Values
     * 0–1 pick northeast, 2–3 west, 4–5 north, 6–7 east and 8–9 south.
     */
    private int[] godIcons = {
            R.drawable.home_image_god_northeast, R.drawable.home_image_god_west,
            R.drawable.home_image_god_north, R.drawable.home_image_god_east,
            R.drawable.home_image_god_south
    };

    /**
     * Every Observable built here, for day info and for details, passes through applySchedulers
     * before it is subscribed.
     */
    private RequestComposer taskExecutor;
    /**
     * Supplies both the yi/ji text in buildDayInfo and the translations shown in the detail
     * dialog.
     */
    private CalendarData textResolver;

    /**
     * Created on the first detail click and then reused by every holder.
     */
    private HuangliDetailDialog dialog;
    /**
     * Stays false until setClickable is called, so bindDay hides the jiri entry until then.
     */
    private boolean clickable;

    public HuangliDetailAdapter(Context context, RecyclerView recyclerView,
                                RequestComposer taskExecutor, CalendarData textResolver) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.baseDate = Calendar.getInstance();
        // Hour and minute become zero, but seconds and milliseconds keep the values read by
        // getInstance.
        baseDate.set(1901, Calendar.JANUARY, 1, 0, 0);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2099, Calendar.DECEMBER, 31, 0, 1);

        // The last day, 2099-12-31, has index dayCount - 1.
        this.dayCount = dayIndexOf(maxDate) + 1;

        // Any time during today gives the same index.
        this.todayIndex = dayIndexOf(Calendar.getInstance());

        this.taskExecutor = taskExecutor;
        this.textResolver = textResolver;
    }

    /**
     * This is the inverse of dateAt: the number of calendar days from baseDate's date to the
     * calendar's date, whatever the time of day or the daylight-saving offset.
     */
    public int dayIndexOf(Calendar calendar) {
        return DateUtil.daysBetween(baseDate.getTimeInMillis(), calendar.getTimeInMillis());
    }

    @Override
    public int getItemCount() {
        return dayCount;
    }

    @Override
    public void onBindViewHolder(@NonNull HuangliDetailViewHolder holder, int position) {
        // A recycled holder keeps the previous page's scroll offset, so it is reset to the top
        // before the new day is shown.
        holder.scrollNsv.scrollTo(0, 0);
        holder.bindDay(position);
    }

    @NonNull
    @Override
    public HuangliDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.huangli_detail_item, viewGroup, false);
        HuangliDetailViewHolder holder = new HuangliDetailViewHolder(view);
        // Listeners are attached once per holder, not on each bind. They read getAdapterPosition
        // when clicked, so they follow whichever day the holder currently shows.
        holder.bindListeners();
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HuangliDetailViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public Calendar dateAt(int position) {
        // Cloned because add mutates the Calendar; adding to baseDate itself would shift every
        // later position.
        Calendar day = (Calendar) baseDate.clone();
        // Added as calendar days: dateAt(1) is 1901-01-02 at baseDate's time of day.
        day.add(Calendar.DAY_OF_MONTH, position);
        return day;
    }

    public void setClickable(boolean clickable) {
        // Only bindDay reads this flag, so pages that are already bound keep their old state until
        // they are bound again.
        this.clickable = clickable;
    }

    /**
     * The page for a single day. info holds the day last delivered to bindInfo, and the detail
     * clicks read it.
     */
    class HuangliDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.huangli_left_iv)
        ImageView huangliLeftIv;
        @BindView(R.id.huangli_lunar_date_tv)
        TextView huangliLunarDateTv;
        @BindView(R.id.huangli_date_tv)
        TextView huangliDateTv;
        @BindView(R.id.huangli_right_iv)
        ImageView huangliRightIv;
        @BindView(R.id.huangli_yi_main_view)
        View huangliMainView;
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

        /**
         * Slot order matters: bindInfo writes getGods()[i] into slot i, so getGods() must have at
         * most four entries.
         */
        @BindViews({R.id.huangli_fushen_tv, R.id.huangli_xishen_tv, R.id.huangli_yanggui_tv, R.id.huangli_yinggui_tv})
        TextView[] huangliGodsTv;
        /**
         * Twelve slots are indexed by HuangliUtil.getHourIndex and filled from getHours(), which must
         * have at most twelve entries.
         */
        @BindViews({R.id.huangli_hour_one_tv, R.id.huangli_hour_two_tv, R.id.huangli_hour_three_tv,
                R.id.huangli_hour_four_tv, R.id.huangli_hour_five_tv, R.id.huangli_hour_six_tv,
                R.id.huangli_hour_seven_tv, R.id.huangli_hour_eight_tv, R.id.huangli_hour_nine_tv,
                R.id.huangli_hour_ten_tv, R.id.huangli_hour_eleven_tv, R.id.huangli_hour_twelve_tv})
        TextView[] huangliHoursTv;

        /**
         * Null until the first load for this holder finishes. The detail callables read it when
         * they run, not when the row was tapped.
         */
        public HuangliDayInfo info;

        public HuangliDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields. bindListeners attaches listeners to these fields, so it
            // can run only after construction.
            ButterKnife.bind(this, itemView);
        }

        private void bindInfo(HuangliDayInfo info, boolean isToday) {
            this.info = info;
            huangliLunarDateTv.setText(info.getLunarDate());
            // The arguments are passed as month ganzhi, zodiac, day ganzhi, year ganzhi and week
            // name, and the placeholders in huangli_date must follow that order.
            huangliDateTv.setText(String.format(context.getString(R.string.huangli_date),
                    info.getGanZhiMonth(), info.getZodiac(), info.getGanZhiDay(), info.getGanZhiYear(),
                    info.getWeekName()));
            // Only the first getGods().length slots are written; any other slot keeps the text it
            // already had.
            for (int i = 0; i < info.getGods().length; i++) {
                huangliGodsTv[i].setText(info.getGods()[i]);
            }
            huangliYiTv.setText(info.getYiText());
            huangliJiTv.setText(info.getJiText());
            huangliHuangdaoTv.setText(info.getHuangdao());
            huangliChongshaTv.setText(info.getChongsha());
            huangliWuxingTv.setText(info.getWuxing());
            huangliTaishenTv.setText(info.getTaishen());
            // The stem goes on the first line and the branch on the second; the pengzu detail
            // joins the same two with a comma instead.
            huangliPengzuTv.setText(info.getPengzuStem() + "\n" + info.getPengzuBranch());
            // The first two xingxiu entries share the first line, and the third goes on the
            // second.
            huangliXingxiuTv.setText(info.getXingxiu()[0] + info.getXingxiu()[1] + "\n" + info.getXingxiu()[2]);
            // getDayCyclical() must be non-negative. For example, 17 % 10 / 2 = 3, which selects the
            // east icon.
            huangliCaishenTv.setImageResource(godIcons[info.getDayCyclical() % 10 / 2]);

            // Each hour's colour is reset to the default, so a highlight left by an earlier bind
            // of this holder is cleared.
            for (int i = 0; i < info.getHours().length; i++) {
                huangliHoursTv[i].setText(info.getHours()[i]);
                huangliHoursTv[i].setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }

            if (isToday) {
                // HOUR_OF_DAY runs from 0 to 23, and getHourIndex must map it into 0 to 11. The
                // hour is read when the info arrives, not when the page was first shown.
                int hourIndex = HuangliUtil.getHourIndex(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                huangliHoursTv[hourIndex].setTextColor(ContextCompat.getColor(context, R.color.color_de4646));
            }
        }

        public void bindListeners() {
            huangliHuangdaoLl.setOnClickListener(this);
            huangliChongshaLl.setOnClickListener(this);
            huangliWuxingLl.setOnClickListener(this);
            huangliPengzuLl.setOnClickListener(this);
            huangliXingxiuLl.setOnClickListener(this);
            huangliTaishenLl.setOnClickListener(this);
            huangliLeftIv.setOnClickListener(
                    v -> {
                                // At position 0 the test fails and the click does nothing.
                                // RecyclerView.NO_POSITION, which is -1, also fails it.
                                if (getAdapterPosition() - 1 >= 0) {
                                    recyclerView.scrollToPosition(getAdapterPosition() - 1);
                                }
                            }
                    );
            huangliRightIv.setOnClickListener(
                    v -> {
                                // On the last page, dayCount - 1, the next index equals dayCount,
                                // so the click does nothing.
                                if (getAdapterPosition() + 1 < dayCount) {
                                    recyclerView.scrollToPosition(getAdapterPosition() + 1);
                                }
                            }
            );

            huangliJiriTv.setOnClickListener(
                    v -> {
                        // Navigation and the analytics event both happen only when the tap is not
                        // treated as a repeat.
                        if (!AppUtils.isRepeatClick()) {
                            Navigator.startFindGoodDay(context);
                            AppUtils.reportEvent(context, "calendarpage_inquire");
                        }
                    }
            );
        }

        public void bindDay(int position) {
            // Both follow the adapter-wide flag as it stands at bind time.
            huangliJiriTv.setVisibility(clickable ? View.VISIBLE : View.GONE);
            huangliMainView.setClickable(clickable);
            // The current-hour highlight is requested only for the page whose position equals
            // todayIndex.
            loadInfoAsync(position, todayIndex == position);
        }

        public void loadInfoAsync(int position, boolean isToday) {
            // position and isToday are captured now. The date is then computed inside the
            // callable by dateAt.
            taskExecutor.applySchedulers(Observable.fromCallable(() -> buildDayInfo(dateAt(position))))
                    .subscribe(new ResultSubscriber<HuangliDayInfo>() {
                @Override
                public void handleResult(HuangliDayInfo info) {
                    // A result that arrives after this holder was rebound to another day is dropped.
                    if (getAdapterPosition() == position) {
                        bindInfo(info, isToday);
                    }
                }
            });
        }

        /**
         * Runs the callable through taskExecutor and shows its result. An exception thrown inside
         * the callable reaches the subscriber as an error rather than being thrown from onClick.
         */
        public void showDetailAsync(Callable<DetailContent> callable) {
            taskExecutor.applySchedulers(Observable.fromCallable(callable))
                    .subscribe(new ResultSubscriber<DetailContent>() {
                        @Override
                        public void handleResult(DetailContent detail) {
                            // dialog is non-null here because onClick creates it before any call
                            // to showDetailAsync.
                            dialog.show();
                            dialog.setContent(detail.title, detail.content, detail.description);
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            if (dialog == null) {
                dialog = new HuangliDetailDialog(context);
            }

            // Only the six rows registered in bindListeners use this listener; any other id falls
            // through without effect.
            switch (v.getId()) {
                case R.id.huangli_huangdao_ll:
                    showDetailAsync(() -> {
                        String title = context.getString(R.string.huangli_huangdao);
                        String details = info.getHuangdao();
                        String content = details.replace("\n", "");
                        // The god is cut from details before newlines are removed, and the officer
                        // after. details needs at least two characters and content at least six.
                        // For example, a 10-character content gives an officer of its last four
                        // characters.
                        String god = details.substring(0, 2);
                        String officer = content.substring(6);
                        // The god and the officer are translated separately and joined with a
                        // newline.
                        String description = textResolver.getTranslation(god)
                                + "\n" + textResolver.getTranslation(officer);

                        return new DetailContent(title, content, description);
                    });
                    break;
                case R.id.huangli_chongsha_ll:
                    showDetailAsync(() -> {
                        //冲煞
                        String title = context.getString(R.string.huangli_chongsha);
                        String content = info.getChongsha().replace("\n", "");
                        // content needs at least five characters. Index 0, with getChongPrefix's
                        // prefix, makes dayZodiac, index 3 is clashZodiac and index 5 onward is
                        // shaDirection, so a 7-character content gives a 2-character shaDirection.
                        String dayZodiac = HuangliUtil.getChongPrefix(info.getDayCyclical()) + content.substring(0, 1);
                        String clashZodiac = content.substring(3, 4);
                        String shaDirection = content.substring(5);
                        // The format string takes four arguments, and shaDirection fills the last two.
                        String description = String.format(context.getString(
                                R.string.huangli_chongsha_description),
                                dayZodiac, clashZodiac, shaDirection, shaDirection);

                        return new DetailContent(title, content, description);
                    });
                    break;
                case R.id.huangli_wuxing_ll:
                    showDetailAsync(() -> {
                        //五行
                        String title = context.getString(R.string.huangli_wuxing);
                        String content = info.getWuxing();
                        // The whole wuxing text is the lookup key, with any newlines left in,
                        // unlike the taishen key below.
                        String description = textResolver.getTranslation(content);

                        return new DetailContent(title, content, description);
                    });
                    break;
                case R.id.huangli_taishen_ll:
                    showDetailAsync(() -> {
                        //胎神
                        String title = context.getString(R.string.huangli_taishen);
                        // Newlines are removed before the lookup, so the key is the single-line
                        // text.
                        String content = info.getTaishen().replace("\n", "");
                        String description = textResolver.getTranslation(content);

                        return new DetailContent(title, content, description);
                    });
                    break;
                case R.id.huangli_pengzu_ll:
                    showDetailAsync(() -> {
                        //彭祖百忌
                        String title = context.getString(R.string.huangli_pengzu);
                        // Each part is translated on its own, and the two translations are joined
                        // by a newline.
                        String content = info.getPengzuStem() + "," + info.getPengzuBranch();
                        String description = textResolver.getTranslation(info.getPengzuStem())
                                + "\n" + textResolver.getTranslation(info.getPengzuBranch());

                        return new DetailContent(title, content, description);
                    });
                    break;
                case R.id.huangli_xingxiu_ll:
                    showDetailAsync(() -> {
                        //星宿
                        String title = context.getString(R.string.huangli_xingxiu);
                        // getXingxiu() needs at least three entries, and only the middle one is
                        // translated.
                        String content = info.getXingxiu()[0] + info.getXingxiu()[1] + info.getXingxiu()[2];
                        String description = textResolver.getTranslation(info.getXingxiu()[1]);

                        return new DetailContent(title, content, description);
                    });
                    break;
            }
        }
    }

    /**
     * Carries a finished title, content and description from a detail callable to handleResult.
     */
    public static class DetailContent {
        public String title;
        public String content;
        public String description;

        public DetailContent(String title, String content, String description) {
            this.title = title;
            this.content = content;
            this.description = description;
        }
    }

    /**
     * Builds a day's info only from the calendar's date and textResolver, touching no views, which
     * is why loadInfoAsync can run it inside the callable.
     */
    public HuangliDayInfo buildDayInfo(Calendar calendar) {
        HuangliDayInfo info = new HuangliDayInfo();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // month stays 0-based for LunarCalendarUtil, while LunarUtil.solarToLunar below is given
        // month + 1.
        int dayCyclical = LunarCalendarUtil.getDayCyclical(year, month, day);
        int monthCyclical = LunarCalendarUtil.getMonthCyclical(year, month, day);
        // Indexes used from the result: 0 is passed to getZodiac, 1 is the lunar month, 2 is the
        // lunar day, and 3 is the leap flag, which is compared with 1.
        int[] luanrDate = LunarUtil.solarToLunar(year, month + 1, day);
        int leap = luanrDate[3];
        int lunarMonth = luanrDate[1];

        String strMonth = LunarCalendarUtil.getLunarMonthName(lunarMonth, leap == 1);
        // The lunar date text is the month name followed by the day name.
        strMonth += LunarCalendarUtil.getLunarDayName(luanrDate[2]);

        info.setDayCyclical(dayCyclical);
        info.setLunarDate(strMonth);

        info.setGanZhiYear(HuangliUtil.getGanZhiDate(year, month, day));

        info.setGanZhiMonth(HuangliUtil.getGanZhi(monthCyclical));

        info.setGanZhiDay(HuangliUtil.getGanZhi(dayCyclical));

        info.setZodiac(HuangliUtil.getZodiac(luanrDate[0]));

        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so getWeekName receives 0 to 6 with
        // Sunday as 0.
        info.setWeekName(LunarCalendarUtil.getWeekName(calendar.get(Calendar.DAY_OF_WEEK) - 1));

        // The pengzu stem comes from getDayTexts, and its branch comes from getDayNotes further
        // down.
        info.setPengzuStem(HuangliUtil.getDayTexts(dayCyclical));

        info.setHuangdao(HuangliUtil.getHuangdao(monthCyclical, dayCyclical));

        info.setChongsha(HuangliUtil.getChongsha(dayCyclical));

        info.setGods(HuangliUtil.getGods(dayCyclical));

        info.setTaishen(HuangliUtil.getTaishen(dayCyclical));

        info.setHours(HuangliUtil.getHours(dayCyclical));

        info.setWuxing(HuangliUtil.getWuxing(dayCyclical));

        // Unlike the fields above, xingxiu is computed from the whole calendar rather than from
        // dayCyclical.
        info.setXingxiu(HuangliUtil.getDateTexts(calendar));

        info.setPengzuBranch(HuangliUtil.getDayNotes(dayCyclical));

        // four-digit key for the yi/ji lookup
        int key = HuangliUtil.getYiJiGroup(monthCyclical, dayCyclical) * 100 + dayCyclical % 60;
        // For example, group 3 with dayCyclical 65 gives 3 * 100 + 5 = 305, formatted as "0305".
        // The group must stay below 100 to keep four digits, and parseDayInfo must return at least
        // two entries.
        String[] contents = textResolver.parseDayInfo(String.format("%04d", key));
        // Dots in the parsed text become spaces before display; index 0 is the yi text and index 1
        // is the ji text.
        info.setYiText(contents[0].replace(".", " "));
        info.setJiText(contents[1].replace(".", " "));

        return info;
    }
}
