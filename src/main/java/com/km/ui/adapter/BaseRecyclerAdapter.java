package com.km.ui.adapter;

import java.util.List;

/**
 * An adapter whose rows come from its multi-type delegate or its own onCreateDefViewHolder.
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends KMBaseRecyclerAdapter<T, K> {

    public BaseRecyclerAdapter(List<T> data) {
        super(data);
    }
}
