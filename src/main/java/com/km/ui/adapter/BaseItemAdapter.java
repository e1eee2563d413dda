/*
 * Gives rows an ItemViewHolder by overriding the holder hook that onCreateDefViewHolder calls. The
 * row layout is the id passed in unless a multi-type delegate is set.
 */
package com.km.ui.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

/**
 * One layout for every row, held by an {@link ItemViewHolder}.
 */
public abstract class BaseItemAdapter<T, K extends ItemViewHolder> extends KMBaseRecyclerAdapter<T, K> {

    public BaseItemAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        // The holder built is always ItemViewHolder itself, so K must be that class.
        return (K) new ItemViewHolder(view);
    }
}
