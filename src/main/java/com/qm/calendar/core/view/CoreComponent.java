/*
 * Gives presenters two shared services: the preferences helper and the request composer used to
 * wrap their RxJava requests.
 */
package com.qm.calendar.core.view;

import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.rx.RequestComposer;

public interface CoreComponent {
    PreferencesHelper getPreferences();

    RequestComposer getRequestComposer();
}
