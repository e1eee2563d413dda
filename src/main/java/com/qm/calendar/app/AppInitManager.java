/*
 * Starts logging, reads the distribution channel, and configures crash reporting with hotfix,
 * Fresco image loading, statistics and analytics for the application. init runs these steps in a
 * fixed order, because later steps read the debug flag and channel set by earlier ones.
 * AppApplication reads the stored channel back through getChannel.
 */
package com.qm.calendar.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.apk.channel.util.ChannelHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.qm.calendar.core.logging.AppLogger;
import com.qm.calendar.support.DebugConfig;
import com.statistic2345.log.Statistics;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import image.cache.util.ImageMemoryCacheSupplier;
import okhttp3.OkHttpClient;

public class AppInitManager {

    /**
     * Static, so once any instance sets it to true it stays true for the rest of the process.
     */
    private static boolean debugEnabled = false;
    private Application application;
    private String channel;

    AppInitManager(Application application) {
        this.application = application;
    }

    private void initLogging() {
        // Only turns debug on and never back off.
        boolean logDebug = DebugConfig.getInstance(application.getApplicationContext()).isLogDebug();
        if (logDebug) {
            debugEnabled = true;
        }

        AppLogger.initLogger(debugEnabled);
        AppLogger.logObject("isLogDebug ---> " + debugEnabled + " ---> " + logDebug);
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application.getApplicationContext());
        strategy.setAppChannel(channel);
        // Passes debugEnabled as Bugly's debug mode; the channel set in the strategy must already
        // be read.
        Bugly.init(application.getApplicationContext(), "YOUR_BUGLY_APP_ID", debugEnabled, strategy);

        boolean isHotfixDebugDevice = DebugConfig.getInstance(application.getApplicationContext()).isHotfixDebug();
        Bugly.setIsDevelopmentDevice(application.getApplicationContext(), isHotfixDebugDevice);

        AppLogger.logObject("isHotfixDebugDevice ---> " + isHotfixDebugDevice);
    }

    private void initFresco() {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        OkHttpClient client = new OkHttpClient();
        // Images load through OkHttp, with memory cache sizes from ImageMemoryCacheSupplier based
        // on the ActivityManager, and downsampling enabled.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(application, client)
                .setBitmapMemoryCacheParamsSupplier(new ImageMemoryCacheSupplier(am))
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(application, config);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(debugEnabled);
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
    }

    private void initStatistics() {
        // Statistics start only in non-debug builds, so setDebug here always receives false.
        if (!debugEnabled) {
            Statistics.init(application);
            Statistics.setDebug(debugEnabled);
            Statistics.setAppStartInterval(application, 60);
            Statistics.setAppActivateInterval(application, 120);
            Statistics.setUmengChannel(application, channel);
        }
    }

    private void initChannel() {
        // Empty or null results also become "unknown", so the channel is never empty after this.
        channel = ChannelHelper.readChannel(application, "unknown");
        if (TextUtils.isEmpty(channel)) {
            channel = "unknown";
        }
    }

    /**
     * Logging runs first so debugEnabled is final. The channel is read before Bugly, Statistics
     * and Umeng, which all pass it along.
     */
    public void init() {
        initLogging();
        initChannel();
        initBugly();
        initFresco();
        initStatistics();
        initUmeng();
    }

    /**
     * Null until init has run initChannel.
     */
    public String getChannel() {
        return channel;
    }

}
