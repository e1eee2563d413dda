/*
 * Wraps one SharedPreferences, made by the subclass in createPreferences during construction, with
 * typed string and boolean reads and writes plus change listeners. Each PreferenceChangeListener
 * is mapped to one platform listener that forwards the changed key together with this helper, and
 * the map lets unregisterListener find that same wrapper to remove.
 */
package com.qm.calendar.core.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public abstract class PreferencesHelper {

	/**
	 * The platform keeps only weak references to its listeners, so this map also keeps each
	 * wrapper alive while registered.
	 */
	private HashMap<PreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> listeners;

	private SharedPreferences preferences;
	protected Context context;

	public PreferencesHelper(Context context) {
		this.context = context;
		this.listeners = new HashMap<>();
		// Runs after context is assigned, so createPreferences may use it.
		this.preferences = createPreferences();
	}

	protected abstract SharedPreferences createPreferences();

	public void registerListener(PreferenceChangeListener listener) {
		if (!listeners.containsKey(listener)) {
			synchronized (listeners) {
				listeners.put(listener,
						(sharedPreferences, key) -> listener.onPreferenceChanged(PreferencesHelper.this, key));
			}
		}
		// Registering the same listener twice reuses its stored wrapper instead of making a second
		// one.
		preferences.registerOnSharedPreferenceChangeListener(listeners.get(listener));
	}

    public void setString(String key, String value) {
        // apply() writes asynchronously and returns nothing; commitString and commitBoolean write
        // synchronously and report success.
        preferences.edit().putString(key, value).apply();
    }


    public boolean commitBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

	public void unregisterListener(PreferenceChangeListener listener) {
		if (listeners.containsKey(listener)) {
			synchronized (listeners) {
				SharedPreferences.OnSharedPreferenceChangeListener wrapper = listeners.get(listener);
				if (wrapper != null) {
					preferences.unregisterOnSharedPreferenceChangeListener(wrapper);
					listeners.remove(listener);
				}
			}
		}
	}

	public boolean commitString(String key, String value) {
		return preferences.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public interface PreferenceChangeListener {
		void onPreferenceChanged(PreferencesHelper preferences, String key);
	}
}
