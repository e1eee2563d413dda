/*
 * Gives each screen a shared skeleton: a vertical root LinearLayout holding an optional title bar
 * above a KMLoadStatusView. The load status view's success view is inflated from the subclass
 * layout, bound with ButterKnife and passed through initViews. Subclasses supply a PageConfig, the
 * layout id, initViews and loadData; the config decides the title, the first load status,
 * sliding-back behaviour and whether loadData runs at creation. onCreate fixes the order:
 * onPreCreate, window setup, super.onCreate, onPostCreate, config, status bar, views, sliding
 * pane, saved state, intent, then the optional load. Back presses from the title bar and from the
 * back key both go through onBackClicked.
 */
package com.qm.calendar.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.km.ui.util.StatusBarHelper;
import com.km.ui.button.KMMainButton;
import com.km.ui.loading.KMLoadStatusView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.widget.KMSlidingPaneLayout;
import com.qm.calendar.R;
import com.qm.calendar.widget.SubPrimaryTitleBar;
import com.statistic2345.log.Statistics;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements the sliding pane listener so initSlidingPane can register the activity itself; the
 * callback is empty here.
 */
public abstract class BaseActivity extends AppCompatActivity implements KMSlidingPaneLayout.SlidingPaneListener {
    protected Context context;
    protected Unbinder unbinder;
    protected PageConfig pageConfig;
    protected KMSlidingPaneLayout slidingPaneLayout;
    private LinearLayout rootLayout;
    private KMLoadStatusView loadStatusView;
    private KMBaseTitleBar titleBar;

    /**
     * May return null; onCreate then falls back to PageConfig.withTitle with a single space as the
     * title.
     */
    @Nullable public abstract PageConfig createPageConfig();

    @LayoutRes protected abstract int getLayoutId();

    protected abstract void loadData();

    protected abstract void initViews();

    // called before super.onCreate
    protected void onPreCreate() {
        // inject dagger here
    }

    // called after super.onCreate, before setContentView
    protected void onPostCreate() {
    }

    /**
     * Runs after pageConfig is known and before any view is built; override to change or skip the
     * status bar setup.
     */
    protected void setupStatusBar() {
        StatusBarHelper.init(this);
    }

    private void initLoadStatusView() {
        loadStatusView = new KMLoadStatusView(context) {

            // Builds the page content. initViews runs here right after ButterKnife binding, so
            // bound fields are ready inside it, and unbinder is set only once this runs.
            @Override protected View createSuccessView() {
                View res = LayoutInflater.from(BaseActivity.this.context).inflate(getLayoutId(), null);
                unbinder = ButterKnife.bind(BaseActivity.this, res);
                initViews();
                return res;
            }
        };
        setEmptyButtonListener(loadStatusView.getEmptyDataView().getEmptyDataButton());
        // The first status comes from the config: 1 when initialSuccess is true, otherwise 2.
        if (pageConfig.initialSuccess) {
            setLoadStatus(1);
        } else {
            setLoadStatus(2);
        }
    }

    protected void initTitleBar() {
        if (pageConfig.hasTitleBar) {
            titleBar = createTitleBar();
            // A subclass may return null from createTitleBar; then no listener or title is set.
            if (titleBar != null) {
                setTitleBarListener(titleBar);
                titleBar.setTitleBarName(pageConfig.title);
            }
        }
    }

    public KMBaseTitleBar getTitleBar() {
        return titleBar;
    }

    protected KMBaseTitleBar createTitleBar() {
        return new SubPrimaryTitleBar(this);
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Needs titleBar and loadStatusView to exist already, so it must run after initLoadStatusView
     * and initTitleBar.
     */
    private LinearLayout createRootLayout() {
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        if (pageConfig.hasTitleBar) {
            rootLayout.addView(titleBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        rootLayout.addView(loadStatusView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    private void initSlidingPane() {
        slidingPaneLayout = new KMSlidingPaneLayout(this);
        slidingPaneLayout.bindActivity(this);
        slidingPaneLayout.setSlidingPaneListener(this);
        // The flag is passed inverted: slidingPaneClosable true calls setCloseSlidingPane(false),
        // and false calls it with true.
        if (pageConfig.slidingPaneClosable) {
            slidingPaneLayout.setCloseSlidingPane(false);
        } else {
            slidingPaneLayout.setCloseSlidingPane(true);
        }
    }

    protected void setTitleBarListener(@NonNull KMBaseTitleBar titleBar) {
        titleBar.setOnClickListener(new KMBaseTitleBar.OnTitleBarClickListener() {
            @Override public void onRightClick(View v, int type) {
            }

            // Routed through onBackClicked so one override covers both the title bar and the back
            // key; right clicks are ignored.
            @Override public void onLeftClick(View v) {
                onBackClicked();
            }
        });
    }

    // set loadStatus
    protected void setLoadStatus(int status) {
        loadStatusView.notifyLoadStatus(status);
    }

    protected void handleIntent(@NonNull Intent intent) {
    }

    protected void handleSavedState(@NonNull Bundle state) {
    }

    protected void setEmptyButtonListener(KMMainButton emptyDataButton) {
        emptyDataButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Retry from the empty-data view: show status 1 again, then ask the subclass to
                // reload.
                setLoadStatus(1);
                loadData();
            }
        });
    }

    @CallSuper @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so injection is done before the platform restores state;
        // requestWindowFeature below must also come before any content is set.
        onPreCreate();
        // disable default Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        onPostCreate();
        pageConfig = createPageConfig();
        if (pageConfig == null) {
            // The fallback config has a title bar with a blank title, initial status 1, and loads
            // on create.
            pageConfig = PageConfig.withTitle(" ");
        }
        setupStatusBar();
        initLoadStatusView();
        initTitleBar();
        rootLayout = createRootLayout();
        setContentView(rootLayout);
        initSlidingPane();
        // Saved state and the intent are handled before loadData, so a subclass can read its
        // parameters first.
        if (savedInstanceState != null) {
            handleSavedState(savedInstanceState);
        }
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
        if (pageConfig.loadOnCreate) {
            loadData();
        }

    }

    @CallSuper @Override protected void onDestroy() {
        super.onDestroy();
        // Null when the success view was never created, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void onBackClicked() {
        onBackPressed();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed by returning true and routed to onBackClicked; by
                // default that still calls onBackPressed.
                onBackClicked();
                res = true;
                break;
            default:
                res = super.onKeyDown(keyCode, event);
                break;
        }
        return res;
    }

    @Override protected void onPause() {
        super.onPause();
        // Both analytics agents are paused here and resumed in onResume, which keeps their page
        // timing paired with the activity.
        Statistics.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        Statistics.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override public void onSlidingPaneStateChanged() {

    }
}
