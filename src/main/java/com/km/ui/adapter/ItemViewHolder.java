package com.km.ui.adapter;

import android.view.View;

/**
 * The row holder of a {@link BaseItemAdapter}.
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
