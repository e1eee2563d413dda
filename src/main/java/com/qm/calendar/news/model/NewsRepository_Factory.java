/*
 * Dagger factory that builds a NewsRepository from an AppDataManager provider and a ChannelSource
 * provider, in that constructor order. get() delegates to provideInstance, which reads both
 * providers and constructs a new repository on every call. create() builds the factory from
 * providers, and newNewsRepository constructs a repository from ready instances.
 */
package com.qm.calendar.news.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.news.module.ChannelSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
    private final Provider<AppDataManager> moduleManagerProvider;
    private final Provider<ChannelSource> channelModuleProvider;

    public NewsRepository_Factory(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        this.moduleManagerProvider = moduleManagerProvider;
        this.channelModuleProvider = channelModuleProvider;
    }

    @Override
    public NewsRepository get() {
        return provideInstance(moduleManagerProvider, channelModuleProvider);
    }

    public static NewsRepository provideInstance(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        // Nothing is cached here, so two get() calls return two separate repositories.
        return new NewsRepository(moduleManagerProvider.get(), channelModuleProvider.get());
    }

    public static NewsRepository_Factory create(Provider<AppDataManager> moduleManagerProvider, Provider<ChannelSource> channelModuleProvider) {
        return new NewsRepository_Factory(moduleManagerProvider, channelModuleProvider);
    }

    public static NewsRepository newNewsRepository(AppDataManager moduleManager, ChannelSource channelModule) {
        return new NewsRepository(moduleManager, channelModule);
    }
}
