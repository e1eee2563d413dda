/*
 * Loads the default and recommended channel lists from ChannelSource and combines them into one
 * emission, with the default list at index 0 and the recommended list at index 1. Observable.zip
 * pairs the nth emission of each source, so nothing is emitted until both have emitted, and an
 * error from either ends the stream.
 */
package com.qm.calendar.news.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.news.ChannelContract;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.module.ChannelSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChannelRepository extends BaseRepository implements ChannelContract.ChannelModel {

    private ChannelSource channelModule;

    public ChannelRepository(AppDataManager moduleManager, ChannelSource channelModule) {
        super(moduleManager);
        this.channelModule = channelModule;
    }

    @Override
    public Observable<List<List<ChannelEntity>>> getChannels() {
        return Observable.zip(channelModule.getDefaultChannels(), channelModule.getRecommendChannels(),
                (defaultChannels, recommendChannels) -> {
                    List<List<ChannelEntity>> list = new ArrayList<List<ChannelEntity>>(2);
                    list.add(defaultChannels);
                    list.add(recommendChannels);
                    return list;
                });
    }
}
