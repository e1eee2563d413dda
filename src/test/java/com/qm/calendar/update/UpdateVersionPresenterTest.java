/*
 * Runs the update presenter's download end to end under Robolectric. A local server started from
 * server-data.json serves the release file, and FileDownloader's service is bound in this process.
 * A recording view collects the presenter's callbacks. The presenter is built through its
 * factories from that view and from a repository over a proxied AppDataManager and AppStorageDirs.
 * The test pumps the main looper until two callbacks arrive, then compares the saved file byte for
 * byte with calendar-1.2.0.apk.
 */
package com.qm.calendar.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.km.util.download.service.KMDownloadService;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.qm.calendar.app.storage.AppStorageDirs;
import com.qm.calendar.core.data.AppDataManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateVersionPresenterTest {

    /** J10: startDownload saves the release into the apk directory and tells the view started, then ready. */
    @Test
    public void startDownloadSavesTheReleaseAndTellsTheView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File release = new File("stubs/standin/calendar-1.2.0.apk");
        // Started before the try, so the finally block stops it even when a step or an assertion
        // inside fails.
        StandInServer server = StandInServer.start(new File("stubs/standin/server-data.json"));
        try {
            KMDownloadService.initialize(app);
            // Robolectric binds no service by itself: hand FileDownloader its own service, in this process.
            FileDownloadService.SeparateProcessService service =
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
            // Registers the in-process binder for this component, so a bindService call for
            // SeparateProcessService connects to it.
            shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
            // Records callbacks in call order; onError keeps the throwable's text, so a failure
            // shows in the assertion message.
            List<String> calls = new ArrayList<>();
            UpdateVersionContract.UpdateVersionView view = new UpdateVersionContract.UpdateVersionView() {
                @Override public void onDownloadStarted() { calls.add("started"); }
                @Override public void onUpdateReady() { calls.add("ready"); }
                @Override public void showMessage(int resId) { calls.add("message"); }
                @Override public void onError(Throwable e) { calls.add("error " + e); }
            };
            // Dynamic proxy: only getApplication answers, with the test application, and every
            // other AppDataManager method returns null.
            AppDataManager dataManager = (AppDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {AppDataManager.class}, (proxy, method, args) -> method.getName().equals("getApplication") ? app : null);
            AppStorageDirs dirs = new AppStorageDirs(app);
            UpdateVersionContract.Presenter presenter = UpdateVersionPresenterFactory.create(() -> view,
                UpdateVersionRepositoryFactory.create(() -> dataManager, () -> dirs), () -> null).get();

            presenter.startDownload(server.getBaseUrl() + "files/calendar-1.2.0.apk", "calendar-1.2.0.apk");
            // Polls for at most 200 rounds, which is at least 4 s of real sleeping, and stops once
            // two calls are recorded. Idling runs posted main-thread callbacks while the sleep
            // gives the download threads time.
            for (int i = 0; i < 200 && calls.size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }

            // Exact list equality also fails if a message or an error was recorded, or if the two
            // arrived in the other order.
            assertEquals(Arrays.asList("started", "ready"), calls);
            // The saved copy is looked up by the file name passed to startDownload, inside
            // dirs.getExternalFilesDir().
            assertArrayEquals(Files.readAllBytes(release.toPath()),
                Files.readAllBytes(new File(dirs.getExternalFilesDir(), "calendar-1.2.0.apk").toPath()));
        } finally {
            server.stop();
        }
    }
}
