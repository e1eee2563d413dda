package com.qm.calendar.setting.view;

import android.app.Application;

public final class AboutUsActivityInjector {

    public static void injectApplication(AboutUsActivity instance, Application application) {
        instance.application = application;
    }
}
