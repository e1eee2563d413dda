/*
 * Contract for one shared data access point that hands out preferences, services by class or by
 * name, the Application, network status, a String-keyed cache and a response-to-body transformer.
 */
package com.qm.calendar.core.data;

import android.app.Application;

import io.reactivex.ObservableTransformer;

import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.data.prefs.PreferencesHelper;

import retrofit2.Response;

public interface AppDataManager {

    PreferencesHelper getPreferences();

    <T> T getService(Class<T> clazz);

    <T> T getNamedService(String name, Class<T> clazz);

    Application getApplication();

    boolean isNetworkAvailable();

    <T> ObservableTransformer<Response<T>, T> getRequestTransformer();

    Cache<String, Object> getCache();
}
