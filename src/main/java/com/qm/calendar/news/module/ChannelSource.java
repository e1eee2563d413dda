package com.qm.calendar.news.module;

import c.a.i_2;

import com.qm.calendar.news.entity.ChannelEntity;

import java.util.List;

/**
 * Each list comes from preferences, falling back to bundled JSON when nothing is stored.
 */
public interface ChannelSource {

  i_2<List<ChannelEntity>> getDefaultChannels();
  i_2<List<ChannelEntity>> getRecommendChannels();
}
