/*
 * Repository for the web view screen; it only hands the injected DataSource to BaseRepository and
 * adds no behavior.
 */
package com.qm.calendar.webview.module;

import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.core.data.DataSource;
import com.qm.calendar.webview.WebViewContracts;

import javax.inject.Inject;

/**
 * @describe 数据仓库层
 */

public class WebViewRepository extends BaseRepository implements WebViewContracts.WebViewRepositoryContract {
    @Inject
    public WebViewRepository(DataSource dataSource) {
        super(dataSource);
    }
}
