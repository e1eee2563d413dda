package com.qm.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Home's bottom navigation bar. Its child views are the tabs; position 0 is the calendar.
 */
public class WanNavigationBar extends LinearLayout {

    public WanNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the tab at that position as selected and every other tab as not.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
