/*
 * Dagger factory that builds a ChannelRepository from two providers. get() and provideInstance
 * read both providers and construct a new repository on every call, so nothing is cached here.
 * create() wraps the providers in a factory, and newChannelRepository builds a repository from
 * ready instances without any providers.
 */
package com.qm.calendar.news.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.news.module.ChannelSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
    private final Provider<AppDataManager> moduleManagerProvider;
    private final Provider<ChannelSource> channelModuleProvider;

    public ChannelRepository_Factory(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        this.moduleManagerProvider = moduleManagerProvider;
        this.channelModuleProvider = channelModuleProvider;
    }

    @Override
    public ChannelRepository get() {
        return provideInstance(moduleManagerProvider, channelModuleProvider);
    }

    public static ChannelRepository provideInstance(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        // The providers are read in constructor order: the AppDataManager first, then the
        // ChannelSource.
        return new ChannelRepository(moduleManagerProvider.get(), channelModuleProvider.get());
    }

    public static ChannelRepository_Factory create(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        return new ChannelRepository_Factory(moduleManagerProvider, channelModuleProvider);
    }

    public static ChannelRepository newChannelRepository(AppDataManager moduleManager, ChannelSource channelModule) {
        return new ChannelRepository(moduleManager, channelModule);
    }
}
