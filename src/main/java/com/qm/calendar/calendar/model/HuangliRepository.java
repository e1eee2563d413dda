/*
 * Supplies the Huangli contract's model by handing its data source to BaseRepository and adds no
 * data methods of its own.
 */
package com.qm.calendar.calendar.model;

import com.qm.calendar.calendar.HuangliContract;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.core.data.DataSource;

public class HuangliRepository extends BaseRepository implements HuangliContract.Model {


    /**
     * 带数据源的Repository构造
     *
     * @param dataSource 数据源
     */
    public HuangliRepository(DataSource dataSource) {
        super(dataSource);
    }
}
