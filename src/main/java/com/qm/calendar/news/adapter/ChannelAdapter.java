package com.qm.calendar.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qm.calendar.R;
import com.qm.calendar.news.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel grid: a header, my channels (tap to open, long press to drag, × to remove), a second
 * header, then the other channels (tap to add). Headers span the grid.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    // 0: header of my channels, 1: my channel, 2: header of more channels, 3: more channel
    private static final int TYPE_MY_HEADER = 0;
    private static final int TYPE_MY_CHANNEL = 1;
    private static final int TYPE_MORE_HEADER = 2;
    private static final int TYPE_MORE_CHANNEL = 3;

    private final Context context;
    private final ItemTouchHelper itemTouchHelper;
    private final List<ChannelEntity> channels;
    private final List<ChannelEntity> otherChannels;
    private ChannelListener channelListener;

    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChannelEntity> channels,
                          List<ChannelEntity> otherChannels) {
        this.context = context;
        this.itemTouchHelper = itemTouchHelper;
        this.channels = new ArrayList<>(channels);
        this.otherChannels = new ArrayList<>(otherChannels);
    }

    public void setChannelListener(ChannelListener channelListener) {
        this.channelListener = channelListener;
    }

    /**
     * My channels in their current order.
     */
    public List<ChannelEntity> getChannels() {
        return channels;
    }

    public List<ChannelEntity> getOtherChannels() {
        return otherChannels;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= channels.size()) {
            return TYPE_MY_CHANNEL;
        } else if (position == channels.size() + 1) {
            return TYPE_MORE_HEADER;
        }
        return TYPE_MORE_CHANNEL;
    }

    @Override
    public int getItemCount() {
        return channels.size() + otherChannels.size() + 2;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean header = viewType == TYPE_MY_HEADER || viewType == TYPE_MORE_HEADER;
        View view = LayoutInflater.from(context).inflate(
                header ? R.layout.home_channel_header_item : R.layout.home_channel_item, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MY_HEADER:
                holder.title.setText(R.string.home_channel_my);
                holder.extra.setText(R.string.home_channel_my_tip);
                break;
            case TYPE_MORE_HEADER:
                holder.title.setText(R.string.home_channel_more);
                holder.extra.setText(R.string.home_channel_more_tip);
                break;
            case TYPE_MY_CHANNEL:
                holder.title.setText(channels.get(position - 1).getTitle());
                holder.title.setBackgroundResource(R.color.color_channel_item_bg);
                // At least one channel stays, the news pager needs a page.
                holder.extra.setVisibility(channels.size() > 1 ? View.VISIBLE : View.GONE);
                holder.title.setOnClickListener(v -> {
                    if (channelListener != null) {
                        channelListener.onItemClick(v, holder.getAdapterPosition() - 1);
                    }
                });
                holder.title.setOnLongClickListener(v -> {
                    itemTouchHelper.startDrag(holder);
                    return true;
                });
                holder.extra.setOnClickListener(v -> removeChannel(holder.getAdapterPosition()));
                break;
            default:
                holder.title.setText(otherChannels.get(position - channels.size() - 2).getTitle());
                holder.title.setBackgroundResource(R.color.color_channel_more_item_bg);
                holder.extra.setVisibility(View.GONE);
                holder.title.setOnClickListener(v -> addChannel(holder.getAdapterPosition()));
                holder.title.setOnLongClickListener(null);
                break;
        }
    }

    /**
     * Moves a dragged channel between two adapter positions of my channels.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        channels.add(toPosition - 1, channels.remove(fromPosition - 1));
        notifyItemMoved(fromPosition, toPosition);
        notifyChannelsChanged();
    }

    private void removeChannel(int position) {
        if (position < 1 || position > channels.size() || channels.size() <= 1) {
            return;
        }
        otherChannels.add(0, channels.remove(position - 1));
        notifyDataSetChanged();
        notifyChannelsChanged();
    }

    private void addChannel(int position) {
        int index = position - channels.size() - 2;
        if (index < 0 || index >= otherChannels.size()) {
            return;
        }
        channels.add(otherChannels.remove(index));
        notifyDataSetChanged();
        notifyChannelsChanged();
    }

    private void notifyChannelsChanged() {
        if (channelListener != null) {
            channelListener.onChannelsChanged();
        }
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        // the header title or the channel name
        final TextView title;
        // the header tip or the channel's remove button
        final TextView extra;

        ChannelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_home_channel_title);
            extra = itemView.findViewById(R.id.tv_home_channel_extra);
        }
    }

    public interface ChannelListener {
        /**
         * position is the index in getChannels().
         */
        void onItemClick(View v, int position);

        void onChannelsChanged();
    }
}
