package com.km.ui.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.km.ui.R;

/**
 * The maker's main button: a centred white label on a rounded primary-coloured background that
 * darkens while pressed.
 */
@SuppressLint("AppCompatCustomView")
public class KMMainButton extends TextView {

    public KMMainButton(Context context) {
        this(context, null);
    }

    public KMMainButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.km_ui_white));
        setBackgroundResource(R.drawable.km_ui_main_button_bg);
        setClickable(true);
    }
}
