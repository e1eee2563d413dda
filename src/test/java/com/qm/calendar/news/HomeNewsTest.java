/*
 * Starts HomeActivity against a local server launched from a JSON data file. The app's API and
 * content URLs are pointed at it through system properties, and the same file is parsed to work
 * out the rows each page should show. The tests reach the current channel's NewsListFragment
 * through the pager's adapter and read its RecyclerView, polling with Await.until while pages
 * load. ContentAD.REPORTS gathers "exposure:" and "click:" strings, which are checked against item
 * titles. Channels are edited on ChannelActivity's grid with clicks and synthetic touch events,
 * and the result is read from Home's tab strip.
 */
package com.qm.calendar.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qm.calendar.Await;
import com.qm.calendar.R;
import com.qm.calendar.home.view.HomeActivity;
import com.qm.calendar.news.adapter.NewsChannelPagerAdapter;
import com.qm.calendar.news.adapter.NewsListAdapter;
import com.qm.calendar.news.view.ChannelActivity;
import com.qm.calendar.news.view.NewsListFragment;
import com.qq.e.ads.contentad.ContentAD;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6 and J7 from Home with the stand-in server (ad config and content): a channel's feed, its refresh, load-more
 * and no-network states; the channel screen's edits reaching Home's tabs. Expected rows come from the data file.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    /**
     * The path is relative to the working directory of the test run.
     */
    private static final File DATA = new File("stubs/standin/server-data.json");
    private static StandInServer server;
    private static JsonObject data;
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(DATA);
        // The properties are set before any test starts Home.
        System.setProperty("calendar.api.url", server.getBaseUrl());
        System.setProperty("calendar.content.url", server.getBaseUrl());
        // UTF-8 is given explicitly because the titles are Chinese.
        try (Reader in = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    @AfterClass
    public static void stopServer() {
        // The properties are cleared and the server stopped once, after every test in the class
        // has run.
        System.clearProperty("calendar.api.url");
        System.clearProperty("calendar.content.url");
        server.stop();
    }

    @Test
    public void feedShowsItsPagesNewOnesOnTopWithTheirCountAndMoreAtTheEnd() {
        // REPORTS is static, so it is cleared to keep reports from earlier work from satisfying
        // the waits.
        ContentAD.REPORTS.clear();
        startHome();
        assertEquals(Arrays.asList("推荐", "热点", "生活"), texts(home.findViewById(R.id.calendar_tab_news)));
        Await.until(() -> shownTitles().size() > 0);
        List<String> shown = shownTitles();
        // Only the rows on screen are compared, as the leading part of the first page.
        assertEquals(page(1, 1).subList(0, shown.size()), shown);

        // a tap on the tab that is open asks for the next page and puts it on top
        tab(0).performClick();
        // The count of 8 is the first two pages together, as the data file sizes them.
        Await.until(() -> data().size() == 8);
        TextView banner = feed().getView().findViewById(R.id.tv_news_head);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.new_title_refresh_data,
                items(1, 2).stream().filter(item -> !isAd(item)).count()), banner.getText().toString());
        // The new page is expected on top, followed by the earlier one.
        List<String> expected = page(1, 2);
        expected.addAll(page(1, 1));
        assertEquals(expected, readToTheEnd());

        // the rows seen and the row tapped are reported on the SDK objects they came from
        List<String> seen = items(1, 2).stream().map(item -> "exposure:" + item.get("title").getAsString())
                .collect(Collectors.toList());
        Await.until(() -> ContentAD.REPORTS.containsAll(seen));
        // Position 7 is page 1's item 3: page 2 takes positions 0 to 3, so page 1 fills 4 to 7.
        rows().findViewHolderForAdapterPosition(7).itemView.performClick();
        String tapped = "click:" + items(1, 1).get(3).get("title").getAsString();
        Await.until(() -> ContentAD.REPORTS.contains(tapped));

        // reaching the end loads the page after, then says that there is no more
        Await.until(() -> data().size() == 10);
        expected.addAll(page(1, 3));
        assertEquals(expected, readToTheEnd());
        String none = home.getString(R.string.km_ui_loading_more_none);
        Await.until(() -> none.equals(footer()));
    }

    @Test
    public void withoutANetworkAChannelShowsItsStateAndRetryLoadsIt() {
        startHome();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // the network goes: the device reports none and the content server is out of reach
        shadowOf(connectivity).setActiveNetworkInfo(null);
        System.clearProperty("calendar.content.url");
        tab(1).performClick();
        // feed() can be null while the pager is changing, so it is checked before its view is
        // read.
        Await.until(() -> feed() != null && texts(feed().getView()).contains(home.getString(R.string.km_ui_no_network_text)));
        assertTrue(texts(feed().getView()).contains(home.getString(R.string.common_retry)));

        // Both are restored before the retry, so the reload can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        System.setProperty("calendar.content.url", server.getBaseUrl());
        // The retry button sits in the fragment's empty-data view.
        feed().getLoadStatusView().getEmptyDataView().getEmptyDataButton().performClick();
        Await.until(() -> shownTitles().size() > 0);
        List<String> shown = shownTitles();
        // Tab 1 shows channel 2, whose first page is expected on screen.
        assertEquals(page(2, 1).subList(0, shown.size()), shown);
    }

    @Test
    public void aChannelAddedAndMovedFirstOnTheChannelScreenLeadsHomesTabs() {
        startHome();
        home.findViewById(R.id.iv_news_channel).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        ChannelActivity screen = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_home_channel);
        Await.until(() -> grid.getChildCount() > 0);
        // Each of my channels shows its name and a ×, and the two header rows each give a title
        // and a hint.
        assertEquals(Arrays.asList("我的频道", "点击进入频道，长按拖动排序", "推荐", "×", "热点", "×", "生活", "×",
                "更多频道", "点击添加频道", "科技", "体育"), texts(grid));

        // tap 科技 under more channels, then drag it onto 推荐
        title(grid, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drag(grid, 4, 1);
        // Going back returns to Home with the edited channels.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> tabs = Arrays.asList("科技", "推荐", "热点", "生活");
        Await.until(() -> tabs.equals(texts(home.findViewById(R.id.calendar_tab_news))));
        // the channel Home showed stays selected
        assertEquals(tabs.indexOf("推荐"), ((ViewPager) home.findViewById(R.id.calendar_vp_news)).getCurrentItem());
        // the order is kept for the next start
        startHome();
        assertEquals(tabs, texts(home.findViewById(R.id.calendar_tab_news)));
    }

    private void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> feed() != null);
    }

    private NewsListFragment feed() {
        ViewPager pager = home.findViewById(R.id.calendar_vp_news);
        // The pager has no adapter until the channels are loaded, so null means not ready yet.
        return pager.getAdapter() == null ? null : ((NewsChannelPagerAdapter) pager.getAdapter()).getCurrentFragment();
    }

    private RecyclerView rows() {
        return feed().getView().findViewById(R.id.rv_news);
    }

    private List<?> data() {
        return ((NewsListAdapter) rows().getAdapter()).getData();
    }

    private View tab(int index) {
        // The tab views are children of the strip's first child.
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.calendar_tab_news)).getChildAt(0)).getChildAt(index);
    }

    /** The titles of the rows on screen, top to bottom. */
    private List<String> shownTitles() {
        RecyclerView list = rows();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_news_title);
            // Rows without this view are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Scrolls the feed down row by row to its footer, as a reader does, and gives the title each row shows. */
    private List<String> readToTheEnd() {
        RecyclerView list = rows();
        List<String> titles = new ArrayList<>();
        // the rows held now, then the end: a load-more started there may add rows while these are read
        for (int i = 0, count = data().size(); i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_news_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        // Scrolling to the last adapter item, the footer, is what reaches the end of the feed.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return titles;
    }

    private String footer() {
        // The footer sits one past the last data row; null means it is not bound.
        RecyclerView.ViewHolder holder = rows().findViewHolderForAdapterPosition(data().size());
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    private static TextView title(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_home_channel_title);
    }

    /** A long press on a channel, then the finger moves onto another and lifts. */
    private static void drag(RecyclerView grid, int from, int to) {
        View source = grid.findViewHolderForAdapterPosition(from).itemView;
        View target = grid.findViewHolderForAdapterPosition(to).itemView;
        // The gesture starts at the centre of the source item.
        float x = source.getX() + source.getWidth() / 2f;
        float y = source.getY() + source.getHeight() / 2f;
        // a little past the target's edge, as a finger goes
        float dx = target.getX() - source.getX() + Math.signum(target.getX() - source.getX()) * source.getWidth() / 4f;
        float dy = target.getY() - source.getY() + Math.signum(target.getY() - source.getY()) * source.getHeight() / 4f;
        long time = SystemClock.uptimeMillis();
        // The down event comes before the long click, so the grid already holds the touch when the
        // drag starts.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        title(grid, from).performLongClick();
        // Four moves 20 ms apart, each followed by idling so any work the moves post runs before
        // the next one.
        for (int step = 1; step <= 4; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 4, y + dy * step / 4, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The finger lifts at the full offset 100 ms after the down event.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<JsonObject> items(int channel, int page) {
        List<JsonObject> items = new ArrayList<>();
        int size = data.get("page_size").getAsInt();
        for (JsonElement each : data.getAsJsonArray("channels")) {
            if (each.getAsJsonObject().get("id").getAsInt() == channel) {
                JsonArray all = each.getAsJsonObject().getAsJsonArray("items");
                // Page n holds items (n - 1) * size up to n * size, cut at the array's end: with a
                // size of 4 and 10 items, page 3 is items 8 and 9.
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    items.add(all.get(i).getAsJsonObject());
                }
            }
        }
        return items;
    }

    /** What the rows of a page of a channel show: an article's title, an ad's description. */
    private static List<String> page(int channel, int page) {
        // An ArrayList is returned so callers can append further pages to it.
        return items(channel, page).stream().map(item -> item.get(isAd(item) ? "desc" : "title").getAsString())
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private static boolean isAd(JsonObject item) {
        return "ad".equals(item.get("type").getAsString());
    }

    /** The texts a view shows, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible adds nothing, and through the recursion neither do its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

}
