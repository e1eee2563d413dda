package com.km.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view that loads a URL through Fresco (setImageURI(String)); Fresco must be initialised
 * before one is created.
 */
public class KMImageView extends SimpleDraweeView {

    public KMImageView(Context context) {
        super(context);
    }

    public KMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KMImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
