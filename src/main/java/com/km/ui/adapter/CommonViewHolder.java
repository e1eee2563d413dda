package com.km.ui.adapter;

import android.view.View;

/**
 * The row holder of a {@link CommonAdapter}.
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
