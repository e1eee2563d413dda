/*
 * Moves the activity's window content into a SlidingPaneLayout as the sliding pane over an empty
 * transparent view, and puts the layout where the content was. Dragging the content right opens
 * the pane; opening notifies the listener and then finishes the bound activity with no transition.
 * Closing only notifies. The closeSlidingPane flag makes both touch hooks return false, so no drag
 * can start. bindActivity must run before the swipe can finish anything, since the activity field
 * stays null until then.
 */
package com.km.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swipe back: bound to an activity, it takes the window's content as its sliding pane over an
 * empty one; dragging the content to the right until the pane opens finishes the activity.
 * setCloseSlidingPane(true) turns the swipe off.
 */
public class KMSlidingPaneLayout extends SlidingPaneLayout {

    private Activity activity;
    private SlidingPaneListener slidingPaneListener;
    private boolean closeSlidingPane;

    public KMSlidingPaneLayout(Context context) {
        super(context);
        // A transparent fade colour means the pane behind is not tinted while the content slides.
        setSliderFadeColor(Color.TRANSPARENT);
        setPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelOpened(View panel) {
                if (slidingPaneListener != null) {
                    slidingPaneListener.onSlidingPaneStateChanged();
                }
                // The content has already slid off screen, so no exit animation is played.
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onPanelClosed(View panel) {
                if (slidingPaneListener != null) {
                    slidingPaneListener.onSlidingPaneStateChanged();
                }
            }
        });
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        // The content view is taken from the decor before being added here, because a view can
        // have only one parent.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        // Added first, the empty view is the lower pane and the content the sliding one above it.
        View behind = new View(activity);
        behind.setBackgroundColor(Color.TRANSPARENT);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Put back at index 0 of the decor, the position the content held.
        decor.addView(this, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSlidingPaneListener(SlidingPaneListener slidingPaneListener) {
        this.slidingPaneListener = slidingPaneListener;
    }

    public void setCloseSlidingPane(boolean closeSlidingPane) {
        this.closeSlidingPane = closeSlidingPane;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while the swipe is off keeps touches with the content's own views.
        return !closeSlidingPane && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !closeSlidingPane && super.onTouchEvent(ev);
    }

    /**
     * Called when the pane opens and when it closes, not while it slides.
     */
    public interface SlidingPaneListener {
        void onSlidingPaneStateChanged();
    }
}
