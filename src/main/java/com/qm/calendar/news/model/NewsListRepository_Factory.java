/*
 * Dagger factory for NewsListRepository. get() and provideInstance read the AppDataManager
 * provider and construct a new repository on each call, create() wraps a provider, and
 * newNewsListRepository builds directly from an instance. Each new repository has its own empty
 * dataMap, so rows mapped through one instance are not found by another instance's reports.
 */
package com.qm.calendar.news.model;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListRepository_Factory implements Factory<NewsListRepository> {
    private final Provider<AppDataManager> moduleManagerProvider;

    public NewsListRepository_Factory(Provider<AppDataManager> moduleManagerProvider) {
        this.moduleManagerProvider = moduleManagerProvider;
    }

    @Override
    public NewsListRepository get() {
        return provideInstance(moduleManagerProvider);
    }

    public static NewsListRepository provideInstance(Provider<AppDataManager> moduleManagerProvider) {
        return new NewsListRepository(moduleManagerProvider.get());
    }

    public static NewsListRepository_Factory create(Provider<AppDataManager> moduleManagerProvider) {
        return new NewsListRepository_Factory(moduleManagerProvider);
    }

    public static NewsListRepository newNewsListRepository(AppDataManager moduleManager) {
        return new NewsListRepository(moduleManager);
    }
}
