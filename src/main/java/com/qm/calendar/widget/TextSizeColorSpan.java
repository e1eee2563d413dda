/*
 * A replacement span that draws its characters in its own size and color, centered vertically on
 * their line. getSize and draw build the same derived paint, so the measured width matches the
 * drawn text.
 */
package com.qm.calendar.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeColorSpan extends ReplacementSpan {
    private float textSize;
    private int textColor;

    public TextSizeColorSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // The baseline moves by the gap between the text's center (y plus half of ascent plus
        // descent) and the line's center. With top 0, bottom 60, y 45, ascent -28 and descent 8,
        // the gap is 35 - 30 = 5, which gives baseline 40.
        canvas.drawText(subSequence.toString(), x, y - ((y * 2 + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - (top + bottom) / 2), textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        return (int) textPaint.measureText(subSequence.toString());
    }
}
