/*
 * Fetches the news config from ConfigApi through the shared request transformer. It stores the app
 * id and partner id in the cache under the keys that NewsListRepository.getADConfig reads, then
 * emits true. getChannels returns only ChannelSource's default channels.
 */
package com.qm.calendar.news.model;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.model.cache.NewsCache;
import com.qm.calendar.news.model.net.ConfigApi;
import com.qm.calendar.news.module.ChannelSource;

import io.reactivex.Observable;

import java.util.List;

public class NewsRepository extends BaseRepository implements NewsContract.NewsModel {

    private ChannelSource  channelModule;

    public NewsRepository(AppDataManager moduleManager, ChannelSource channelModule) {
        super(moduleManager);
        this.channelModule = channelModule;
    }

    @Override
    public Observable<Boolean> getADConfig() {
        return mModuleManager.getService(ConfigApi.class).getNewsConfig()
                .compose(mModuleManager.getRequestTransformer())
                .map(newsConfigResponse -> {
                    // A response without data throws AppError KM_ERROR_DATA_EMPTY inside map,
                    // which RxJava delivers as onError, and the cache is left unchanged.
                    if (newsConfigResponse.getData() == null) {
                        throw new AppError("KM_ERROR_DATA_EMPTY");
                    }

                    mModuleManager.getCache().put(NewsCache.NEWS_CONFIG_APPID, newsConfigResponse.getData().getApp_id());
                    mModuleManager.getCache().put(NewsCache.NEWS_CONFIG_ADID, newsConfigResponse.getData().getPartner_id());

                    return true;
                });
    }

    @Override
    public Observable<List<ChannelEntity>> getChannels() {
        return channelModule.getDefaultChannels();
    }
}
