/*
 * Drives the news list presenter and the channel presenter against a ServiceProvider and
 * SessionHolder wired by hand under Robolectric, and checks what each one pushes to a shared
 * TestView. setUp builds the data manager with a 100-entry prefixed cache and one preferences
 * store, and the session with a request composer that runs work on a FastCatExecutor and delivers
 * results on the main-thread executor. Presenters come from their generated factories, fed
 * suppliers for the view, repository and session. Results arrive asynchronously, so each test
 * polls a TestView field with Await.until before it asserts.
 */
package com.qm.calendar.news;

import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.qm.calendar.Await;
import com.qm.calendar.app.error.AppError;
import com.qm.calendar.app.injection.ServiceProvider;
import com.qm.calendar.app.injection.ServiceProviderInjector;
import com.qm.calendar.app.injection.SessionHolder;
import com.qm.calendar.app.injection.SessionHolderInjector;
import com.qm.calendar.core.cache.PrefixedCache;
import com.qm.calendar.core.data.prefs.DefaultPreferences;
import com.qm.calendar.core.error.DefaultErrorHandler;
import com.qm.calendar.core.executor.FastCatExecutor;
import com.qm.calendar.core.executor.MainThreadExecutorFactory;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.rx.ResponseTransformer;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qm.calendar.news.model.ChannelRepository;
import com.qm.calendar.news.model.NewsListRepository;
import com.qm.calendar.news.module.ChannelModule;
import com.qm.calendar.news.module.ChannelModule_Factory;
import com.qm.calendar.news.presenter.ChannelPresenter;
import com.qm.calendar.news.presenter.ChannelPresenter_Factory;
import com.qm.calendar.news.presenter.NewsListPresenter;
import com.qm.calendar.news.presenter.NewsListPresenter_Factory;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The news list and channel presenters with the app's data manager, core component and stand-in SDK items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsFeedTest {
    /**
     * Reads SDK ad and content items from lenient JSON (unquoted keys, single quotes), so each
     * item sets only the fields it needs; the channel module and presenter also receive it.
     */
    private final Gson gson = new Gson();
    /**
     * JUnit makes a new test instance for each test, so every test starts with this view's fields
     * null; a field turning non-null is the sign that a result arrived.
     */
    private final TestView view = new TestView();
    private ServiceProvider dataManager;
    private SessionHolder core;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultPreferences prefs = new DefaultPreferences(app);
        dataManager = new ServiceProvider();
        ServiceProviderInjector.setApplication(dataManager, app);
        // The factory ignores the policy it is given and returns a new 100-entry PrefixedCache.
        ServiceProviderInjector.setCacheFactory(dataManager, policy -> new PrefixedCache<>(100));
        // The session gets this same prefs object below, so a value written through either one is
        // visible to both.
        ServiceProviderInjector.setStoreProvider(dataManager, () -> prefs);
        FastCatExecutor worker = new FastCatExecutor();
        SchedulerExecutor main = MainThreadExecutorFactory.provideMainThreadExecutor();
        DefaultErrorHandler errors = new DefaultErrorHandler();
        // The composer and its response transformer share one worker, one main executor and one
        // error handler.
        RequestComposer composer = new RequestComposer(worker, main, errors, new ResponseTransformer(worker, main, errors));
        core = new SessionHolder();
        SessionHolderInjector.setStore(core, () -> prefs);
        SessionHolderInjector.setRequestComposer(core, () -> composer);
    }

    @Test
    public void loadedPageBecomesRowsOfAllFourTypes() {
        NewsListPresenter presenter = newsListPresenter();
        // Four ads, then four content items; they differ only in their image fields, big_pic and
        // content_type, so that each one selects a particular row layout.
        List<ContentAdData> page = Arrays.asList(
                gson.fromJson("{title:'ad big',img_url:'b.png'}", NativeMediaADData.class),
                gson.fromJson("{title:'ad three',img_list:['1','2','3']}", NativeMediaADData.class),
                gson.fromJson("{title:'ad icon',icon_url:'i.png',img_list:[]}", NativeMediaADData.class),
                gson.fromJson("{title:'ad text'}", NativeMediaADData.class),
                gson.fromJson("{title:'text',content_type:'ARTICLE'}", ContentData.class),
                gson.fromJson("{title:'big',content_type:'ARTICLE',images:['1'],big_pic:true}", ContentData.class),
                gson.fromJson("{title:'small',content_type:'VIDEO',images:['1']}", ContentData.class),
                gson.fromJson("{title:'three',content_type:'ARTICLE',images:['1','2','3'],post_time:1500000000}", ContentData.class));

        presenter.loadGdtNews(1, page);
        Await.until(() -> view.news != null);

        List<Integer> types = new ArrayList<>();
        for (NewsSummaryEntity entity : view.news) {
            types.add(entity.getViewHolderType());
            // Rows keep the input order: isAd must be true while the running count is at most 4
            // (the ads) and false from the fifth row on.
            assertEquals(types.size() <= 4, entity.isAd());
        }
        // Traced: big-image ad 4, three-image ad 3, icon ad with an empty image list 2, text-only
        // ad 1, plain article 1, big_pic article 4, one-image video 2, three-image article 3.
        assertEquals(Arrays.asList(4, 3, 2, 1, 1, 4, 2, 3), types);
        // Counts only the four content rows and leaves out the four ad rows.
        assertEquals(4, presenter.countNonAdItems(view.news));
        // Row 2 is the icon ad; with img_list empty, its small image comes from icon_url.
        assertEquals("i.png", view.news.get(2).getSmallImageUrl());
        // Only row 7 sets post_time, and from it the row derives a non-empty elapsed-time text.
        assertFalse(view.news.get(7).getElapseTime().isEmpty());

        // a tap is reported on the SDK object the row came from
        presenter.trackClick(null, view.news.get(5));
        // Reports are recorded as "click:" plus the item's title, so this confirms that row 5's
        // click reached the item titled big.
        Await.until(() -> ContentAD.REPORTS.contains("click:big"));
    }

    @Test
    public void aRowOfAnEarlierPageReportsOnItsOwnSdkObject() {
        NewsListPresenter presenter = newsListPresenter();
        List<ContentAdData> page1 = new ArrayList<>();
        // Eleven rows, i running from 0 to 10, so row 10 is the last row of this page.
        for (int i = 0; i <= 10; i++) {
            page1.add(gson.fromJson("{title:'page 1 row " + i + "',content_type:'ARTICLE'}", ContentData.class));
        }
        presenter.loadGdtNews(1, page1);
        Await.until(() -> view.news != null);
        // Holds on to the first list; the second load hands the view a new list object, and the
        // next wait detects it by reference.
        List<NewsSummaryEntity> rows = view.news;
        presenter.loadGdtNews(11, Arrays.asList(gson.fromJson("{title:'page 11 row 0',content_type:'ARTICLE'}", ContentData.class)));
        Await.until(() -> view.news != rows);

        // The click goes to the last row of the older list, after a newer page has replaced it in
        // the view.
        presenter.trackClick(null, rows.get(10));
        Await.until(() -> ContentAD.REPORTS.contains("click:page 1 row 10"));
        // The report must come from that row's own item and not from the item of the page loaded
        // last.
        assertFalse(ContentAD.REPORTS.contains("click:page 11 row 0"));
    }

    @Test
    public void listFailsWithoutAdConfigAndStartsWithTheStoredIds() {
        NewsListPresenter presenter = newsListPresenter();
        // With neither id in the cache, loading the config fails with an AppError that carries the
        // data-error code as its message.
        presenter.loadAdConfig();
        Await.until(() -> view.error != null);
        assertTrue(view.error instanceof AppError);
        assertEquals("KM_ERROR_DATA_ERROR", view.error.getMessage());

        // the ids as the home page stores them after the config request
        dataManager.getCache().put("MEMORY_APP_ID", "app-1");
        dataManager.getCache().put("MEMORY_AD_ID", "pos-1");
        // Once both keys are cached, the same call succeeds and passes the app id and the ad id,
        // in that order, to showAdConfig.
        presenter.loadAdConfig();
        Await.until(() -> view.adIds != null);
        assertEquals(Arrays.asList("app-1", "pos-1"), view.adIds);
    }

    @Test
    public void changedChannelOrderIsDetectedAndSaved() {
        ChannelModule channels = ChannelModule_Factory.provideInstance(() -> dataManager, () -> gson);
        // Each get of this supplier builds a new ChannelRepository around the same data manager
        // and module.
        ChannelPresenter presenter = ChannelPresenter_Factory.provideInstance(() -> view,
                () -> new ChannelRepository(dataManager, channels), () -> core, () -> gson);
        presenter.loadChannels();
        Await.until(() -> view.channels != null);
        // Index 0 holds the default channels and index 1 the recommended ones, as showChannels
        // packs them.
        List<ChannelEntity> mine = view.channels.get(0);
        // At least two defaults are required, so that swapping the first two below is a real
        // reorder.
        assertTrue(mine.size() > 1 && mine.get(0).getId() != 0 && mine.get(0).getTitle() != null);
        // The list the presenter loaded, compared with itself, counts as unchanged.
        assertFalse(presenter.isChannelChanged(mine));

        List<ChannelEntity> reordered = new ArrayList<>(mine);
        // Moves the second channel to the front: [A, B, C] becomes [B, A, C].
        reordered.add(0, reordered.remove(1));
        assertTrue(presenter.isChannelChanged(reordered));
        // Both listeners log every key they hear; the log is sorted before the comparison, so
        // their call order is not tested.
        List<String> heard = new ArrayList<>();
        dataManager.getPreferences().registerListener((preferences, key) -> heard.add("a " + key));
        dataManager.getPreferences().registerListener((preferences, key) -> heard.add("b " + key));
        presenter.saveChannels(reordered, view.channels.get(1));
        heard.sort(null);
        // Each listener heard exactly one change, to SP_HOME_DEFAULT_CHANNEL, so saving writes
        // that single key once.
        assertEquals(Arrays.asList("a SP_HOME_DEFAULT_CHANNEL", "b SP_HOME_DEFAULT_CHANNEL"), heard);
        // After saving, the reordered list is the new baseline and no longer counts as changed.
        assertFalse(presenter.isChannelChanged(reordered));
        // The module's stored default channels now begin with the channel that was moved to the
        // front.
        assertEquals(reordered.get(0).getId(), channels.getDefaultChannels().blockingFirst().get(0).getId());
    }

    /**
     * Each call builds a new repository, but every presenter shares this test's view and session.
     */
    private NewsListPresenter newsListPresenter() {
        NewsListRepository repository = new NewsListRepository(dataManager);
        return NewsListPresenter_Factory.provideInstance(() -> view, () -> repository, () -> core);
    }


    /** What the screens receive; a lifecycle that never ends, as a shown fragment's. */
    static class TestView implements NewsContract.NewsListView, ChannelContract.ChannelView, LifecycleProvider<Object> {
        /**
         * Never emits, so streams bound through bindUntilEvent or bindToLifecycle are never cut
         * off during a test.
         */
        final BehaviorSubject<Object> lifecycle = BehaviorSubject.create();
        List<NewsSummaryEntity> news;
        List<String> adIds;
        List<List<ChannelEntity>> channels;
        Throwable error;

        @Override public void showAdConfig(String appId, String adId) {
            adIds = Arrays.asList(appId, adId);
        }

        @Override public void showNews(List<NewsSummaryEntity> news) {
            this.news = news;
        }

        @Override public void showError(Throwable t) {
            error = t;
        }

        /**
         * Both lists are stored as [defaults, recommends] in one field, so a single non-null check
         * covers both.
         */
        @Override public void showChannels(List<ChannelEntity> defaults, List<ChannelEntity> recommends) {
            channels = Arrays.asList(defaults, recommends);
        }

        @Override public void showMessage(int resId) {
        }

        @Override public void onError(Throwable e) {
        }

        @Override public Observable<Object> lifecycle() {
            return lifecycle;
        }

        @Override public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
            return RxLifecycle.bindUntilEvent(lifecycle, event);
        }

        @Override public <T> LifecycleTransformer<T> bindToLifecycle() {
            return RxLifecycle.bind(lifecycle);
        }
    }
}
