/*
 * Subclass of BaseModule whose constructor passes null to its parent.
 */
package com.qm.calendar.ad;

import com.qm.calendar.core.data.BaseModule;

public class AdModule extends BaseModule {

    protected AdModule() {
        super(null);
    }

}
