/*
 * Runs the app under Robolectric in one test. The local server starts once for the class and the
 * three URL properties point at it. LoadingActivity is set up, a permission screen it starts is
 * answered, and then the screen that follows the splash is polled for and set up. Between checks
 * real time passes and the main looper is advanced by the same amount, so worker-thread results
 * and delayed posts can land.
 */
package com.qm.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qm.calendar.loading.ui.LoadingActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the stand-in server on this machine, the launcher activity, the permission prompt
 * answered with "allow", then Home. Prints what each screen shows and saves it as target/screens/N-name.png.
 * Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launcher {
    private static StandInServer server;
    /**
     * JUnit makes a new instance per test, so the count restarts each test; this run saves
     * 1-loading, 2-loading and 3-home.
     */
    private int shot;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(new File("stubs/standin/server-data.json"));
        // Set before launch() builds any activity, so whatever reads these keys gets the server's
        // base URL.
        for (String key : new String[]{"calendar.api.url", "calendar.update.url", "calendar.content.url"}) {
            System.setProperty(key, server.getBaseUrl());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        show("loading", loading);

        // getNextStartedActivity removes what it returns, so the loop below sees only screens
        // started after this.
        Intent next = shadowOf(loading).getNextStartedActivity();
        if (next != null && PermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
            // the system's permission prompt, answered "allow" for each permission asked
            PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
            shadowOf(prompt).getNextStartedActivity(); // the system's REQUEST_PERMISSIONS screen
            String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
            // Granted in the shadow application first, so permission checks made in the result
            // callback succeed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] results = new int[asked.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // The request code comes from the prompt's own request, so the callback matches what
            // it asked for.
            prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked, results);
            System.out.println("== permission prompt: allowed " + String.join(", ", asked));
            // Cleared so the loop waits for the screen started once permissions are granted.
            next = null;
        }
        // Up to 100 rounds of 100 ms, about ten seconds, before giving up.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(loading).getNextStartedActivity();
        }
        show("loading", loading);
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }
        // Built with the intent itself, so its extras reach the new screen.
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // About three seconds of idling before Home's snapshot.
        for (int i = 0; i < 30; i++) {
            idle(100);
        }
        show("home", home);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * The sleep lets worker threads run in real time; idleFor then moves the paused main looper's
     * clock by the same span and runs what falls due.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // createBitmap throws if the width or height is 0, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
