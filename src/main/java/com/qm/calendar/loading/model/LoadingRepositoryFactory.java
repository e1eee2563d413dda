package com.qm.calendar.loading.model;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * No instance is cached. Each get call builds a new repository around a fresh AppDataManager from
 * the provider.
 */
public final class LoadingRepositoryFactory implements Factory<LoadingRepository> {
    private final Provider<AppDataManager> repositoryProvider;

    public LoadingRepositoryFactory(Provider<AppDataManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadingRepository get() {
        return newRepository(repositoryProvider);
    }

    public static LoadingRepository newRepository(Provider<AppDataManager> repositoryProvider) {
        return new LoadingRepository(repositoryProvider.get());
    }

    /**
     * Only wraps the provider; nothing is resolved until get is called.
     */
    public static LoadingRepositoryFactory create(Provider<AppDataManager> repositoryProvider) {
        return new LoadingRepositoryFactory(repositoryProvider);
    }
}
