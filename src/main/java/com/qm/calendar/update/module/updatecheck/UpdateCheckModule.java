/*
 * Contract for checking whether a newer app version exists, emitting one UpdateResult.
 */
package com.qm.calendar.update.module.updatecheck;

import io.reactivex.Observable;

public interface UpdateCheckModule {
    Observable<UpdateResult> checkUpdate(int versionCode, String userVersion);
}
