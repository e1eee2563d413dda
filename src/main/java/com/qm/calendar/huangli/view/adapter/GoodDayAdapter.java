/*
 * Binds a mixed list for a good-day screen. NamedValue items become section titles with their name
 * as text and their value as an image resource. Any other item is shown as a String entry,
 * coloured according to the highlighted flag chosen at construction, and the entry text is
 * registered with helper.addOnClickListener.
 */
package com.qm.calendar.huangli.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.km.ui.adapter.BaseItemAdapter;
import com.km.ui.adapter.ItemViewHolder;
import com.qm.calendar.R;
import com.qm.calendar.huangli.entity.NamedValue;

import java.util.List;

public class GoodDayAdapter extends BaseItemAdapter<Object, ItemViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so every String entry in the list uses the same colour
     * scheme.
     */
    private boolean highlighted;

    public GoodDayAdapter(@Nullable List<Object> data, boolean highlighted) {
        super(R.layout.huangli_good_day_item, data);
        this.highlighted = highlighted;
    }

    @Override
    protected void convert(ItemViewHolder helper, Object item, int position) {
        if (item instanceof NamedValue) {
            NamedValue named = (NamedValue) item;

            helper.setVisible(R.id.good_day_item_ll, false);
            helper.setVisible(R.id.good_day_title_ll, true);
            helper.setText(R.id.good_day_title_tv, named.getName());
            helper.setImageResource(R.id.good_day_title_iv, named.getValue());
        } else {
            // Any item that is not a NamedValue is cast directly, so the list must hold only
            // NamedValue and String objects.
            String content = (String) item;
            helper.setVisible(R.id.good_day_item_ll, true);
            helper.setVisible(R.id.good_day_title_ll, false);
            helper.setText(R.id.good_day_item_tv, content);
            if (highlighted) {
                helper.setBackgroundRes(R.id.good_day_item_tv, R.drawable.rec_fff5f5so_4_shape);
                helper.setTextColor(R.id.good_day_item_tv, ContextCompat.getColor(context, R.color.color_db4439));
            } else {
                helper.setBackgroundRes(R.id.good_day_item_tv, R.drawable.rec_f6f6f6so_4_shape);
                helper.setTextColor(R.id.good_day_item_tv, ContextCompat.getColor(context, R.color.color_333333));
            }

            // The spacer shows only under the last item of the whole list. For example, in a
            // 5-item list only position 4 shows it.
            helper.setVisible(R.id.good_day_item_space, position == data.size() - 1);
            helper.addOnClickListener(R.id.good_day_item_tv);
        }
    }
}
