package com.qm.calendar.update.module.updatecheck;

import c.a.i_2;

import com.km.net.entity.KMRequestBody;

import f.c.o;
import f.c.x;

public interface UpdateApi {
    @o
    i_2<UpdateResponse> postUpdateCheck(@x String url, @f.c.a_2 KMRequestBody body);
}
