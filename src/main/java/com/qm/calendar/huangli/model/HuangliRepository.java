/*
 * A HuangliDataSource that adds nothing to BaseRepository beyond passing the AppDataManager to its
 * constructor.
 */
package com.qm.calendar.huangli.model;

import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.huangli.HuangliContract;

public class HuangliRepository extends BaseRepository implements HuangliContract.HuangliDataSource {

    public HuangliRepository(AppDataManager dataManager) {
        super(dataManager);
    }
}
