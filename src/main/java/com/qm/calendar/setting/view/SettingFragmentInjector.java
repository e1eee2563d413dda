/*
 * Assigns SettingFragment's package-private presenter field from outside the fragment's own code.
 */
package com.qm.calendar.setting.view;

import com.qm.calendar.setting.SettingContract;

public final class SettingFragmentInjector {

    public static void injectPresenter(SettingFragment instance,
        SettingContract.SettingPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
