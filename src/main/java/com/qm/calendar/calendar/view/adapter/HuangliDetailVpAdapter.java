/*
 * Supplies one almanac page per day, counting forward from a base date, for a paged view whose
 * pager this adapter can move. For each position, the holder works out that day's date and builds
 * an AlmanacDay from it. It writes the AlmanacDay's fields into the page's text views and wires
 * arrows that jump the pager one page back or forward. Tapping one of six detail rows opens a
 * single shared dialog, filled from the almanac this holder last bound, with explanations looked
 * up through TermTranslator.
 */
package com.qm.calendar.calendar.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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

import com.qm.calendar.R;
import com.qm.calendar.util.ShichenUtil;
import com.qm.calendar.util.TermTranslator;
import com.qm.calendar.app.base.BaseListAdapter;
import com.qm.calendar.calendar.model.AlmanacDay;
import com.qm.calendar.calendar.view.HuangliDetailDialog;

import java.util.Calendar;

/**
 * Pages here depend only on position and itemCount; no String item is read by this class.
 */
public class HuangliDetailVpAdapter extends BaseListAdapter<String, HuangliDetailVpAdapter.HuangliDetailViewHolder> {

    private Context context;
    /**
     * Total number of pages; it also bounds the right arrow, so page itemCount - 1 has no next
     * page.
     */
    private int itemCount;
    /**
     * Page whose current two-hour slot is drawn in red; compared with the bound position in
     * bindDetails.
     */
    private int selectedPosition;
    /**
     * Date shown on page 0; page n shows this time plus n times 86,400,000 ms.
     */
    private Calendar baseCalendar;
    /**
     * Created on the first row tap and then reused by every holder of this adapter.
     */
    private HuangliDetailDialog detailDialog;
    private ViewPager viewPager;

    public HuangliDetailVpAdapter(Context context, ViewPager viewPager, Calendar baseCalendar, int itemCount) {
        this.context = context;
        this.viewPager = viewPager;
        this.baseCalendar = baseCalendar;
        this.itemCount = itemCount;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.huangli_detail_item, parent, false);
        return new HuangliDetailViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(HuangliDetailViewHolder holder, int position) {
        holder.bindNavigation(position);
        holder.bindDetails(position);

    }

    @Override
    public int getCount() {
        return itemCount;
    }

    /**
     * Also serves as the one click listener for its six detail rows and tells them apart by view
     * id.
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

        @BindView(R.id.huangli_yi_tv)
        TextView huangliYiTv;


        @BindView(R.id.huangli_ji_tv)
        TextView huangliJiTv;

        @BindView(R.id.huangli_huangdao_tv)
        TextView huangliHuangdaoTv;

        @BindViews({
                R.id.huangli_fushen_tv,
                R.id.huangli_xishen_tv,
                R.id.huangli_yanggui_tv,
                R.id.huangli_yinggui_tv
        })
        TextView[] huangliGodsTv;


        @BindViews({
                R.id.huangli_hour_one_tv,
                R.id.huangli_hour_two_tv,
                R.id.huangli_hour_three_tv,
                R.id.huangli_hour_four_tv,
                R.id.huangli_hour_five_tv,
                R.id.huangli_hour_six_tv,
                R.id.huangli_hour_seven_tv,
                R.id.huangli_hour_eight_tv,
                R.id.huangli_hour_nine_tv,
                R.id.huangli_hour_ten_tv,
                R.id.huangli_hour_eleven_tv,
                R.id.huangli_hour_twelve_tv
        })
        TextView[] huangliHoursTv;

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

        @BindView(R.id.scroll_nsv)
        NestedScrollView scrollNsv;

        /**
         * Replaced on every bind, so a row tap shows details for whichever day this holder last
         * displayed; a tap before any bind would meet null.
         */
        public AlmanacDay almanac;


        public HuangliDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and throws if the inflated layout lacks any of the
            // required views.
            ButterKnife.bind(this, itemView);
        }

        public void bindNavigation(int position) {
            huangliHuangdaoLl.setOnClickListener(this);
            huangliChongshaLl.setOnClickListener(this);
            huangliWuxingLl.setOnClickListener(this);
            huangliPengzuLl.setOnClickListener(this);
            huangliXingxiuLl.setOnClickListener(this);
            huangliTaishenLl.setOnClickListener(this);

            // Moves to position - 1 only while the holder's current adapter position is above 0;
            // false turns off the scroll animation, so the pager jumps straight to the previous
            // day.
            huangliLeftIv.setOnClickListener(view -> {
                if (getAdapterPosition() - 1 >= 0) {
                    viewPager.setCurrentItem(position - 1, false);
                }
            });

            huangliRightIv.setOnClickListener(view -> {
                // On the last page, at position itemCount - 1, the check fails and the tap does
                // nothing.
                if (getAdapterPosition() + 1 < itemCount) {
                    viewPager.setCurrentItem(position + 1, false);
                }
            });
        }

        public void bindDetails(int position) {

            // each page is one day after the base date
            Calendar c = Calendar.getInstance();
            // The L suffix keeps the product in long arithmetic: as int, 25 * 86400000 =
            // 2,160,000,000 would pass Integer.MAX_VALUE and wrap. Position 3 adds 259,200,000 ms,
            // three days.
            c.setTimeInMillis(position * 86400000L + baseCalendar
                    .getTimeInMillis());

            almanac = AlmanacDay.from(c);

            huangliLunarDateTv.setText(almanac.getLunarDate());
            huangliDateTv.setText(String.format(context.getString(R.string.huangli_date),
                    almanac.getYearText(),
                    almanac.getMonthText(),
                    almanac.getDayText(),
                    almanac.getWeekdayText(),
                    almanac.getGanzhiText()));

            // getGods() must return at most four entries, one per deity view, or the indexing
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < almanac.getGods().length; i++) {
                huangliGodsTv[i].setText(almanac.getGods()[i]);
            }

            huangliYiTv.setText(almanac.getYi());
            huangliJiTv.setText(almanac.getJi());
            huangliHuangdaoTv.setText(almanac.getHuangdao());
            huangliChongshaTv.setText(almanac.getChongsha());
            huangliWuxingTv.setText(almanac.getWuxing());
            huangliTaishenTv.setText(almanac.getTaishen());
            // Shows the two pengzu parts on separate lines; the dialog joins them with a comma
            // instead.
            huangliPengzuTv.setText(almanac.getPengzuGan() + "\n" + almanac.getPengzuZhi());
            // getXingxiu() needs at least three entries: the first two go on one line and the
            // third on the next.
            huangliXingxiuTv.setText(almanac.getXingxiu()[0] + almanac.getXingxiu()[1] + "\n" + almanac.getXingxiu()[2]);

            // getHours() must have at most twelve entries. Each view's colour is reset to the
            // normal colour first, so a reused holder does not keep a red highlight from an
            // earlier page.
            for (int i = 0; i < almanac.getHours().length; i++) {
                huangliHoursTv[i].setText(almanac.getHours()[i]);
                huangliHoursTv[i].setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }

            // highlight the current two-hour period on today's page
            if (selectedPosition == position) {
                Calendar calendar = Calendar.getInstance();
                // Uses the device's current hour, not the page's date; hourIndex must return 0 to
                // 11 because it indexes the twelve hour views.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                int index = ShichenUtil.hourIndex(hour);
                huangliHoursTv[index].setTextColor(ContextCompat.getColor(context, R.color.color_de4646));
            }

        }

        @Override
        public void onClick(View view) {
            // Built once and kept in the adapter field, so all holders share one dialog.
            if (detailDialog == null) {
                detailDialog = new HuangliDetailDialog(context);
            }
            // With these empty defaults, a tap on any other id still opens the dialog with empty
            // title and text.
            String title = "";
            String contentTwo = "";
            String contentThree = "";

            switch (view.getId()) {
                case R.id.huangli_huangdao_ll:
                    title = context.getString(R.string.huangli_huangdao);
                    String huangdao = almanac.getHuangdao();
                    contentTwo = huangdao.replace("\n", "");

                    // The first explained term is the first two characters of the raw text. The
                    // second is everything from index 6 of the text with line breaks removed, so
                    // that text needs at least 6 characters or substring throws
                    // StringIndexOutOfBoundsException. For a stripped length of 8, substring1 is
                    // its last 2 characters.
                    String substring = huangdao.substring(0, 2);
                    String substring1 = contentTwo.substring(6);

                    contentThree = TermTranslator.getInstance().explain(substring) + "\n" +
                                TermTranslator.getInstance().explain(substring1);

                    break;
                case R.id.huangli_chongsha_ll:
                    title = context.getString(R.string.huangli_chongsha);
                    contentTwo = almanac.getChongsha().replace("\n", "");

                    // Prefixes a direction from the day's branch to the first character.
                    // substring3 is the single character at index 3 and substring4 is everything
                    // from index 5, which fills two format slots. The stripped text needs at least
                    // 5 characters; with exactly 5, substring4 is empty.
                    String substring2 = ShichenUtil.chongDirection(almanac.getDayBranch()) + contentTwo.substring(0, 1);
                    String substring3 = contentTwo.substring(3, 4);
                    String substring4 = contentTwo.substring(5);

                    contentThree = String.format(context.getString(R.string.huangli_chongsha_description),
                            substring2,
                            substring3,
                            substring4,
                            substring4);

                    break;
                case R.id.huangli_wuxing_ll:
                    title = context.getString(R.string.huangli_wuxing);
                    // Unlike the other rows, this text is passed on with any line breaks kept.
                    contentTwo = almanac.getWuxing();

                    contentThree = TermTranslator.getInstance().explain(contentTwo);
                    break;
                case R.id.huangli_taishen_ll:
                    title = context.getString(R.string.huangli_taishen);

                    contentTwo = almanac.getTaishen().replace("\n", "");
                    contentThree = TermTranslator.getInstance().explain(contentTwo);
                    break;
                case R.id.huangli_pengzu_ll:
                    title = context.getString(R.string.huangli_pengzu);
                    contentTwo = almanac.getPengzuGan() + "," + almanac.getPengzuZhi();
                    contentThree = TermTranslator.getInstance().explain(almanac.getPengzuGan()) + "\n" + TermTranslator.getInstance().explain(almanac.getPengzuZhi());
                    break;
                case R.id.huangli_xingxiu_ll:
                    title = context.getString(R.string.huangli_xingxiu);
                    contentTwo = almanac.getXingxiu()[0] + almanac.getXingxiu()[1] + almanac.getXingxiu()[2];
                    // Only the middle entry is explained, though all three are shown.
                    contentThree = TermTranslator.getInstance().explain(almanac.getXingxiu()[1]);

                    break;
                default:
                    break;
            }

            // The dialog is shown before its text is set, so it opens and then receives the title
            // and contents.
            detailDialog.show();
            detailDialog.bindData(title, contentTwo, contentThree);

        }
    }
}
