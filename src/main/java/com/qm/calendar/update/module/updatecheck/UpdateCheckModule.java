package com.qm.calendar.update.module.updatecheck;

import c.a.i_2;

public interface UpdateCheckModule {
    i_2<UpdateResult> checkUpdate(int vHardware, String strSWCode);
}
