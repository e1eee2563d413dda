/*
 * Feeds a ViewPager one news-list fragment per channel, all built from an internal channel list
 * that setChannels refills in place. The pager reads that list through getCount, getItem and
 * getPageTitle, and setPrimaryItem records the page on screen so refreshCurrent can ask it to
 * refresh. Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged drops
 * and rebuilds the fragments, so a new channel list takes effect once the pager is notified.
 */
package com.qm.calendar.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.view.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsChannelPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Live list: getChannels hands out this same instance, so outside edits change what the pager
     * shows.
     */
    private List<ChannelEntity> channels = new ArrayList<>();
    private ViewPager viewPager;
    private NewsListFragment currentFragment = null;

    public NewsChannelPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
    }

    public List<ChannelEntity> getChannels() {
        return channels;
    }

    /**
     * Jumps without animation to the page whose channel has this id. With no match nothing moves,
     * and if several channels share the id the last one wins, since the loop does not stop.
     */
    public void selectChannel(int id) {
        for (int i = 0; i < channels.size(); i++) {
            if (id == channels.get(i).getId()) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Refills the existing list instead of swapping it, so callers holding getChannels keep a
     * current view; the pager count changes only after notifyDataSetChanged, which is not called
     * here.
     */
    public void setChannels(List<ChannelEntity> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
    }

    public void refreshCurrent() {
        if (currentFragment != null)
            currentFragment.startRefresh();
    }

    public NewsListFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        currentFragment = null;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        return NewsListFragment.newInstance(channels.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object != null && ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (NewsListFragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
