/*
 * BaseActivity that shows one fragment: its layout is a container, and initViews adds the fragment
 * from createFragment into it.
 */
package com.qm.calendar.app.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.qm.calendar.R;

/**
 * <b>des:
 * <br>单个fragment activity，可以作为模板直接继承。
 * <br>继承该类后，只需要实现抽象方法{@link #createFragment()}，
 * <br>返回一个需要作为主页面展示的fragment
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @Override @Nullable public PageConfig createPageConfig() {
        // Starts from withTitle, then turns off the title bar and starts at status 2 instead of 1.
        return PageConfig.withTitle("").setInitialSuccess(false).setHasTitleBar(false);
    }

    @Override protected int getLayoutId() {
        return R.layout.base_frag_activity;
    }

    /**
     * Empty, so the empty-data button only switches back to status 1.
     */
    @Override protected void loadData() {

    }

    @Override protected void initViews() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.base_frag_activity_content,
                        createFragment())
                .commit();
    }

    protected abstract Fragment createFragment();

}
