/*
 * Draws each day cell of a month grid for the haibin CalendarView library. onPreviewHook computes
 * the largest centred square in the cell (min, offsetX, offsetY), and onDrawSelected and
 * onDrawText use that square for the rounded selection and today backgrounds. onDrawText also
 * draws a corner badge for days with a scheme, colours the day number for weekends, and gets the
 * lunar paint from getLunarPaint, which picks a colour for festivals or solar terms. The text
 * paints are base-class fields shared by every cell, so each call sets their colours again before
 * drawing.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.qm.calendar.R;

public class CustomMonthView extends MonthView {

    private int mRadius;

    /**
     * Measured in the constructor to size and centre the badge text; onDrawText compares the
     * scheme with the same literal to choose color_1ead6e over color_de4646.
     */
    private String shiftTag = "班";

    /**
     * White 8dp text, used both for the badge text and for the white ring behind the badge circle.
     */
    private Paint mTextPaint = new Paint();

    /**
     * 当前日期背景
     */
    private Paint mCurrentDayPaint = new Paint();

    private Paint mSchemeBasicPaint = new Paint();


    /**
     * 内边距
     */
    private int mPadding;

    private int mSchemePadding;

    /**
     * 圆点半径
     */
    private float mCircleRadius;

    private float mCircleStrokeRadius;

    private float mSchemeBaseLine;

    private final float textWidth;

    private final float schemeOffestx;

    private final RectF selectRectF;

    private final RectF curRectF;

    /**
     * 圆角矩形半径
     */
    private final int roundRadius;

    private final int stroke;

    private final int color_de4646;

    private final int color_1ead6e;

    private final int color_444652;

    public CustomMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_d0cece));

        color_1ead6e = ContextCompat.getColor(getContext(), R.color.color_1ead6e);
        color_de4646 = ContextCompat.getColor(getContext(), R.color.color_de4646);
        color_444652 = ContextCompat.getColor(getContext(), R.color.color_444652);

        textWidth = mTextPaint.measureText(shiftTag);
        mPadding = dipToPx(getContext(), 2);
        mSchemePadding = dipToPx(getContext(), 4);
        stroke = dipToPx(getContext(), 2);

        mCircleRadius = dipToPx(getContext(), 6);
        // The ring drawn under the badge is stroke wider than the coloured circle: at density 2,
        // 6dp and 2dp give 12 px and 16 px, which leaves a 4 px white border.
        mCircleStrokeRadius = mCircleRadius + stroke;

        // Vertical offset of the badge text below the circle centre: the measured tag width minus
        // the descent, halved.
        mSchemeBaseLine = (textWidth - mTextPaint.getFontMetrics().descent) / 2;
        // Subtracted from the badge's right edge in onDrawText. The circle centre sits
        // mCircleRadius / 2 in from that edge, so the left-aligned text starts textWidth / 2 left
        // of the centre and ends up centred on it.
        schemeOffestx = mCircleRadius / 2 + textWidth / 2;
        selectRectF = new RectF();
        curRectF = new RectF();
        roundRadius = dipToPx(context, 6);
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 1.5 is 12.0, plus 0.5, truncated to 12; 6dp at
     * density 1.75 is 10.5 + 0.5 = 11.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The current day keeps its own lunar paint unchanged. Other days check festivals first: a
     * Gregorian or traditional festival takes color_de4646, then a solar term takes color_1ead6e,
     * and any other day takes color_444652. Both month paints are recoloured, and the other-month
     * one is dimmed.
     */
    public Paint getLunarPaint(Calendar c) {

        Paint targetPaint;
        if (c.isCurrentDay()) {
            targetPaint = mCurDayLunarTextPaint;
        } else {
            if ((!TextUtils.isEmpty(c.getGregorianFestival())) || (!TextUtils.isEmpty(c.getTraditionFestival()))) {
                mCurMonthLunarTextPaint.setColor(color_de4646);
                mOtherMonthLunarTextPaint.setColor(color_de4646);
            } else if (!TextUtils.isEmpty(c.getSolarTerm())) {
                mCurMonthLunarTextPaint.setColor(color_1ead6e);
                mOtherMonthLunarTextPaint.setColor(color_1ead6e);
            } else {
                mCurMonthLunarTextPaint.setColor(color_444652);
                mOtherMonthLunarTextPaint.setColor(color_444652);
            }
            // Applied after setColor, because setColor resets alpha from the colour; 51 of 255
            // keeps other-month text at about a fifth of full opacity.
            mOtherMonthLunarTextPaint.setAlpha(51);
            targetPaint = c.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint;
        }

        return targetPaint;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }

    /**
     * Today gets a filled shape and other selected days get an outline of width stroke; the
     * rectangle is the centred square inset by mPadding on each side.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (calendar.isCurrentDay()) {
            mSelectedPaint.setStyle(Paint.Style.FILL);
            mSelectedPaint.setStrokeWidth(1);
        } else {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            mSelectedPaint.setStrokeWidth(stroke);
        }
        selectRectF.set(offsetX + x + mPadding, offsetY + y + mPadding, offsetX + x + min - mPadding, offsetY + y + min - mPadding);

        canvas.drawRoundRect(selectRectF, roundRadius, roundRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is lifted a sixth of the cell height, while the lunar line below is
        // placed a tenth of the height down from y.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;

        // Only an unselected today gets this grey background, inset exactly like the selection
        // rectangle.
        if (calendar.isCurrentDay() && !isSelected) {
            curRectF.set(offsetX + x + mPadding, offsetY + y + mPadding, offsetX + x + min - mPadding, offsetY + y + min - mPadding);
            canvas.drawRoundRect(curRectF, roundRadius, roundRadius, mCurrentDayPaint);
        }

        if (hasScheme) {
            if ("班".equals(calendar.getScheme())) {
                mSchemeBasicPaint.setColor(color_1ead6e);
            } else {
                mSchemeBasicPaint.setColor(color_de4646);
            }

            if (calendar.isCurrentMonth()) {
                mSchemeBasicPaint.setAlpha(255);
            } else {
                mSchemeBasicPaint.setAlpha(51);
            }

            // The white ring is drawn first at the larger radius, so the coloured circle on top
            // leaves a white border; days outside the current month get the circle at alpha 51.
            canvas.drawCircle(x + mItemWidth - mSchemePadding - mCircleRadius / 2, y + mCircleRadius, mCircleStrokeRadius, mTextPaint);
            canvas.drawCircle(x + mItemWidth - mSchemePadding - mCircleRadius / 2, y + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mSchemePadding - schemeOffestx, y + mCircleRadius + mSchemeBaseLine, mTextPaint);
        }

        if (calendar.isWeekend()) {
            mCurMonthTextPaint.setColor(color_de4646);
            mOtherMonthTextPaint.setColor(color_de4646);
        } else {
            mCurMonthTextPaint.setColor(color_444652);
            mOtherMonthTextPaint.setColor(color_444652);
        }
        mOtherMonthTextPaint.setAlpha(51);
        Paint targetPaint = getLunarPaint(calendar);
        // A selected day from another month still uses mCurMonthTextPaint for its number, so it is
        // not dimmed.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mSelectedLunarTextPaint : targetPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, targetPaint);
        }
    }

    private int offsetX;
    private int offsetY;

    private int min;


    /**
     * Example: a 100 x 120 cell is taller than it is wide, so min = 100, offsetX = 0 and offsetY =
     * 10; with mPadding 4 the rounded rectangle spans x+4 to x+96 and y+14 to y+106.
     */
    @Override
    protected void onPreviewHook() {
        if (mItemHeight > mItemWidth) {
            min = mItemWidth;
            offsetX = 0;
            offsetY = (mItemHeight - mItemWidth) / 2;
        } else {
            min = mItemHeight;
            offsetX = (mItemWidth - mItemHeight) / 2;
            offsetY = 0;
        }
    }
}
