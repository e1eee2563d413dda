/*
 * Base for the news row holders: the constructor binds annotated view fields to itemView, and
 * subclasses fill them for one entity in bind.
 */
package com.qm.calendar.news.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.km.ui.adapter.BaseViewHolder;
import com.qm.calendar.news.entity.NewsSummaryEntity;

public abstract class NewsViewHolder extends BaseViewHolder {

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    abstract public void bind(NewsSummaryEntity entity, int position);
}
