/*
 * The home screen's model. checkUpdate passes the platform and version unchanged to
 * UpdateCheckModule and returns its Observable as is. The AppDataManager is handed to
 * BaseRepository.
 */
package com.qm.calendar.home.model;

import io.reactivex.Observable;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;
import com.qm.calendar.update.module.updatecheck.UpdateResult;

public class HomeRepository extends BaseRepository implements HomeContract.HomeModel {
    private UpdateCheckModule updateChecker;


    public HomeRepository(AppDataManager dataManager, UpdateCheckModule updateChecker) {
        super(dataManager);
        this.updateChecker = updateChecker;
    }

    @Override
    public Observable<UpdateResult> checkUpdate(int platform, String version) {
        return updateChecker.checkUpdate(platform, version);
    }

}
