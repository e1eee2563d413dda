// Stand-in for Tinker's ApplicationLike (not served): the application delegate Tinker's loader would create. Bugly's
// hot-fix glue extends it; the TinkerApplication stand-in loads no patches and creates none.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
