// Stand-in for the haibin CalendarView library's BaseView: the paints and cell sizes the app's month and week views use,
// the drawing loop over the day cells, and the tap on a cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;
    /** The day cells, seven a row; null until the owner fills them. */
    List<Calendar> items;
    private float downX;
    private float downY;

    /**
     * Colors, text sizes and the row height of 56 times scaledDensity are fixed here. The
     * library's view takes them from the CalendarView's attributes through its delegate.
     */
    BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().scaledDensity;
        mItemHeight = (int) (56 * density);
        text(mCurMonthTextPaint, 0xff333333, 16 * density);
        text(mOtherMonthTextPaint, 0xffe1e1e1, 16 * density);
        text(mSchemeTextPaint, 0xff333333, 16 * density);
        text(mSelectTextPaint, 0xffffffff, 16 * density);
        text(mCurDayTextPaint, 0xffde4646, 16 * density);
        text(mCurMonthLunarTextPaint, 0xffcfcfcf, 10 * density);
        text(mOtherMonthLunarTextPaint, 0xffe1e1e1, 10 * density);
        text(mSchemeLunarTextPaint, 0xffcfcfcf, 10 * density);
        text(mSelectedLunarTextPaint, 0xffffffff, 10 * density);
        text(mCurDayLunarTextPaint, 0xffde4646, 10 * density);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0xffde4646);
    }

    private static void text(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    protected boolean isSelected(Calendar calendar) {
        return calendarView.isSelected(calendar);
    }

    protected void onPreviewHook() {
    }

    /** Draws one cell through the subclass's hooks. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = items == null ? 1 : items.size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            drawCell(canvas, calendar, i % 7 * mItemWidth, i / 7 * mItemHeight,
                    calendar.getScheme() != null && !calendar.getScheme().isEmpty(), isSelected(calendar));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (items != null && mItemWidth > 0 && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
                    if (index >= 0 && index < items.size()) {
                        calendarView.select(items.get(index), true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
