/*
 * Runs the settings screen and the about-us screen under Robolectric against a local server loaded
 * from a JSON file; the server's base URL reaches the app through the calendar.update.url system
 * property. A typical test builds the activity, idles the main looper so startup work finishes,
 * clicks an update row, and then polls for a started activity, a toast or a view change. The
 * outcome is read from the SharedPreferences file named after the package, where SP_NEED_UPDATE
 * and SP_NEXT_VERSION record a pending release. Some tests seed those keys and raise the installed
 * versionCode to 10200 first.
 */
package com.qm.calendar.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.qm.calendar.Await;
import com.qm.calendar.R;
import com.qm.calendar.update.view.UpdateVersionActivity;

import java.io.File;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** J9, J14 and J15: the settings' and about-us update checks against the stand-in server (release 10200, the app 10100). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Started once for the whole class and shared by every test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/standin/server-data.json"));
        // Set before any activity is built, so the app's update request is sent to this server.
        System.setProperty("calendar.update.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("calendar.update.url");
        server.stop();
    }

    @Test
    public void aNewerReleaseOpensTheUpdateScreenAndIsStored() {
        SettingActivity activity = checkUpdate();
        // peek leaves the intent queued, so that getNextStartedActivity below can still take it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateVersionActivity.class.getName(), next.getComponent().getClassName());
        // A newer release sets the need-update flag and records its version name, "1.2.0".
        assertTrue(prefs().getBoolean("SP_NEED_UPDATE", false));
        assertEquals("1.2.0", prefs().getString("SP_NEXT_VERSION", null));
    }

    @Test
    public void aPendingVersionShowsUntilTheCheckFindsNoNewerOne() {
        // commit writes synchronously, so the values are in place before the activity reads them.
        prefs().edit().putBoolean("SP_NEED_UPDATE", true).putString("SP_NEXT_VERSION", "1.2.0").commit();
        // Only versionCode is raised, to 10200, which equals the server's release, so the check
        // finds nothing newer; the version name is left unchanged.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 10200;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dot and the text come from the stored flag and version when the screen starts,
        // before any check runs.
        Await.until(() -> activity.updateDot.getVisibility() == View.VISIBLE);
        assertEquals(app().getString(R.string.setting_new_version, "1.2.0"), activity.mSettingNowVersionText.getText().toString());

        activity.findViewById(R.id.setting_version_update_view).performClick();
        String noNewVersion = app().getString(R.string.setting_no_new_version);
        Await.until(() -> noNewVersion.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, activity.updateDot.getVisibility());
        // The default here is true, so a false result means the check stored false and did not
        // just leave the key out.
        assertFalse(prefs().getBoolean("SP_NEED_UPDATE", true));
    }

    @Test
    public void withoutANetworkTheCheckReportsANetworkError() throws Exception {
        // A null active network reads as offline, so the check reports a network error.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SettingActivity activity = checkUpdate();
        String netError = app().getString(R.string.common_net_error_fail);
        Await.until(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        // The flag was never written, so a failed check leaves the stored state alone.
        assertFalse(prefs().contains("SP_NEED_UPDATE"));

        // a message from a worker thread shows too
        SettingFragment rows = (SettingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // get() blocks until showMessage has finished on the other thread; the toast is then
        // expected to reach the main thread.
        Executors.newSingleThreadExecutor().submit(() -> rows.showMessage(R.string.setting_no_new_version)).get();
        String noNewVersion = app().getString(R.string.setting_no_new_version);
        Await.until(() -> noNewVersion.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J15 from the settings' about row: the installed version; the check offers the server's release. */
    @Test
    public void aboutUsShowsTheVersionAndItsCheckOpensTheUpdateScreen() {
        AboutUsActivity about = openAboutUs();
        // Shows the installed version name, "1.1.0", and no dot, because nothing is pending.
        assertEquals(app().getString(R.string.setting_now_version, "1.1.0"), about.versionText.getText().toString());
        assertEquals(View.GONE, about.updateDot.getVisibility());

        about.findViewById(R.id.about_us_update_view).performClick();
        Await.until(() -> shadowOf(about).peekNextStartedActivity() != null);
        assertEquals(UpdateVersionActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsAPendingVersionUntilTheCheckFindsItInstalled() {
        prefs().edit().putBoolean("SP_NEED_UPDATE", true).putString("SP_NEXT_VERSION", "1.2.0").commit();
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 10200;
        AboutUsActivity about = openAboutUs();
        assertEquals(app().getString(R.string.setting_new_version, "1.2.0"), about.versionText.getText().toString());
        assertEquals(View.VISIBLE, about.updateDot.getVisibility());

        about.findViewById(R.id.about_us_update_view).performClick();
        String noNewVersion = app().getString(R.string.setting_no_new_version);
        Await.until(() -> noNewVersion.equals(ShadowToast.getTextOfLatestToast()));
        // The found release is not newer than versionCode 10200, so the text falls back to the
        // unchanged name "1.1.0".
        assertEquals(app().getString(R.string.setting_now_version, "1.1.0"), about.versionText.getText().toString());
        assertEquals(View.GONE, about.updateDot.getVisibility());
    }

    /**
     * The about row's click only queues an intent; the about screen is built from that intent so
     * it gets the same extras, and the looper is idled so its startup work runs.
     */
    private static AboutUsActivity openAboutUs() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_about_us_view).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return about;
    }

    private static SettingActivity checkUpdate() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling before the click lets the screen's startup work finish, so only the click's check
        // is left pending.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.setting_version_update_view).performClick();
        return activity;
    }


    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Uses the file named after the package in private mode, the same file that the update
        // check writes.
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE);
    }
}
