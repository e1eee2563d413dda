package com.qm.calendar.news;

import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.news.entity.ChannelEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The channel screen: my channels and the recommended ones.
 */
public interface ChannelContract {

    interface ChannelView extends MvpContract.MessageCallback {
        void showChannels(List<ChannelEntity> defaults, List<ChannelEntity> recommends);
    }

    interface ChannelModel extends MvpContract.Repository {
        /**
         * Index 0 holds the default channels, index 1 the recommended ones.
         */
        Observable<List<List<ChannelEntity>>> getChannels();
    }

    interface ChannelPresenterContract extends MvpContract.ErrorCallback {
        void loadChannels();

        void saveChannels(List<ChannelEntity> defaultChannels, List<ChannelEntity> recommendChannels);

        boolean isChannelChanged(List<ChannelEntity> defaultNewChannels);
    }
}
