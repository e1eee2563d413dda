/*
 * Declares the view, data source and presenter roles for finding days whose Yi or Ji text contains
 * a word, with results as nested lists of GoodDayItem.
 */
package com.qm.calendar.huangli;

import com.qm.calendar.core.view.MvpContract;
import com.qm.calendar.huangli.entity.GoodDayItem;

import java.util.ArrayList;
import java.util.Calendar;

public interface GoodDayContract {

    interface GoodDayView extends MvpContract.MessageCallback {

        void showGoodDays(ArrayList<ArrayList<GoodDayItem>> goodDays);
    }

    interface GoodDayDataSource  extends MvpContract.Repository {

        /**
         * isYi picks which day text is searched and solarMode whether months are solar or lunar;
         * the repository returns all matches, then the weekend matches.
         */
        ArrayList<ArrayList<GoodDayItem>> findGoodDays(Calendar startDate, String word, boolean isYi, boolean solarMode);

    }

    interface GoodDayPresenter extends MvpContract.ErrorCallback {

        void requestGoodDays(Calendar startDate, String word, boolean isYi, boolean solarMode);
    }
}
