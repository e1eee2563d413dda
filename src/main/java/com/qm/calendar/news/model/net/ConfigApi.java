/*
 * Retrofit endpoint that fetches the news config as an RxJava Observable wrapping the full HTTP
 * Response.
 */
package com.qm.calendar.news.model.net;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ConfigApi {

  @GET("api/adv/get-config")
  Observable<Response<NewsConfigResponse>> getNewsConfig();
}
