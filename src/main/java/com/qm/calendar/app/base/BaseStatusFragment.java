/*
 * Fragment counterpart of BaseActivity: its view is a vertical LinearLayout with an optional title
 * bar above a KMLoadStatusView, whose success view is inflated from getLayoutId and bound with
 * ButterKnife. onAttach runs injectDagger; onCreate gets the PageConfig, runs onPrepare, then
 * handles saved state and arguments; onCreateView builds the views. onViewCreated runs onViewInit
 * and initViews, then loads eagerly or lazily. Lazy pages load through lazyLoad, which both
 * onViewCreated and setUserVisibleHint call and which needs the view to exist and the page to be
 * visible.
 */
package com.qm.calendar.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.km.ui.button.KMMainButton;
import com.km.ui.loading.KMLoadStatusView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.qm.calendar.support.Preconditions;
import com.qm.calendar.widget.SubPrimaryTitleBar;

public abstract class BaseStatusFragment extends Fragment {

    /**
     * True from the end of onViewCreated until onDestroyView; lazyLoad does nothing while it is
     * false.
     */
    protected boolean viewCreated = false;
    /**
     * Set when lazyLoad loads and cleared with the view; onInvisible fires only while it is true.
     */
    protected boolean dataLoaded = false;
    protected KMBaseTitleBar titleBar;
    protected Context context;
    protected Unbinder unbinder;
    protected PageConfig pageConfig;
    public boolean detached;
    private KMLoadStatusView loadStatusView;

    @Nullable protected abstract PageConfig createPageConfig();

    protected void injectDagger() {}
    protected void onPrepare() {}
    protected void handleArguments(@NonNull Bundle arguments) {}
    protected void handleSavedState(@NonNull Bundle savedInstanceState) {}
    protected void onViewInit() {}
    protected abstract void loadData();
    protected abstract void initViews();
    protected void onInvisible() {}

    @LayoutRes protected abstract int getLayoutId();

    protected void initTitleBar() {
        if (pageConfig.hasTitleBar) {
            titleBar = createTitleBar();
            // There is no null check here, unlike BaseActivity, so an overriding createTitleBar
            // must not return null when hasTitleBar is set.
            titleBar.setTitleBarName(pageConfig.title);
        }
    }

    protected KMBaseTitleBar createTitleBar() {
        return new SubPrimaryTitleBar(context);
    }

    public KMLoadStatusView getLoadStatusView() {
        return loadStatusView;
    }

    private LinearLayout createRootLayout() {
        LinearLayout rootLayout = new LinearLayout(getActivity());
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        if (pageConfig.hasTitleBar && titleBar != null) {
            rootLayout.addView(titleBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        rootLayout.addView(loadStatusView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    // set loadStatus
    protected void setLoadStatus(int status) {
        loadStatusView.notifyLoadStatus(status);
    }

    private void initLoadStatusView() {
        loadStatusView = new KMLoadStatusView(getActivity()) {

            @Override protected View createSuccessView() {
                // Unlike BaseActivity, initViews is not called here; onViewCreated calls it.
                View res = LayoutInflater.from(BaseStatusFragment.this.context).inflate(getLayoutId(), null);
                unbinder = ButterKnife.bind(BaseStatusFragment.this, res);
                return res;
            }
        };
        setEmptyButtonListener(loadStatusView.getEmptyDataView().getEmptyDataButton());
        if (pageConfig.initialSuccess) {
            setLoadStatus(1);
        } else {
            setLoadStatus(2);
        }
    }

    protected void setEmptyButtonListener(KMMainButton emptyDataButton) {
        emptyDataButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setLoadStatus(1);
                loadData();
            }
        });
    }

    @Override public void onAttach(Context context) {
        // Injection runs before super.onAttach, as dagger-android requires for fragments.
        injectDagger();
        super.onAttach(context);
        this.context = context;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageConfig = createPageConfig();
        // onPrepare runs before the null fallback below, so pageConfig may still be null inside
        // it.
        onPrepare();
        if (pageConfig == null) {
            pageConfig = PageConfig.defaultConfig();
        }
        if (savedInstanceState != null) {
            handleSavedState(savedInstanceState);
        }
        if (getArguments() != null) {
            handleArguments(getArguments());
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        initLoadStatusView();
        initTitleBar();
        return createRootLayout();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        detached = true;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInit();
        initViews();
        // Loads eagerly only when loadOnCreate is set and lazyLoad is not; lazy pages load below
        // once viewCreated is true.
        if (pageConfig.loadOnCreate && !pageConfig.lazyLoad) {
            loadData();
        }
        viewCreated = true;
        if (pageConfig.lazyLoad) {
            lazyLoad();
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageConfig is null if the hint arrives before onCreate; lazyLoad then runs from
        // onViewCreated instead.
        if (pageConfig != null && pageConfig.lazyLoad) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (viewCreated) {
            if (getUserVisibleHint()) {
                // Lazy pages need a backInterceptor; withBackInterceptor is the factory that sets
                // both.
                Preconditions.checkNotNull(pageConfig.backInterceptor);
                // Trace: becoming visible with interceptBack false loads and sets dataLoaded;
                // becoming hidden then calls onInvisible; becoming visible again loads again,
                // since dataLoaded does not block reloading. When interceptBack returns true, the
                // load is skipped.
                if (!pageConfig.backInterceptor.interceptBack()) {
                    loadData();
                    dataLoaded = true;
                }
            } else {
                if (dataLoaded) {
                    onInvisible();
                }
            }
        }
    }
}
