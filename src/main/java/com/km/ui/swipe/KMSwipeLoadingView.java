/*
 * Offers the same inflated loading layout as KMSwipeLoadView, but drives an AnimationDrawable in
 * an ImageView through the RefreshHeader callbacks. Each callback sets its own fixed prompt text.
 * Only refreshing starts the frames, while refreshComplete and releaseToRefresh stop them.
 */
package com.km.ui.swipe;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.R;

/**
 * RefreshHeader that plays a frame animation in a plain ImageView.
 */
public class KMSwipeLoadingView extends FrameLayout implements RefreshHeader {

    protected LinearLayout loadingView;
    protected TextView loadTextView;
    protected ImageView animationView;
    private AnimationDrawable animationDrawable;

    public KMSwipeLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public KMSwipeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMSwipeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain here, so the child views and drawable exist before any
        // RefreshHeader callback can run.
        initView();
    }

    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.km_ui_loading_view, this);
        loadTextView = view.findViewById(R.id.load_text);
        loadingView = view.findViewById(R.id.loading_view);
        animationView = view.findViewById(R.id.animation_view);
        // The cast throws ClassCastException unless this resource inflates to an
        // AnimationDrawable, that is, an animation-list.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.km_ui_loading_animations);
        animationView.setImageDrawable(animationDrawable);
    }

    @Override
    public void pullProgress(float rate, float value) {
        // rate is not used; only value drives the loading row's alpha.
        loadingView.setAlpha(value);
    }

    @Override
    public void pullToRefresh() {
        loadTextView.setText("下拉刷新");
    }

    @Override
    public void refreshComplete() {
        // The isRunning guards make repeated stop or start calls harmless, so frames are not
        // restarted by duplicate callbacks.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void refreshing() {
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        loadTextView.setText("正在刷新");
    }

    @Override
    public void releaseToRefresh() {
        // Stopping here keeps the frames running only while in the refreshing state.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        loadTextView.setText("松开刷新");
    }

    @Override
    public void reset() {
        // Only the text is changed; stopping the frames is left to refreshComplete and
        // releaseToRefresh.
        loadTextView.setText("下拉刷新");
    }
}
