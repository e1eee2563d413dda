/*
 * Application entry point that runs Dagger injection, installs MultiDex and Tinker patching, and
 * starts third-party services. Dagger-generated code fills the five injector fields and then
 * clears needToInject through AppApplicationInjections. Both onCreate and contentProviderInjector
 * call injectIfNecessary, which runs the component once. onCreate then registers
 * ActivityStackManager and runs AppInitManager, which supplies the distribution channel.
 */
package com.qm.calendar.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.qm.calendar.core.di.AppInjector;
import com.qm.calendar.core.di.DaggerAppComponent;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.TinkerApplication;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class AppApplication
        extends TinkerApplication
        implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * Package-private so AppApplicationInjections can assign them; they stay null until injection
     * runs.
     */
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    private AppInitManager mApplicationInitManager;
    /**
     * Volatile so the unsynchronized check in injectIfNecessary sees the value cleared by
     * setInjected.
     */
    private volatile boolean needToInject = true;

    public AppApplication() {
        // Tinker flags: all patch types enabled
        super(7);
    }

    private AppInjector applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    private void injectIfNecessary() {
        // the injector calls setInjected(), which clears needToInject
        if (needToInject) {
            synchronized (this) {
                if (needToInject) {
                    applicationInjector().inject(this);
                    // If the generated injector did not call markInjected, the flag is still true.
                    // Failing here stops the app from running with null injector fields.
                    if (needToInject) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void attachBaseContext(Context base) {
        // The base context must be attached first. MultiDex is installed before Tinker so classes
        // in secondary dex files can be loaded.
        super.attachBaseContext(base);
        MultiDex.install(base);
        Beta.installTinker();
    }

    public AndroidInjector broadcastReceiverInjector() {
        return dispatchingBroadcastReceiverInjector();
    }

    public DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    public AndroidInjector<ContentProvider> contentProviderInjector() {
        // Content providers are created before Application.onCreate, so injection may have to
        // happen here first.
        injectIfNecessary();
        return contentProviderInjector;
    }

    /**
     * Falls back to "unknown" before onCreate has built the init manager, or when the channel read
     * is empty.
     */
    public String getChannel() {
        if (mApplicationInitManager != null) {
            String channel = mApplicationInitManager.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        }

        return "unknown";
    }

    @Override
    public Resources getResources() {
        // On every call the configuration is reset to defaults, so user settings such as font
        // scale are not applied to this app's resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        if (res != null) {
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes before callback registration and service init, so those steps can rely
        // on the injected fields.
        injectIfNecessary();

        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());

        mApplicationInitManager = new AppInitManager(this);
        mApplicationInitManager.init();
    }

    public AndroidInjector serviceInjector() {
        return dispatchingServiceInjector();
    }

    public DispatchingAndroidInjector<Service> dispatchingServiceInjector() {
        return serviceInjector;
    }

    void setInjected() {
        needToInject = false;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

}
