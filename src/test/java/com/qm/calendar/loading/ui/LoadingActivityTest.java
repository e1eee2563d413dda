/*
 * Runs the splash LoadingActivity under Robolectric with three permissions that are either granted
 * up front or denied through the permission library's PermissionActivity. With the grants, the
 * splash starts Home and finishes. Without them it starts the request screen; the test builds that
 * screen and feeds it a denial by calling onRequestPermissionsResult itself, after which a
 * rationale dialog shows. The settings path clicks the dialog's button, builds the
 * PermissionActivity that it starts and returns RESULT_CANCELED to it, after which the splash
 * checks the permissions again. Idling the looper for a second lets delayed posts run.
 */
package com.qm.calendar.loading.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.km.util.e.PermissionDialog;
import com.qm.calendar.Await;
import com.qm.calendar.R;
import com.qm.calendar.home.view.HomeActivity;
import com.yanzhenjie.permission.PermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 and J2: the application builds its graph, and the splash leads to Home or asks for the permissions. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    /**
     * The results fed back below list these permissions in this order, each with its own denied
     * code.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void withPermissionsTheCountdownOpensHome() {
        // Granting before setup lets the splash's check pass on its first run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The countdown runs asynchronously, so the started intent is read through Await.
        Intent next = Await.nextActivity(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDenialAtThePromptShowsOneRationaleDialog() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Without grants, the first activity the splash starts is the permission prompt.
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());
        // A rationale flag of true after a denial makes it an ordinary denial, not one that is
        // never asked again.
        for (String permission : PERMISSIONS) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        PermissionActivity system = Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get();
        int denied = PackageManager.PERMISSION_DENIED;
        // Request code 1 with all three denied; the test delivers the result as the system would.
        system.onRequestPermissionsResult(1, PERMISSIONS, new int[]{denied, denied, denied});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // Exactly one dialog has been shown, so the denial does not stack dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void alwaysDeniedGoesToTheSettingsAndTheirReturnChecksAgain() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        PermissionActivity system = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(system).getNextStartedActivity(); // the system's REQUEST_PERMISSIONS screen
        int denied = PackageManager.PERMISSION_DENIED;
        // No rationale flags are set in this test, so this denial counts as permanent.
        system.onRequestPermissionsResult(1, PERMISSIONS, new int[]{denied, denied, denied});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // back from the settings with nothing granted: the dialog comes again
        Dialog first = ShadowDialog.getLatestDialog();
        returnFromSettings(activity, first);
        Dialog second = ShadowDialog.getLatestDialog();
        // Coming back with nothing granted creates a new dialog instead of showing the first one
        // again.
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // granted there: the splash goes on to Home
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        returnFromSettings(activity, second);
        Intent next = Await.nextActivity(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The dialog's 设置 button opens the app's settings screen; the user comes back from it. */
    private static void returnFromSettings(LoadingActivity activity, Dialog dialog) {
        // Checks that the button is the settings one before clicking it.
        assertEquals(activity.getString(R.string.common_setting),
                ((TextView) dialog.findViewById(R.id.submit)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's click starts another PermissionActivity, and that one starts the settings
        // intent; receiveResult delivers a cancelled result to it, which is how the return from
        // settings arrives.
        PermissionActivity setting = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent settings = shadowOf(setting).getNextStartedActivity();
        shadowOf(setting).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
