package com.qm.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waits for work done on worker threads: real time passes in small steps while the main looper runs what they post. */
public final class Await {
    private Await() {
    }

    /** Fails when the condition is still not met after ten seconds. */
    public static void until(BooleanSupplier done) {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The next screen the app starts from the activity, once it has started one. */
    public static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
