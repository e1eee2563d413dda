/*
 * Preferences stored in a private SharedPreferences file named after the app's package name.
 */
package com.qm.calendar.core.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultPreferences extends PreferencesHelper {

	public DefaultPreferences(Context context) {
		super(context);
	}

	@Override
	protected SharedPreferences createPreferences() {
		// Called from the superclass constructor, after context is set.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
}
