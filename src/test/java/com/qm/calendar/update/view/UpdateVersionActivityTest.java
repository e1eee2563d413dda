/*
 * Exercises UpdateVersionActivity through real launches. One class-wide local server, started from
 * server-data.json, backs the API, update and content URLs through system properties. The first
 * test follows Home's start to the update screen. A helper opens the screen through Navigator with
 * a chosen force flag. The tests check that an optional screen shows cancel and closes on cancel
 * or back, while a forced one hides cancel and stays open on back and when a download starts.
 */
package com.qm.calendar.update.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.qm.calendar.Await;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.home.view.HomeActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** J9 at Home's start and J10: the update screen, optional or forced (its extra keys are blank: it reads the flag). */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {
    /**
     * System property keys pointed at the server before any test and cleared after all of them, so
     * later test classes don't inherit them.
     */
    private static final String[] URLS = {"calendar.api.url", "calendar.update.url", "calendar.content.url"};
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/standin/server-data.json"));
        for (String key : URLS) {
            System.setProperty(key, server.getBaseUrl());
        }
    }

    @AfterClass
    public static void stopServer() {
        for (String key : URLS) {
            System.clearProperty(key);
        }
        server.stop();
    }

    /** Home checks as 10100; the server's release 10200 is not forced for it, so the screen can be cancelled. */
    @Test
    public void homeStartOffersTheReleaseOnAScreenThatCanBeCancelled() {
        // setup() takes Home through create, start and resume; Await.nextActivity then yields the
        // intent Home goes on to start.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = Await.nextActivity(home);
        assertEquals(UpdateVersionActivity.class.getName(), next.getComponent().getClassName());

        // The update screen is built from that same intent, so it reads Home's extras and its
        // force flag.
        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, screen.cancelView.getVisibility());
        assertEquals(View.VISIBLE, screen.lineView.getVisibility());
        screen.cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aForcedUpdateHidesCancelAndSwallowsBackWhileAnOptionalOneCloses() {
        UpdateVersionActivity forced = open(true);
        assertEquals(View.GONE, forced.cancelView.getVisibility());
        assertEquals(View.GONE, forced.lineView.getVisibility());
        // A true return from onKeyDown means back was consumed. onDownloadStarted is called next
        // to check that the forced screen still doesn't finish once a download begins.
        assertTrue(forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        forced.onDownloadStarted();
        assertFalse(forced.isFinishing());

        UpdateVersionActivity optional = open(false);
        optional.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(optional.isFinishing());
    }

    private static UpdateVersionActivity open(boolean force) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes version, log, URL, file name, the string "1", md5 and the force flag. The URL on
        // localhost port 1 is not the test server's.
        Navigator.startUpdateVersion(caller, "1.2.0", "log", "http://localhost:1/a.apk", "a.apk", "1", "md5", force);
        // getNextStartedActivity takes the intent Navigator started from the bare caller activity.
        return Robolectric.buildActivity(UpdateVersionActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
