/*
 * Model for the loading screen that adds nothing to BaseRepository beyond building it on an
 * AppDataManager.
 */
package com.qm.calendar.loading.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.loading.LoadingContract;

public class LoadingRepository extends BaseRepository implements LoadingContract.LoadingModel {

    public LoadingRepository(AppDataManager dataManager) {
        super(dataManager);
    }
}
