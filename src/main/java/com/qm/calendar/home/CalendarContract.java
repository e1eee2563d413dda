package com.qm.calendar.home;

import c.a.i_2;

import com.haibin.calendarview.b_2;
import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.news.entity.ChannelEntity;

import java.util.List;
import java.util.Map;

public interface CalendarContract {
    interface CalendarView2 extends MvpContract.MessageCallback {
        void showChannels(List<ChannelEntity> channels);

        void showLoadError();

    }

    interface HolidayView extends MvpContract.ErrorCallback {
        void refresh();

        /**
         * Returns holiday markers keyed by each entry's string form. CalendarPresenter returns
         * null when no holiday list exists.
         */
        Map<String, b_2> bindLifecycle();
    }


    interface CalendarModel extends MvpContract.View2 {
        i_2<List<ChannelEntity>> loadChannels();

        i_2<Boolean> loadNewsConfig();

    }
}
