/*
 * Declares the calendar page's MVP contract. The view shows channels or a load error, the
 * presenter refreshes and builds holiday markers, and the model loads the channel list and a
 * news-config flag as Observables.
 */
package com.qm.calendar.home;

import io.reactivex.Observable;

import com.haibin.calendarview.Calendar;
import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.news.entity.ChannelEntity;

import java.util.List;
import java.util.Map;

public interface CalendarContract {
    interface CalendarPageView extends MvpContract.MessageCallback {
        void showChannels(List<ChannelEntity> channels);

        void showLoadError();

    }

    interface CalendarPresenterContract extends MvpContract.ErrorCallback {
        void refresh();

        Map<String, Calendar> getHolidayMarkers();
    }


    interface CalendarModel extends MvpContract.Repository {
        Observable<List<ChannelEntity>> loadChannels();

        Observable<Boolean> loadNewsConfig();

    }
}
