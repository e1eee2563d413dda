/*
 * Base adapter that keeps a reference to the LoadMoreRecyclerView wrapper around it;
 * LoadMoreRecyclerView.setAdapter hands the wrapper over through setAutoLoadAdapter after
 * wrapping.
 */
package com.km.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * 被LoadMoreRecyclerView包装后，持有外层AutoLoadAdapter的adapter
 */
public abstract class LoadMoreAwareAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LoadMoreRecyclerView.AutoLoadAdapter autoLoadAdapter;

    public void setAutoLoadAdapter(LoadMoreRecyclerView.AutoLoadAdapter autoLoadAdapter) {
        this.autoLoadAdapter = autoLoadAdapter;
    }
}
