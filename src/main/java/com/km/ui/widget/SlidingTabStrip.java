/*
 * Lays out tab title views in a row and draws a rounded indicator under the selected tab, an
 * optional full-width bottom border and thin vertical dividers between tabs. The pager calls
 * onViewPagerPageChanged with the current page and scroll offset. onDraw uses those values to
 * slide the indicator and blend its color between the current and next tab. Colors come from a
 * custom TabColorizer when one is set, otherwise from a one-color palette. When a page has
 * settled, onDraw also recolors the registered tab text views so that only the selected one uses
 * the indicator color.
 */
package com.km.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the indication strip and dividers for {@link KMViewPagerSlidingTabStrip}.
 */
class SlidingTabStrip extends LinearLayout {

    /**
     * Sizes in dp; the constructor turns them into pixels with the display density.
     */
    private static final int DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final float DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0.5f;

    /**
     * Keeps the RGB of color and replaces its alpha; 0x26 gives 38 of 255.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Weights color1 by ratio and color2 by the rest, returning an opaque color: ratio 0.25 with
     * red channels 200 and 0 gives 50.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final int defaultBottomBorderColor;

    private final float dividerHeight;
    private final Paint dividerPaint;

    private final ColorPalette defaultTabColorizer;

    private boolean drawBottomBorder;

    /**
     * Page index and fraction toward the next page, set by onViewPagerPageChanged and read in
     * onDraw.
     */
    private int selectedPosition;
    private float selectionOffset;

    /**
     * Half the indicator's width in pixels, measured from the center of the selected tab.
     */
    private int mIndicatorHalfWidth;
    private float mIndicatorCornerRadius;

    private KMViewPagerSlidingTabStrip.TabColorizer tabColorizer;
    /**
     * Text views whose colors switch on selection; each index must match the child index used for
     * drawing.
     */
    private List<TextView> tabViews;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        defaultBottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);

        defaultTabColorizer = new ColorPalette();
        defaultTabColorizer.setColors(0xFF33B5E5);

        bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        selectedIndicatorThickness = (int) (DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS * density);
        // Integer division: a 9 px thickness gives radius 4, so the ends come out rounded.
        mIndicatorCornerRadius = selectedIndicatorThickness / 2;
        selectedIndicatorPaint = new Paint();

        // A fraction of the view height, clamped to 0..1 in onDraw.
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density));

        // The field is still 0 here, so the half width is 13 dp, for example 39 px at density 3.
        if (mIndicatorHalfWidth <= 0) {
            mIndicatorHalfWidth = (int) (density * 13);
        } else {
            mIndicatorHalfWidth = (int) (density * mIndicatorHalfWidth);
        }

    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        // invalidate schedules onDraw with the new values.
        invalidate();
    }

    public void setSelectedTabTextColor(int selectPosition, int color) {
        // Does nothing when no tab views are registered or the index is out of range; every other
        // tab gets the platform dark gray.
        if (tabViews != null && tabViews.size() > selectPosition) {
            for (int i = 0; i < tabViews.size(); i++) {
                if (i == selectPosition) {
                    tabViews.get(i).setTextColor(color);
                } else {
                    tabViews.get(i).setTextColor(getResources().getColor(android.R.color.darker_gray));
                }
            }
        }
    }

    public void addTabView(@NonNull TextView tabView) {
        // The list is created on first use, and a null view is not added.
        if (tabViews == null) {
            tabViews = new ArrayList<>();
        }
        if (tabView != null) {
            tabViews.add(tabView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Example: height 48 with fraction 0.5 gives 24 px dividers, whose top lands at 12.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final KMViewPagerSlidingTabStrip.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer : defaultTabColorizer;

        if (childCount > 0) {
            // selectedPosition must be a valid child index whenever children exist.
            View selectedTitleStart = getChildAt(selectedPosition);
            int selectedLeft = selectedTitleStart.getLeft();
            int selectedRight = selectedTitleStart.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // While swiping toward the next tab, the edges move linearly: offset 0.25 from a tab
            // at 0..100 toward one at 100..200 gives 25..125.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // Weights the next tab's color by the offset, so the color has fully shifted
                    // by the time the page settles.
                    color = blendColors(nextColor, color, selectionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                selectedLeft = (int) (selectionOffset * nextTitle.getLeft() +
                    (1.0f - selectionOffset) * selectedLeft);
                selectedRight = (int) (selectionOffset * nextTitle.getRight() +
                    (1.0f - selectionOffset) * selectedRight);
            }
            selectedIndicatorPaint.setColor(color);

            // The indicator has a fixed width centered under the tab, not the tab's full width.
            int centerX = (selectedLeft + selectedRight) / 2;
            int left = centerX - mIndicatorHalfWidth;
            int right = centerX + mIndicatorHalfWidth;

            canvas.drawRoundRect(new RectF(left, height - selectedIndicatorThickness, right, height), mIndicatorCornerRadius, mIndicatorCornerRadius, selectedIndicatorPaint);
            // Text colors change only once the page has settled, not on every scroll frame.
            if (selectionOffset == 0) {
                setSelectedTabTextColor(selectedPosition, color);
            }
        }
        // Thin underline along the entire bottom edge
        if (drawBottomBorder) {
            canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
        }

        // Center the dividers vertically
        int dividerTop = (height - dividerHeightPx) / 2;
        // Vertical separators between the titles
        for (int i = 0; i < childCount - 1; i++) {
            // One divider at the right edge of each tab except the last.
            View child = getChildAt(i);
            dividerPaint.setColor(Color.parseColor("#D8D8D8"));
            canvas.drawLine(child.getRight(), dividerTop, child.getRight(), dividerTop + dividerHeightPx, dividerPaint);
        }
    }

    void setTabColorizer(KMViewPagerSlidingTabStrip.TabColorizer customTabColorizer) {
        // A null colorizer makes onDraw fall back to the default palette.
        tabColorizer = customTabColorizer;
        invalidate();
    }

    private static class ColorPalette implements KMViewPagerSlidingTabStrip.TabColorizer {

        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colors repeat by position, so with one color every tab gets it.
            return colors[position % colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
