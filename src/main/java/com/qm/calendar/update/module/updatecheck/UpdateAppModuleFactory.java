package com.qm.calendar.update.module.updatecheck;

import com.qm.calendar.core.data.AppDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateAppModuleFactory implements Factory {
    private final Provider<AppDataManager> dataProvider;

    public UpdateAppModuleFactory(Provider<AppDataManager> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static UpdateAppModule newInstance(Provider<AppDataManager> dataProvider) {
        return new UpdateAppModule(dataProvider.get());
    }

    public static UpdateAppModuleFactory create(Provider<AppDataManager> dataProvider) {
        return new UpdateAppModuleFactory(dataProvider);
    }

    public UpdateAppModule provideModule() {
        return newInstance(dataProvider);
    }

    @Override
    public Object get() {
        return provideModule();
    }
}
