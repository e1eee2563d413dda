package com.km.ui.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.km.ui.R;
import com.km.ui.emptyview.KMMainEmptyDataView;

/**
 * A page's states over its content: 1 loading, 2 content, 4 no network, 5 empty or error (the
 * caller sets the empty view's texts). The content view is built by the first notifyLoadStatus,
 * so it exists, bound, once any status has been set. 4 and 5 share the empty view and its button.
 */
public abstract class KMLoadStatusView extends FrameLayout {

    private View successView;
    private final ProgressBar loadingView;
    private final KMMainEmptyDataView emptyDataView;

    public KMLoadStatusView(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyDataView = new KMMainEmptyDataView(context);
        addView(emptyDataView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(GONE);
        emptyDataView.setVisibility(GONE);
    }

    protected abstract View createSuccessView();

    public KMMainEmptyDataView getEmptyDataView() {
        return emptyDataView;
    }

    public void notifyLoadStatus(int status) {
        if (successView == null) {
            successView = createSuccessView();
            addView(successView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (status == 4) {
            emptyDataView.setEmptyDataText(getContext().getString(R.string.km_ui_no_network_text));
            emptyDataView.setEmptyDataButton(getContext().getString(R.string.common_retry));
        }
        successView.setVisibility(status == 2 ? VISIBLE : INVISIBLE);
        loadingView.setVisibility(status == 1 ? VISIBLE : GONE);
        emptyDataView.setVisibility(status == 4 || status == 5 ? VISIBLE : GONE);
    }
}
