/*
 * Page settings read by BaseActivity and BaseStatusFragment: title, title bar, first load status,
 * sliding back, eager or lazy loading and a back interceptor. Instances come from the Builder or
 * three factories. Fields stay public and most setters return this, so a factory result can be
 * adjusted in a chain, as SingleFragmentActivity does.
 */
package com.qm.calendar.app.base;

import android.support.annotation.NonNull;

/**
 * <b>des:<br>
 * 页面配置类<br>
 * title: 页面标题<br>
 * hasTitleBar: 是否有标题栏<br>
 * loadOnCreate: 是否主动加载<br>
 * slidingPaneClosable: 侧滑返回<br>
 *
 */
public class PageConfig {
    public String title;
    /**
     * Picks the first load status: 1 when true, 2 when false.
     */
    public boolean initialSuccess;
    public boolean hasTitleBar;
    /**
     * BaseActivity passes this value inverted to setCloseSlidingPane.
     */
    public boolean slidingPaneClosable;
    /**
     * Read only by BaseStatusFragment; BaseActivity ignores it.
     */
    public boolean lazyLoad;
    public boolean loadOnCreate;
    public boolean cacheEnabled;
    /**
     * Required by BaseStatusFragment when lazyLoad is true; a true interceptBack skips that load.
     */
    public BackInterceptor backInterceptor;

    private PageConfig(Builder builder) {
        setInitialSuccess(builder.initialSuccess);
        setHasTitleBar(builder.hasTitleBar);
        setSlidingPaneClosable(builder.slidingPaneClosable);
        setLoadOnCreate(builder.loadOnCreate);
        setLazyLoad(builder.lazyLoad);
        setCacheEnabled(builder.cacheEnabled);
        setTitle(builder.title);
        setBackInterceptor(builder.backInterceptor);
    }

    /**
     * Unset builder fields keep Java defaults: no sliding back, no lazy load, and a null title and
     * interceptor.
     */
    public static PageConfig defaultConfig() {
        return new PageConfig.Builder()
                .setLoadOnCreate(true)
                .setInitialSuccess(true)
                .setHasTitleBar(false)
                .build();
    }

    /**
     * A lazy page with no eager load; the interceptor is checked before each visible load.
     */
    public static PageConfig withBackInterceptor(@NonNull BackInterceptor backInterceptor) {
        return new PageConfig.Builder()
                .setLoadOnCreate(false)
                .setInitialSuccess(true)
                .setHasTitleBar(false)
                .setSlidingPaneClosable(true)
                .setLazyLoad(true)
                .setBackInterceptor(backInterceptor)
                .build();
    }

    /**
     * An eager page with a title bar showing the given title and sliding back enabled.
     */
    public static PageConfig withTitle(String title) {
        return new PageConfig.Builder()
                .setLoadOnCreate(true)
                .setInitialSuccess(true)
                .setHasTitleBar(true)
                .setSlidingPaneClosable(true)
                .setLazyLoad(false)
                .setTitle(title)
                .build();
    }

    public PageConfig setInitialSuccess(boolean initialSuccess) {
        this.initialSuccess = initialSuccess;
        return this;
    }

    public PageConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public PageConfig setHasTitleBar(boolean hasTitleBar) {
        this.hasTitleBar = hasTitleBar;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setBackInterceptor(BackInterceptor interceptor) {
        this.backInterceptor = interceptor;
    }

    public PageConfig setSlidingPaneClosable(boolean slidingPaneClosable) {
        this.slidingPaneClosable = slidingPaneClosable;
        return this;
    }

    public PageConfig setLoadOnCreate(boolean loadOnCreate) {
        this.loadOnCreate = loadOnCreate;
        return this;
    }

    public PageConfig setCacheEnabled(boolean cache) {
        this.cacheEnabled = cache;
        return this;
    }

    public PageConfig setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
        return this;
    }

    /**
     * Every field starts false or null until set; build() copies them into a new PageConfig on
     * each call, so a builder can be reused.
     */
    public static final class Builder {
        private boolean initialSuccess;
        private boolean hasTitleBar;
        private boolean slidingPaneClosable;
        private boolean loadOnCreate;
        private boolean cacheEnabled;
        private boolean lazyLoad;
        private String title;
        private BackInterceptor backInterceptor;

        public Builder setBackInterceptor(BackInterceptor backInterceptor) {
            this.backInterceptor = backInterceptor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInitialSuccess(boolean initialSuccess) {
            this.initialSuccess = initialSuccess;
            return this;
        }

        public PageConfig build() {
            return new PageConfig(this);
        }

        public Builder setHasTitleBar(boolean hasTitleBar) {
            this.hasTitleBar = hasTitleBar;
            return this;
        }

        public Builder setSlidingPaneClosable(boolean slidingPaneClosable) {
            this.slidingPaneClosable = slidingPaneClosable;
            return this;
        }

        public Builder setLoadOnCreate(boolean loadOnCreate) {
            this.loadOnCreate = loadOnCreate;
            return this;
        }

        public Builder setCacheEnabled(boolean cache) {
            this.cacheEnabled = cache;
            return this;
        }

        public Builder setLazyLoad(boolean lazyLoad) {
            this.lazyLoad = lazyLoad;
            return this;
        }
    }

    public interface BackInterceptor {
        boolean interceptBack();
    }
}
