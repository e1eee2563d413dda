/*
 * A FrameLayout that inflates its empty-page layout into itself. It gives callers setters for the
 * message and the button label, and a getter for the button so they can attach its action.
 * KMLoadStatusView sets both texts for its no-network state.
 */
package com.km.ui.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.km.ui.R;
import com.km.ui.button.KMMainButton;

/**
 * Empty or error page: an image, a message, an optional tip and a button (a retry for its users).
 */
public class KMMainEmptyDataView extends FrameLayout {

    ImageView mIVImage;
    TextView mTVFirstText;
    TextView mTVTips;
    KMMainButton mBTButton;

    public KMMainEmptyDataView(Context context) {
        this(context, null);
    }

    public KMMainEmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children of this
        // FrameLayout, and the call returns this same view.
        View view = LayoutInflater.from(context).inflate(R.layout.km_ui_empty_data_view, this);
        ButterKnife.bind(this, view);
    }

    public KMMainButton getEmptyDataButton() {
        return mBTButton;
    }

    public void setEmptyDataText(String text) {
        mTVFirstText.setText(text);
    }

    public void setEmptyDataButton(String text) {
        mBTButton.setText(text);
    }
}
