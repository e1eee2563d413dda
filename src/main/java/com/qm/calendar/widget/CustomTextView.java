/*
 * A TextView whose one-argument setTypeface discards the typeface it is given and loads
 * fonts/Sourceword.ttf from the app assets instead.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new Typeface is created from the asset on every call; the argument is never used.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(
                Typeface.createFromAsset(getContext().getAssets(), "fonts/Sourceword.ttf"
                ));
    }
}
