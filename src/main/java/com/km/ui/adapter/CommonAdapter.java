/*
 * Gives rows a CommonViewHolder by overriding the holder hook that onCreateDefViewHolder calls.
 * The row layout is the id passed in unless a multi-type delegate is set.
 */
package com.km.ui.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

/**
 * One layout for every row, held by a {@link CommonViewHolder}.
 */
public abstract class CommonAdapter<T, K extends CommonViewHolder> extends KMBaseRecyclerAdapter<T, K> {

    public CommonAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        // The holder built is always CommonViewHolder itself, so K must be that class.
        return (K) new CommonViewHolder(view);
    }
}
