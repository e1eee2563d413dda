/*
 * Checks that withBackInterceptor gives a lazily loaded page that is neither loaded on create nor
 * cached. It also checks that the Builder's cache flag sets cacheEnabled alone and leaves lazyLoad
 * false.
 */
package com.qm.calendar.app.base;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PageConfigTest {

    @Test
    public void newsPagesLoadLazilyAndBuilderFlagsKeepTheirPlace() {
        PageConfig news = PageConfig.withBackInterceptor(() -> false);
        assertTrue(news.lazyLoad);
        assertFalse(news.loadOnCreate);
        assertFalse(news.cacheEnabled);

        PageConfig cached = new PageConfig.Builder().setCacheEnabled(true).build();
        assertTrue(cached.cacheEnabled);
        assertFalse(cached.lazyLoad);
    }
}
