/*
 * ItemTouchHelper asks getMovementFlags which holders may move, canDropOver which targets they may
 * land on, and onMove to carry out each step. The first two gate on view type 1, so a type-1
 * holder only swaps with other type-1 holders. Each step goes to ChannelAdapter.onItemMove with
 * the two adapter positions.
 */
package com.qm.calendar.widget.touch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.qm.calendar.news.adapter.ChannelAdapter;

/**
 * Drags my channels (view type 1) within their own part of the grid; ChannelAdapter starts the
 * drag on a long press. No swipe.
 */
public class ChannelItemTouchCallback extends ItemTouchHelper.Callback {
    private static final int TYPE_MY_CHANNEL = 1;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With zero flags, other view types can be neither dragged nor swiped.
        if (viewHolder.getItemViewType() != TYPE_MY_CHANNEL) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        return target.getItemViewType() == TYPE_MY_CHANNEL;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        ((ChannelAdapter) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(),
                target.getAdapterPosition());
        // Always reports success, so ItemTouchHelper treats the swap as done and keeps dragging
        // from the target's place.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
