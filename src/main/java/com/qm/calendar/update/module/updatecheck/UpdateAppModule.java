/*
 * Runs the app's update check. When online, it builds an UpdateRequest carrying a sign field and
 * posts it, with the body's encrypt flag off, to the update server. It then maps the reply into an
 * UpdateResult and records in preferences whether an update is pending. Status 1 comes back at
 * once, with no request, when the network is down; 2 when the server offers a newer version; 3
 * otherwise, including when mapping the reply throws. Errors from the HTTP call itself are not
 * caught here and reach the subscriber as an Observable error.
 */
package com.qm.calendar.update.module.updatecheck;

import io.reactivex.Observable;

import com.km.net.entity.KMRequestBody;
import com.km.util.encrypt.HashUtil;
import com.km.util.encrypt.SignUtil;
import com.qm.calendar.app.AppApplication;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseModule;
import com.qm.calendar.core.logging.AppLogger;

public class UpdateAppModule extends BaseModule implements UpdateCheckModule {
    public UpdateAppModule(AppDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public Observable<UpdateResult> checkUpdate(int versionCode, String userVersion) {
        if (!moduleManager.isNetworkAvailable()) {
            return Observable.just(new UpdateResult(1));
        }
        AppApplication app = (AppApplication) moduleManager.getApplication();
        String channel = app.getChannel();
        String softwareVersion = String.valueOf(versionCode);

        UpdateRequest request = new UpdateRequest();
        request.setAppkey("");
        request.setChannel(channel);
        request.setVersion(softwareVersion);
        request.setUser_version(userVersion);
        request.setOld_md5("11111111111111111111111111111111");
        request.setType("update");
        request.setAuthkey("");
        // The signature input concatenates channel, numeric version code and user version, so a
        // change to any of them changes the sign.
        String signKey = ""
            + channel
            + softwareVersion
            + userVersion
            + "";
        request.setSign(SignUtil.sign("", HashUtil.hash(signKey)));
        KMRequestBody body = new KMRequestBody();
        body.setEncrypt(false);
        body.setData(request);

        // A run or a test points the check at another server with -Dcalendar.update.url=<base>/
        String updateUrl = System.getProperty("calendar.update.url", "https://update.vendor.example/");
        UpdateApi service =
            moduleManager.getNamedService(updateUrl, UpdateApi.class);
        // The @Url argument overrides the service's base URL, so the post goes to index.php under
        // updateUrl.
        return service.postUpdateCheck(updateUrl + "index.php", body).map(response -> {
            int serverVersionCode = 0;
            // A null or non-numeric version leaves 0, which never exceeds a positive version code,
            // so the result falls to status 3.
            try {
                serverVersionCode = Integer.parseInt(response.version);
            } catch (Exception ignore) {
            }
            try {
                // A null need_update throws here, and the catch below then reports status 3 even
                // when a newer version is offered.
                String[] arr = response.need_update.split("");
                boolean listed = false;
                for (String entry : arr) {
                    if (String.valueOf(versionCode).equals(entry)) {
                        listed = true;
                        break;
                    }
                }
                // Example: versionCode 120 with version "125" and updatetype "update" gives status
                // 2 and stores user_version as SP_NEXT_VERSION; version "120" gives status 3.
                if (response.updatetype != null
                    && response.updatetype.equals("update")
                    && serverVersionCode > versionCode) {
                    moduleManager.getPreferences().commitBoolean("SP_NEED_UPDATE", true);
                    moduleManager.getPreferences().commitString("SP_NEXT_VERSION", response.user_version);
                    return new UpdateResult(2, response, listed);
                }
                moduleManager.getPreferences().commitBoolean("SP_NEED_UPDATE", false);
                return new UpdateResult(3);
            } catch (Exception e) {
                AppLogger.logError("UpdateApp --> %s" + e);
                moduleManager.getPreferences().commitBoolean("SP_NEED_UPDATE", false);
                return new UpdateResult(3);
            }
        });
    }
}
