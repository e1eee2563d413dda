/*
 * Supplies the calendar page's data. Default channels are delegated straight to ChannelSource. The
 * news configuration is fetched from ConfigApi through the manager's request transformer, and its
 * app id and partner id are stored in the manager's cache.
 */
package com.qm.calendar.home.model;

import io.reactivex.Observable;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.model.cache.NewsCache;
import com.qm.calendar.news.model.net.ConfigApi;
import com.qm.calendar.news.module.ChannelSource;

import java.util.List;

public class CalendarRepository extends BaseRepository implements CalendarContract.CalendarModel {
    private ChannelSource channelModule;

    public CalendarRepository(AppDataManager manager, ChannelSource channelModule) {
        super(manager);
        this.channelModule = channelModule;
    }

    @Override
    public Observable<List<ChannelEntity>> loadChannels() {
        return channelModule.getDefaultChannels();
    }

    @Override
    public Observable<Boolean> loadNewsConfig() {
        // Emits true only after both ids have been put in the cache. A response with null data
        // fails the stream with an AppError, so this stream never emits false, and subscribers see
        // the failure through their error path.
        return mModuleManager.getService(ConfigApi.class)
                .getNewsConfig()
                .compose(mModuleManager.getRequestTransformer())
                .map(response -> {
                    if (response.getData() == null) {
                        throw new AppError("KM_ERROR_DATA_EMPTY");
                    } else {
                        mModuleManager.getCache().put(NewsCache.NEWS_CONFIG_APPID, response.getData().getApp_id());
                        mModuleManager.getCache().put(NewsCache.NEWS_CONFIG_ADID, response.getData().getPartner_id());
                        return true;

                    }
                });
    }
}
