/*
 * Shows the channel editor: a four-column grid holding the user's channels and a further set of
 * channels, with items draggable through an ItemTouchHelper. loadData asks the presenter for
 * channels, and the presenter hands them back through showChannels, which builds the adapter and
 * the span rules. On leaving, onBackPressed compares the adapter's list with the presenter's,
 * saves and broadcasts any change, then broadcasts the channel to switch to. selectedChannel is
 * shared state: it is filled from the starting intent or a grid tap and read at back press.
 * showChannels uses gridLayoutManager and itemTouchHelper, so initViews must have created them
 * first.
 */
package com.qm.calendar.news.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.ui.util.StatusBarHelper;
import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.event.EventPoster;
import com.qm.calendar.news.ChannelContract;
import com.qm.calendar.news.adapter.ChannelAdapter;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.widget.touch.ChannelItemTouchCallback;

import java.util.List;

public class ChannelActivity extends BaseMvpActivity<ChannelContract.ChannelPresenterContract> implements ChannelContract.ChannelView {
    @BindView(R.id.rv_home_channel)
    RecyclerView homeChannelRv;
    @BindView(R.id.home_channel_parent_ll)
    LinearLayout homeChannelParentLl;
    @BindView(R.id.space_home_channel)
    Space space;

    private GridLayoutManager gridLayoutManager;

    private ChannelAdapter channelAdapter;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Starts as the channel from the intent and is replaced when a grid item is tapped, so a
     * channel passed in is broadcast on back even if nothing was tapped.
     */
    @Nullable
    private ChannelEntity selectedChannel;

    /**
     * The intent carries only the extra and no component, so the caller must set the target class;
     * the key "channel" must match the one read in handleIntent.
     */
    public static Intent newIntent(@Nullable ChannelEntity channel) {
        Intent intent = new Intent();
        intent.putExtra("channel", channel);
        return intent;
    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        // The result is null when the extra is absent, and then no switch event is posted at back
        // press.
        selectedChannel = intent.getParcelableExtra("channel");
    }

    @Override
    public void showChannels(List<ChannelEntity> channels, List<ChannelEntity> moreChannels) {
        setLoadStatus(2);
        // A new adapter is built on every call and is given the touch helper so its items can
        // start drags.
        channelAdapter = new ChannelAdapter(this, itemTouchHelper, channels, moreChannels);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the channelAdapter field each time, so after a later
                // showChannels it follows the newest adapter.
                int viewType = channelAdapter.getItemViewType(position);
                // channel items take one column, every other row spans the whole grid
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });
        homeChannelRv.setAdapter(channelAdapter);
        channelAdapter.setChannelListener(new ChannelAdapter.ChannelListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap ends the screen through onBackPressed, so the save-and-notify steps run
                // before the chosen channel is broadcast.
                selectedChannel = channelAdapter.getChannels().get(position);
                onBackPressed();
            }

            @Override
            public void onChannelsChanged() {

            }

        });
    }

    @Nullable
    @Override
    public PageConfig createPageConfig() {
        // The page has no title bar, and its sliding pane cannot be closed.
        return PageConfig.withTitle(getString(R.string.app_name))
                .setHasTitleBar(false)
                .setSlidingPaneClosable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_channel_activity;
    }

    @Override
    protected void initViews() {
        // Four columns; the span lookup in showChannels returns 4 for full-width rows and must
        // change with this.
        gridLayoutManager = new GridLayoutManager(this, 4);
        homeChannelRv.setLayoutManager(gridLayoutManager);
        ChannelItemTouchCallback callback = new ChannelItemTouchCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(homeChannelRv);

        // The Space is set to the status bar height, for example 24 px gives a 24 px strip, so the
        // content starts below the status bar.
        StatusBarHelper.setDarkStatusBarText(this, false);
        int height = StatusBarHelper.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        space.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadData() {
        // The answer arrives asynchronously in showChannels.
        presenter.loadChannels();
    }

    @OnClick(R.id.iv_home_channel_close)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The adapter is null if back is pressed before channels arrive, and then nothing is saved
        // or posted.
        if (channelAdapter != null) {
            List<ChannelEntity> newChannels = channelAdapter.getChannels();
            // An unchanged list skips both the save and the channel-list event.
            if (presenter.isChannelChanged(newChannels)) {
                //如果有改变，进行提交
                presenter.saveChannels(newChannels, channelAdapter.getOtherChannels());
                //通知频道已更新
                EventPoster.post(262146, newChannels);
            }
        }
        // Posted after any channel-list event, so subscribers apply the new list before switching
        // channel.
        if (selectedChannel != null) {
            //通知切换频道
            EventPoster.post(262145, selectedChannel);
        }
        // Events are posted before the activity finishes.
        super.onBackPressed();
        // No enter animation for the screen below, and an exit animation for this one.
        overridePendingTransition(0, R.anim.activity_exit_from_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent root lets the screen underneath show through any area the layout leaves
        // uncovered.
        getRootLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent));
    }
}
