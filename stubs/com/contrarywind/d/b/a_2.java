// Stand-in for Android-PickerView's TimePickerBuilder (b.a_2), under the ProGuard letters the app calls.
package com.contrarywind.d.b;

import android.content.Context;
import android.view.View;

import com.contrarywind.d.b_2;

import java.util.Calendar;
import java.util.Date;

public class a_2 {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public boolean lunar;
    public int bgColor = 0xffffffff;
    public int textColorCenter = 0xff2a2a2a;

    public a_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setRangDate */
    public a_2 a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** setLayoutRes: the layout holding the wheels (NumberPickers: year, month, day), handed to the listener when built. */
    public a_2 a(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** setType: shown wheels, year month day hour minute second. */
    public a_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    /** isCyclic */
    public a_2 a(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** setOutSideCancelable */
    public a_2 b(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** setLunarCalendar */
    public a_2 c(boolean lunar) {
        this.lunar = lunar;
        return this;
    }

    /** isCenterLabel: the stand-in labels every item. */
    public a_2 d(boolean centerLabel) {
        return this;
    }

    /** setBgColor */
    public a_2 a(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /** setDividerColor: the stand-in's wheels keep the platform divider. */
    public a_2 b(int dividerColor) {
        return this;
    }

    /** setTextColorCenter */
    public a_2 c(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** setTextColorOut: the platform wheel fades the outer items itself. */
    public a_2 d(int textColorOut) {
        return this;
    }

    /** setLineSpacingMultiplier: the platform wheel has a fixed spacing. */
    public a_2 a(float lineSpacingMultiplier) {
        return this;
    }

    /** build */
    public b_2 a() {
        return new b_2(this);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface CustomListener {
        void customLayout(View v);
    }
}
