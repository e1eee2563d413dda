package com.qm.calendar;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part under Robolectric, before the application is created: Robolectric gives the app no native-library
 * folder, which Fresco's SoLoader reads at start, and the JVM loads no Android native library; SoLoader's test mode
 * stands for the device's loader.
 */
public class RobolectricHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
