/*
 * Drives the calendar page. On ON_CREATE it registers for preference changes. refresh fetches the
 * news config and then loads channels into the view, and a change to the default-channel
 * preference reloads the channels. It also turns the injected holiday data into calendar markers
 * keyed by each marker's string form. Each request is wrapped by the core component's
 * RequestComposer, which receives this presenter as its error callback. onCreate must run before
 * onDestroy, because it sets the preferences field that onDestroy unregisters from.
 */
package com.qm.calendar.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.home.entity.HolidayEntity;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.support.CalendarData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPresenter extends BasePresenter<CalendarContract.CalendarPageView, CalendarContract.CalendarModel> implements PreferencesHelper.PreferenceChangeListener, CalendarContract.CalendarPresenterContract {
    /**
     * Package-private so that CalendarPresenterInjector can set it after construction. It is still
     * null inside the constructor.
     */
    CalendarData holidayRepository;
    private PreferencesHelper preferences;

    public CalendarPresenter(@NonNull CalendarContract.CalendarPageView view, @Nullable CalendarContract.CalendarModel calendarModel) {
        super(view, calendarModel);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The factory binds coreComponent only after the constructor returns, so it can be read
        // here but not in the constructor.
        preferences = coreComponent.getPreferences();
        preferences.registerListener(this);
    }

    private Calendar createHolidayEntry(int year, int month, int day, String text) {
        Calendar holiday = new Calendar();
        holiday.setYear(year);
        holiday.setMonth(month);
        holiday.setDay(day);
        holiday.setScheme(text);
        return holiday;
    }

    @Override
    public Map<String, Calendar> getHolidayMarkers() {
        // Returns null, not an empty map, when the holiday source gives no list, so callers must
        // handle null.
        List<HolidayEntity> list = holidayRepository.getHolidays();
        Map<String, Calendar> holidays = null;
        if (list != null) {
            // The capacity is based on the number of holiday years, not the number of days; the
            // map grows as entries are added.
            holidays = new HashMap<>(list.size());
            for (HolidayEntity holidayEntity : list) {
                int year = holidayEntity.getYear();
                for (HolidayEntity.DataBean bean : holidayEntity.getData()) {
                    String info;
                    // Status 0 marks a day off ("休"); any other status marks a working day ("班").
                    if (bean.getStatus() == 0) {
                        info = "休";
                    } else {
                        info = "班";
                    }
                    // The key is the toString of a second Calendar built with the same values as
                    // the stored one. An entry whose key matches an earlier one overwrites it.
                    holidays.put(createHolidayEntry(year, bean.getMonth(), bean.getDate(), info).toString(), createHolidayEntry(year, bean.getMonth(), bean.getDate(), info));
                }
            }
        }

        return holidays;
    }

    @Override
    public void refresh() {
        coreComponent.getRequestComposer()
                .applyLifecycleWithError(view, this, model.loadNewsConfig())
                .subscribe(new ResultSubscriber<Boolean>() {
                    @Override
                    public void handleResult(Boolean result) {
                        // Channels are requested only after the config call delivers true. A false
                        // result shows the load error instead.
                        if (result) {
                            loadChannels();
                        } else {
                            view.showLoadError();
                        }
                    }
                });
    }


    public void loadChannels() {
        coreComponent.getRequestComposer()
                .applyLifecycleWithError(view, this, model.loadChannels())
                .subscribe(new ResultSubscriber<List<ChannelEntity>>() {
                    @Override
                    public void handleResult(List<ChannelEntity> result) {
                        view.showChannels(result);
                    }
                });
    }

    @Override
    public void onError(Throwable e) {
        // An error from either request is passed on to the view unchanged.
        view.onError(e);
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Unregistering stops onPreferenceChanged from reloading channels once the page is
        // destroyed. It reads the field set in onCreate.
        preferences.unregisterListener(this);
    }

    @Override
    public void onPreferenceChanged(PreferencesHelper preferences, String key) {
        // Only the default-channel key triggers a reload; all other keys are ignored. Putting the
        // constant first also copes with a null key.
        if ("SP_HOME_DEFAULT_CHANNEL".equals(key)) {
            loadChannels();
        }

    }
}
