/*
 * Builds a new UpdateVersionRepository on each get() from whatever its two providers yield at that
 * moment, with no caching; create is a static shorthand for the constructor.
 */
package com.qm.calendar.update;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.DirectoryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateVersionRepositoryFactory implements Factory<UpdateVersionContract.Repository> {
    private final Provider<AppDataManager> dataManagerProvider;
    /**
     * Holds the Provider that yields a DirectoryProvider, not a DirectoryProvider itself; get()
     * unwraps it.
     */
    private final Provider<DirectoryProvider> directoryProvider;

    public UpdateVersionRepositoryFactory(Provider<AppDataManager> dataManagerProvider,
        Provider<DirectoryProvider> directoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public UpdateVersionContract.Repository get() {
        return new UpdateVersionRepository(dataManagerProvider.get(), directoryProvider.get());
    }

    public static UpdateVersionRepositoryFactory create(Provider<AppDataManager> dataManagerProvider,
        Provider<DirectoryProvider> directoryProvider) {
        return new UpdateVersionRepositoryFactory(dataManagerProvider, directoryProvider);
    }
}
