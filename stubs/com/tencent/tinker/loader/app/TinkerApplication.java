// Stand-in for Tinker's TinkerApplication (hot-fix patch loader, not served): a plain Application.
package com.tencent.tinker.loader.app;

import android.app.Application;

public abstract class TinkerApplication extends Application {

    /**
     * The flags choose which patch types Tinker would load; the stand-in loads no patches, so they are not kept.
     */
    protected TinkerApplication(int tinkerFlags) {
    }
}
