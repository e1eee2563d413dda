/*
 * Contract for the default and recommended channel lists, each delivered as an Observable.
 */
package com.qm.calendar.news.module;

import com.qm.calendar.news.entity.ChannelEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ChannelSource {

  Observable<List<ChannelEntity>> getDefaultChannels();
  Observable<List<ChannelEntity>> getRecommendChannels();
}
