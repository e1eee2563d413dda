/*
 * Declares the Retrofit call that posts an update-check body to a full URL and emits the parsed
 * UpdateResponse.
 */
package com.qm.calendar.update.module.updatecheck;

import io.reactivex.Observable;

import com.km.net.entity.KMRequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UpdateApi {
    @POST
    Observable<UpdateResponse> postUpdateCheck(@Url String url, @Body KMRequestBody body);
}
