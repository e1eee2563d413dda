/*
 * Dagger factory that makes a new LoadingRepository on every get call, reading the AppDataManager
 * from its provider at that moment. The static create and newRepository methods offer the same
 * steps without holding an instance.
 */
package com.qm.calendar.loading.model;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadingRepositoryFactory implements Factory<LoadingRepository> {
    private final Provider<AppDataManager> dataManagerProvider;

    public LoadingRepositoryFactory(Provider<AppDataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoadingRepository get() {
        return newRepository(dataManagerProvider);
    }

    /**
     * The provider is queried on each call, so every repository gets whatever data manager the
     * provider hands out then.
     */
    public static LoadingRepository newRepository(Provider<AppDataManager> dataManagerProvider) {
        return new LoadingRepository(dataManagerProvider.get());
    }

    public static LoadingRepositoryFactory create(Provider<AppDataManager> dataManagerProvider) {
        return new LoadingRepositoryFactory(dataManagerProvider);
    }
}
