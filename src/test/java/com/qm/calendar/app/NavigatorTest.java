/*
 * Drives Navigator's contact calls from a settings screen and from the application. First it
 * checks the intents they start: a send intent from the feedback row, an address and the new-task
 * flag when sending from the application context, and a QR link carrying the key. Then it makes
 * activity starts fail and checks that each call returns false, starts nothing and passes an
 * ActivityNotFoundException to its error callback.
 */
package com.qm.calendar.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Looper;

import com.qm.calendar.R;
import com.qm.calendar.setting.view.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the contact calls start their intents; with nothing to handle one, they report it and say false. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void contactCallsStartTheirIntentsOrReportThatNothingHandlesThem() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_feedback_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("plain/text", mail.getType());

        List<Throwable> errors = new ArrayList<>();
        assertTrue(Navigator.sendEmail(app, "help@example.org", (t, message) -> errors.add(t)));
        mail = shadowOf(app).getNextStartedActivity();
        assertArrayEquals(new String[] {"help@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(Navigator.openQrLink(settings, "Ab12", (t, message) -> errors.add(t)));
        // The key appears percent-encoded at the very end of the link's data string.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith("%26k%3DAb12"));
        assertTrue(errors.isEmpty());

        // From here on, starting an activity that no installed activity resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(app).checkActivities(true);
        assertFalse(Navigator.sendEmail(settings, "help@example.org", (t, message) -> errors.add(t)));
        assertFalse(Navigator.openQrLink(settings, "Ab12", (t, message) -> errors.add(t)));
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The list was empty at the earlier check, so exactly these two failures are in it, in
        // call order.
        assertEquals(2, errors.size());
        assertTrue(errors.get(0) instanceof ActivityNotFoundException);
        assertTrue(errors.get(1) instanceof ActivityNotFoundException);
    }
}
