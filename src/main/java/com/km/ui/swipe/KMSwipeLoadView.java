/*
 * Supplies the content of a head or foot view for KMSwipeRefreshLayout. It inflates a loading row,
 * made of a Lottie animation and a prompt text, plus a separate result text. The layout fades the
 * loading row as the user pulls and starts or stops the Lottie animation. When a refresh finishes,
 * the loading row is swapped for the result text, which slides in from above. resetLoadText swaps
 * the two back once the view has collapsed.
 */
package com.km.ui.swipe;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.km.ui.R;

public class KMSwipeLoadView extends  BaseSwipeLoadView {

    protected LinearLayout loadingView;
    protected TextView loadTextView, loadResultView;
    protected LottieAnimationView lottieAnimationView;
    protected TranslateAnimation showAction;

    public KMSwipeLoadView(@NonNull Context context) {
        super(context);
    }

    public KMSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.km_ui_loading_view, this);
        loadTextView = view.findViewById(R.id.load_text);
        loadingView = view.findViewById(R.id.loading_view);
        loadResultView = view.findViewById(R.id.load_result);
        lottieAnimationView = view.findViewById(R.id.animation_view);
        // Both X deltas are 0 and Y runs from -1.0 to 0 of the view's own height, so the result
        // text slides down from one full height above into place.
        showAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                .0f
        );
        // 200 ms is the same as ANIMATION_TIME in KMSwipeRefreshLayout, so the text settles while the
        // header shrinks.
        showAction.setDuration(200);
    }

    @Override
    public void resetLoadText() {
        // KMSwipeRefreshLayout calls this through resetLoadState after a collapse. INVISIBLE
        // rather than GONE keeps the result view measured and taking layout space.
        loadingView.setVisibility(View.VISIBLE);
        loadResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setLoadText(String text) {
        // Null or empty text is ignored, so the previous prompt stays.
        if (!TextUtils.isEmpty(text)) {
            loadTextView.setText(text);
        }
    }

    @Override
    public void setProgressValue(float value) {
        // The layout passes params.height / refreshViewHeight, which goes above 1 past the refresh
        // height; for example, 300 px over a 200 px refresh height gives 1.5.
        loadingView.setAlpha(value);
    }

    @Override
    public int setRefreshResult(String result) {
        loadingView.setVisibility(GONE);
        loadResultView.setText(result);
        loadResultView.startAnimation(showAction);
        loadResultView.setVisibility(VISIBLE);
        // finishRefresh(String, long) uses this as the height the header animates to. It is the
        // height from the last measure pass, not one taken after the text set above.
        return loadResultView.getMeasuredHeight();
    }

    @Override
    public void startAnimation() {
        // This is called on every drag step, so a running animation is left alone instead of being
        // replayed.
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void stopAnimation() {
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }
}
