/*
 * Fades the view's background while it is touched and restores it when the touch ends, raising the
 * click itself on release; onTouchEvent drives both alpha helpers and never passes events on to
 * TextView.
 */
package com.km.ui.textview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ThumbnailTextView extends TextView {
    public ThumbnailTextView(Context context) {
        super(context);
    }

    public ThumbnailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Dims the background while the view is pressed.
    private void setFilter() {
        Drawable d = getBackground();
        if (d != null) {
            // Integer math gives 255 * 4 / 5 = 1020 / 5 = 204, so the background is drawn at 204
            // of 255 alpha.
            d.setAlpha(255 * 4 / 5);
        }
    }

    private void clearFilter() {

        Drawable d = getBackground();
        if (d != null) {
            d.setAlpha(255);
        }
    }

    private int mColor = Color.GRAY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                setFilter();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                clearFilter();
                break;
            }

            case MotionEvent.ACTION_UP: {
                performClick();
                // Restores full alpha after the click, so the pressed look ends on release the
                // same way it does on cancel.
                clearFilter();
                break;
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // ACTION_DOWN, which the up branch needs to fire the click.
        return true;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
    }

    public int getmColor() {
        return mColor;
    }
}
