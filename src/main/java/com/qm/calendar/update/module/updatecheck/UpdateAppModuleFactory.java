/*
 * Dagger factory that builds a new UpdateAppModule on every get(), pulling the AppDataManager from
 * the stored provider each time; create() wraps a provider and newInstance() builds one module
 * directly.
 */
package com.qm.calendar.update.module.updatecheck;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateAppModuleFactory implements Factory {
    private final Provider<AppDataManager> dataManagerProvider;

    public UpdateAppModuleFactory(Provider<AppDataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static UpdateAppModule newInstance(Provider<AppDataManager> dataManagerProvider) {
        return new UpdateAppModule(dataManagerProvider.get());
    }

    public static UpdateAppModuleFactory create(Provider<AppDataManager> dataManagerProvider) {
        return new UpdateAppModuleFactory(dataManagerProvider);
    }

    public UpdateAppModule provideModule() {
        return newInstance(dataManagerProvider);
    }

    /**
     * Raw Factory type, so get() returns Object; callers cast the result or call provideModule()
     * instead.
     */
    @Override
    public Object get() {
        return provideModule();
    }
}
