/*
 * Wires the app's object graph with Dagger and injects the application, its seven registered
 * activities and their fragments. initialize connects the application-wide providers in dependency
 * order, and wraps the shared ones in DoubleCheck so each object is created once, on first use,
 * and then reused by every screen. AppApplication receives DispatchingAndroidInjector maps keyed
 * by class. When a screen is injected, the matching provider returns a fresh subcomponent builder,
 * which is seeded with that screen and builds a subcomponent holding its view, repository and
 * presenter. Those subcomponents read the outer singletons, such as appDataManagerProvider,
 * coreComponentProvider and toastMessengerProvider, through DaggerAppComponent.this.
 */
package com.qm.calendar.core.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.km.network.NetworkClientFactory;
import com.km.network.NetworkConfig;
import com.km.network.NetworkStatus;
import com.km.network.ParamsSource;
import com.km.network.client.ApiManager;
import com.km.network.http.HttpClientFactory;
import com.qm.calendar.app.AppApplication;
import com.qm.calendar.app.AppApplicationInjections;
import com.qm.calendar.app.base.BaseMvpInjector;
import com.qm.calendar.app.base.BaseRxFragmentInjector;
import com.qm.calendar.app.c.AboutUsActivityModule;
import com.qm.calendar.app.c.CalendarDataFactory;
import com.qm.calendar.app.c.AppModule;
import com.qm.calendar.app.c.BaseUrlFactory;
import com.qm.calendar.app.c.CacheFactory;
import com.qm.calendar.app.c.CacheFactoryFactory;
import com.qm.calendar.app.c.CalendarFragmentModule;
import com.qm.calendar.app.c.ChannelActivityModule;
import com.qm.calendar.app.c.FindGoodDayResultActivityModule;
import com.qm.calendar.app.c.GsonFactory;
import com.qm.calendar.app.c.HomeActivityModule;
import com.qm.calendar.app.c.HuangliDetailActivityModule;
import com.qm.calendar.app.c.LoadingActivityModule;
import com.qm.calendar.app.c.ResponseTransformerFactory;
import com.qm.calendar.app.c.NewsFragmentModule;
import com.qm.calendar.app.c.NewsListFragmentModule;
import com.qm.calendar.app.c.RequestComposerFactory;
import com.qm.calendar.app.c.RxCacheFactory;
import com.qm.calendar.app.c.SettingFragmentModule;
import com.qm.calendar.app.c.UpdateVersionActivityModule;
import com.qm.calendar.app.injection.ServiceProviderFactory;
import com.qm.calendar.app.injection.SessionHolderFactory;
import com.qm.calendar.app.injection.ToastMessenger;
import com.qm.calendar.app.injection.ToastMessengerFactory;
import com.qm.calendar.app.network.DeviceInfoFactory;
import com.qm.calendar.app.network.HttpConfigFactory;
import com.qm.calendar.app.storage.AppStorageDirsFactory;
import com.qm.calendar.core.cache.Cache;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.DirectoryProvider;
import com.qm.calendar.core.data.prefs.DefaultPreferencesFactory;
import com.qm.calendar.core.data.prefs.PreferencesHelper;
import com.qm.calendar.core.error.DefaultErrorHandlerFactory;
import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.FastCatExecutorFactory;
import com.qm.calendar.core.executor.MainThreadExecutorFactory;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.rx.ResponseTransformer;
import com.qm.calendar.core.view.CoreComponent;
import com.qm.calendar.home.CalendarContract;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.home.model.CalendarRepositoryFactory;
import com.qm.calendar.home.model.HomeRepositoryFactory;
import com.qm.calendar.home.presenter.CalendarPresenterFactory;
import com.qm.calendar.home.presenter.HomePresenterFactory;
import com.qm.calendar.home.view.CalendarFragment;
import com.qm.calendar.home.view.CalendarFragmentInjector;
import com.qm.calendar.home.view.HomeActivity;
import com.qm.calendar.huangli.GoodDayContract;
import com.qm.calendar.huangli.HuangliContract;
import com.qm.calendar.huangli.model.FindGoodDayResultRepositoryFactory;
import com.qm.calendar.huangli.model.HuangliRepositoryFactory;
import com.qm.calendar.huangli.presenter.FindGoodDayResultPresenterFactory;
import com.qm.calendar.huangli.presenter.HuangliPresenterFactory;
import com.qm.calendar.huangli.view.FindGoodDayResultActivity;
import com.qm.calendar.huangli.view.HuangliDetailActivity;
import com.qm.calendar.huangli.view.HuangliDetailActivityInjector;
import com.qm.calendar.loading.LoadingContract;
import com.qm.calendar.loading.di.LoadingModule;
import com.qm.calendar.loading.model.LoadingRepository;
import com.qm.calendar.loading.model.LoadingRepositoryFactory;
import com.qm.calendar.loading.presenter.LoadingPresenter;
import com.qm.calendar.loading.presenter.LoadingPresenterFactory;
import com.qm.calendar.loading.ui.LoadingActivity;
import com.qm.calendar.loading.ui.LoadingAdFragment;
import com.qm.calendar.loading.ui.LoadingAdFragmentInjector;
import com.qm.calendar.news.ChannelContract;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.model.ChannelRepository_Factory;
import com.qm.calendar.news.model.NewsListRepository_Factory;
import com.qm.calendar.news.model.NewsRepository_Factory;
import com.qm.calendar.news.module.ChannelModule_Factory;
import com.qm.calendar.news.module.ChannelSource;
import com.qm.calendar.news.presenter.ChannelPresenter_Factory;
import com.qm.calendar.news.presenter.NewsListPresenter_Factory;
import com.qm.calendar.news.presenter.NewsPresenter_Factory;
import com.qm.calendar.news.view.ChannelActivity;
import com.qm.calendar.news.view.NewsFragment;
import com.qm.calendar.news.view.NewsFragmentPresenterBinder;
import com.qm.calendar.news.view.NewsListFragment;
import com.qm.calendar.news.view.NewsListFragmentPresenterBinder;
import com.qm.calendar.setting.model.AboutUsRepositoryFactory;
import com.qm.calendar.setting.model.SettingRepositoryFactory;
import com.qm.calendar.setting.presenter.AboutUsPresenterFactory;
import com.qm.calendar.setting.presenter.SettingPresenterFactory;
import com.qm.calendar.setting.view.AboutUsActivity;
import com.qm.calendar.setting.view.AboutUsActivityInjector;
import com.qm.calendar.setting.view.SettingFragment;
import com.qm.calendar.setting.view.SettingFragmentInjector;
import com.qm.calendar.setting.SettingContract;
import com.qm.calendar.update.UpdateVersionContract;
import com.qm.calendar.update.UpdateVersionPresenterFactory;
import com.qm.calendar.update.UpdateVersionRepositoryFactory;
import com.qm.calendar.update.module.updatecheck.UpdateAppModuleFactory;
import com.qm.calendar.update.module.updatecheck.UpdateCheckModule;
import com.qm.calendar.update.view.UpdateVersionActivity;
import com.qm.calendar.support.CalendarData;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind AppInjector. Scoped objects are cached per component instance, so two
 * components built from two builders would hold two separate sets of singletons, including two
 * AppDataManagers.
 */
public final class DaggerAppComponent implements AppInjector {
  /**
   * Scoped storage directories. The HTTP config, the RxCache and the UpdateVersion repository all
   * read this provider, so they all get the same directories object.
   */
  private Provider<DirectoryProvider> storageDirsProvider;

  /**
   * Unscoped factory, kept only so it can be wrapped into paramsSourceProvider. Other bindings
   * receive the wrapped provider, so they share one ParamsSource.
   */
  private DeviceInfoFactory deviceInfoFactory;

  /**
   * Scoped preferences. The device info, the AppDataManager and the core component all receive
   * this provider, so they share one PreferencesHelper.
   */
  private Provider<PreferencesHelper> preferencesProvider;

  /**
   * Unscoped factory whose only use in this class is as the source wrapped into
   * networkStatusProvider.
   */
  private NetworkClientFactory networkClientFactory;

  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Unscoped factory whose only use in this class is as the source wrapped into
   * preferencesProvider.
   */
  private DefaultPreferencesFactory preferencesFactory;

  /**
   * Each get() on this provider returns a new builder, so every LoadingActivity that is injected
   * gets its own subcomponent and its own scoped presenter.
   */
  private Provider<LoadingActivityModule.LoadingActivitySubcomponent.Builder>
      loadingActivityProvider;

  /**
   * Unscoped factory whose only use in this class is as the source wrapped into
   * networkConfigProvider.
   */
  private HttpConfigFactory httpConfigFactory;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<RxCache> rxCacheProvider;

  private Provider<Cache<String, Object>> cacheProvider;

  /**
   * Returns the Application handed to Builder.application, which build has already checked is not
   * null.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped factory whose only use in this class is as the source wrapped into
   * storageDirsProvider.
   */
  private AppStorageDirsFactory storageDirsFactory;

  private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeActivityProvider;

  private Provider<HuangliDetailActivityModule.HuangliDetailActivitySubcomponent.Builder>
      huangliDetailActivityProvider;

  private Provider<Cache.CacheFactory> cacheFactoryProvider;

  private Provider<AboutUsActivityModule.AboutUsActivitySubcomponent.Builder>
      aboutUsActivityProvider;

  private Provider<UpdateVersionActivityModule.UpdateVersionActivitySubcomponent.Builder>
      updateVersionActivityProvider;

  /**
   * Unscoped factory whose only use in this class is as the source wrapped into
   * apiManagerProvider.
   */
  private HttpClientFactory httpClientFactory;

  /**
   * The plain Application object, kept apart from applicationProvider so AboutUs injection can
   * pass it directly. It is the same object that applicationProvider returns.
   */
  private Application application;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<String> baseUrlProvider;

  private Provider<SchedulerExecutor> schedulerExecutorProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ResponseTransformer> responseTransformerProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<RequestComposer> requestComposerProvider;

  /**
   * Each presenter factory in every subcomponent receives this provider. Because it is wrapped in
   * DoubleCheck, all presenters share one instance for the life of the component.
   */
  private Provider<CoreComponent> coreComponentProvider;

  private Provider<ParamsSource> paramsSourceProvider;

  private Provider<ToastMessenger> toastMessengerProvider;

  private Provider<FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent.Builder>
      findGoodDayActivityProvider;

  private Provider<ChannelActivityModule.ChannelActivitySubcomponent.Builder> channelActivityProvider;

  /**
   * Scoped CalendarData from AppModule. LoadingAdFragment, HuangliDetailActivity,
   * CalendarFragment, the Home and Calendar presenters and the FindGoodDay repository all receive
   * this one instance.
   */
  private Provider<CalendarData> calendarDataProvider;

  /**
   * Scoped Gson. The HTTP client, the RxCache, the ChannelSource built in the Channel, News and
   * Calendar subcomponents, and the Channel presenter all share it.
   */
  private Provider<Gson> gsonProvider;

  private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>
      settingFragmentProvider;

  private Provider<NewsFragmentModule.NewsFragmentSubcomponent.Builder> newsFragmentProvider;

  private Provider<NetworkConfig> networkConfigProvider;

  private Provider<NewsListFragmentModule.NewsListFragmentSubcomponent.Builder>
      newsListFragmentProvider;

  private Provider<CalendarFragmentModule.CalendarFragmentSubcomponent.Builder>
      calendarFragmentProvider;

  /**
   * Reachable only through Builder.build, which has already supplied an AppModule and rejected a
   * missing Application, so initialize can read both without checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time. Every build() call makes a fresh component with its own
   * scoped objects.
   */
  public static AppInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together. Scoped objects are not created here; DoubleCheck defers each
   * one to its first get(). Each factory keeps the provider reference it is handed at creation, so
   * a field passed before it has been assigned would hand that factory null instead of the
   * binding. That is why the block below follows dependency order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The subcomponent builder providers come first because they depend on nothing. Their get()
    // creates an inner-class builder that later reaches outer fields through
    // DaggerAppComponent.this at subcomponent construction time, by which point initialize has
    // finished.
    this.loadingActivityProvider =
        new Provider<LoadingActivityModule.LoadingActivitySubcomponent.Builder>() {
          @Override
          public LoadingActivityModule.LoadingActivitySubcomponent.Builder get() {
            return new LoadingActivitySubcomponentBuilder();
          }
        };
    this.homeActivityProvider =
        new Provider<HomeActivityModule.HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivityModule.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.huangliDetailActivityProvider =
        new Provider<HuangliDetailActivityModule.HuangliDetailActivitySubcomponent.Builder>() {
          @Override
          public HuangliDetailActivityModule.HuangliDetailActivitySubcomponent.Builder get() {
            return new HuangliDetailActivitySubcomponentBuilder();
          }
        };
    this.aboutUsActivityProvider =
        new Provider<AboutUsActivityModule.AboutUsActivitySubcomponent.Builder>() {
          @Override
          public AboutUsActivityModule.AboutUsActivitySubcomponent.Builder get() {
            return new AboutUsActivitySubcomponentBuilder();
          }
        };
    this.updateVersionActivityProvider =
        new Provider<UpdateVersionActivityModule.UpdateVersionActivitySubcomponent.Builder>() {
          @Override
          public UpdateVersionActivityModule.UpdateVersionActivitySubcomponent.Builder get() {
            return new UpdateVersionActivitySubcomponentBuilder();
          }
        };
    this.findGoodDayActivityProvider =
        new Provider<FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent.Builder>() {
          @Override
          public FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent.Builder get() {
            return new FindGoodDayActivitySubcomponentBuilder();
          }
        };
    this.channelActivityProvider =
        new Provider<ChannelActivityModule.ChannelActivitySubcomponent.Builder>() {
          @Override
          public ChannelActivityModule.ChannelActivitySubcomponent.Builder get() {
            return new ChannelActivitySubcomponentBuilder();
          }
        };
    // The four fragment builder providers are registered both in this component's
    // fragmentInjectors and in LoadingActivity's own fragment map, so one provider feeds both
    // maps.
    this.settingFragmentProvider =
        new Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>() {
          @Override
          public SettingFragmentModule.SettingFragmentSubcomponent.Builder get() {
            return new SettingFragmentSubcomponentBuilder();
          }
        };
    this.newsFragmentProvider =
        new Provider<NewsFragmentModule.NewsFragmentSubcomponent.Builder>() {
          @Override
          public NewsFragmentModule.NewsFragmentSubcomponent.Builder get() {
            return new NewsFragmentSubcomponentBuilder();
          }
        };
    this.newsListFragmentProvider =
        new Provider<NewsListFragmentModule.NewsListFragmentSubcomponent.Builder>() {
          @Override
          public NewsListFragmentModule.NewsListFragmentSubcomponent.Builder get() {
            return new NewsListFragmentSubcomponentBuilder();
          }
        };
    this.calendarFragmentProvider =
        new Provider<CalendarFragmentModule.CalendarFragmentSubcomponent.Builder>() {
          @Override
          public CalendarFragmentModule.CalendarFragmentSubcomponent.Builder get() {
            return new CalendarFragmentSubcomponentBuilder();
          }
        };

    // Application-wide bindings; scoped ones are wrapped in DoubleCheck.
    this.application = builder.application;
    // InstanceFactory returns the same object on every get, so no DoubleCheck wrapping is needed
    // here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Must come before cacheProvider, which takes this provider as an argument. The AppDataManager
    // also receives this factory directly rather than the cache built from it.
    this.cacheFactoryProvider =
        DoubleCheck.provider(
            CacheFactoryFactory.create(
                builder.appModule, applicationProvider));
    // Built from cacheFactoryProvider, so that field has to be assigned on the line above first.
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(builder.appModule, cacheFactoryProvider));
    // The base URL is computed once from AppModule and then reused by the HTTP client factory.
    this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create(builder.appModule));
    // The raw cast passes applicationProvider without a generic type check. The unwrapped factory
    // is kept in a field, then wrapped on the next line.
    this.storageDirsFactory = AppStorageDirsFactory.create((Provider)applicationProvider);
    // First get() creates the directories object; every later get() returns that same object.
    this.storageDirsProvider = DoubleCheck.provider((Provider) storageDirsFactory);
    // Same raw-cast pattern as the storage directories. It must come before the device info
    // factory, which receives preferencesProvider.
    this.preferencesFactory = DefaultPreferencesFactory.create((Provider)applicationProvider);
    this.preferencesProvider = DoubleCheck.provider(preferencesFactory);
    // DeviceInfo takes the preferences binding, so preferencesProvider must be assigned first.
    this.deviceInfoFactory =
        DeviceInfoFactory.create((Provider)applicationProvider, preferencesProvider);
    // ParamsSource comes from DeviceInfoFactory. Its first get() can also pull the preferences and
    // the Application through the providers it was given.
    this.paramsSourceProvider = DoubleCheck.provider(deviceInfoFactory);
    // Network status depends only on the Application, but it must exist before httpConfigFactory
    // and the AppDataManager wiring below.
    this.networkClientFactory = NetworkClientFactory.create((Provider)applicationProvider);
    this.networkStatusProvider = DoubleCheck.provider((Provider) networkClientFactory);
    // Takes three scoped providers. The resulting network config therefore uses the same storage
    // directories, params source and network status as every other binding.
    this.httpConfigFactory =
        HttpConfigFactory.create(
            storageDirsProvider, paramsSourceProvider, networkStatusProvider);
    // Scoped network config, which httpClientFactory receives next.
    this.networkConfigProvider = DoubleCheck.provider(httpConfigFactory);
    // Must be assigned before httpClientFactory and the RxCache, since both take this provider.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));
    // baseUrlProvider, networkConfigProvider and gsonProvider must all be assigned before this line.
    this.httpClientFactory =
        HttpClientFactory.create(
                baseUrlProvider, networkConfigProvider, gsonProvider);
    // First get() builds the ApiManager through HttpClientFactory. That in turn can pull the base
    // URL, the network config (with its directories, params and status) and Gson from their scoped
    // providers.
    this.apiManagerProvider = DoubleCheck.provider((Provider) httpClientFactory);
    // Shares storageDirsProvider and gsonProvider with the HTTP client, so both receive the same storage dirs
    // and Gson instance.
    this.rxCacheProvider =
        DoubleCheck.provider(
            RxCacheFactory.create(
                builder.appModule, storageDirsProvider, gsonProvider));
    // Scoped executor that feeds the response transformer and the request composer below.
    this.taskExecutorProvider = DoubleCheck.provider(FastCatExecutorFactory.create());
    // Scoped main-thread executor, also handed to both the response transformer and the request
    // composer.
    this.schedulerExecutorProvider = DoubleCheck.provider(MainThreadExecutorFactory.create());
    // Scoped error handler, handed to the response transformer and the request composer.
    this.errorHandlerProvider = DoubleCheck.provider(DefaultErrorHandlerFactory.getInstance());
    // This and requestComposerProvider receive the same three executor providers. Since each is wrapped
    // in DoubleCheck, both bindings share one FastCatExecutor, one MainThreadExecutor and one
    // DefaultErrorHandler.
    this.responseTransformerProvider =
        DoubleCheck.provider(
            ResponseTransformerFactory.create(
                builder.appModule, taskExecutorProvider,
                schedulerExecutorProvider,
                errorHandlerProvider));
    // Central data access used by every repository, every UpdateCheckModule and every
    // ChannelSource. It takes seven providers, so all of them must already be assigned. For
    // example, the first Home presenter get() reaches homeModelProvider, then this provider. That
    // builds the AppDataManager once, and later screens reuse it.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            ServiceProviderFactory.create(
                apiManagerProvider,
                rxCacheProvider,
                preferencesProvider,
                applicationProvider,
                cacheFactoryProvider,
                networkStatusProvider,
                responseTransformerProvider));
    // Must follow responseTransformerProvider, which it takes as its last dependency.
    this.requestComposerProvider =
        DoubleCheck.provider(
            RequestComposerFactory.create(
                builder.appModule, taskExecutorProvider,
                schedulerExecutorProvider,
                errorHandlerProvider,
                responseTransformerProvider));
    // Both this and toastMessengerProvider depend on requestComposerProvider, so they must stay after
    // it.
    this.coreComponentProvider =
        DoubleCheck.provider(SessionHolderFactory.create(requestComposerProvider, preferencesProvider));
    // Every activity and fragment injection in this class fetches this messenger. Its first get()
    // can also build the request composer and, through it, the shared executors and the response
    // transformer.
    this.toastMessengerProvider =
        DoubleCheck.provider(ToastMessengerFactory.create(applicationProvider, requestComposerProvider));
    // Scoped CalendarData taken from AppModule alone. Nothing else in the graph is needed to
    // create it.
    this.calendarDataProvider = DoubleCheck.provider(CalendarDataFactory.create(builder.appModule));
  }

  /**
   * Fills AppApplication's five dispatching injectors through AppApplicationInjections, then calls
   * markInjected last, after every setter has run. Each injector getter builds a new map and a new
   * DispatchingAndroidInjector on each call.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    AppApplicationInjections.setDispatchingActivityInjector(instance, activityInjector());
    AppApplicationInjections.setDispatchingFragmentInjector(instance, fragmentInjector());
    AppApplicationInjections.setBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    AppApplicationInjections.setServiceInjector(instance, serviceInjector());
    AppApplicationInjections.setContentProviderInjector(instance, contentProviderInjector());
    AppApplicationInjections.markInjected(instance);
    return instance;
  }

  /**
   * Seven activity classes mapped to their builder providers; the 7 passed to newMapBuilder is the
   * expected size. The raw casts are needed because a Provider of a concrete subcomponent Builder
   * is not a Provider of AndroidInjector.Factory in Java generics. A new activity needs an entry
   * here, or injecting it fails.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectors() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(7)
        .put(LoadingActivity.class, (Provider) loadingActivityProvider)
        .put(HomeActivity.class, (Provider) homeActivityProvider)
        .put(HuangliDetailActivity.class, (Provider) huangliDetailActivityProvider)
        .put(AboutUsActivity.class, (Provider) aboutUsActivityProvider)
        .put(UpdateVersionActivity.class, (Provider) updateVersionActivityProvider)
        .put(FindGoodDayResultActivity.class, (Provider) findGoodDayActivityProvider)
        .put(ChannelActivity.class, (Provider) channelActivityProvider)
        .build();
  }

  /**
   * Builds a new map on every call, once per injected application. An activity class missing from
   * activityInjectors() has no factory, and DispatchingAndroidInjector.inject throws
   * IllegalArgumentException for it.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  /**
   * Four fragment classes mapped to their builder providers, using the same raw-cast pattern as
   * activityInjectors. LoadingAdFragment is not in this map; only the LoadingActivity subcomponent
   * registers it.
   */
  private Map<
          Class<? extends Fragment>,
          Provider<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(4)
        .put(SettingFragment.class, (Provider) settingFragmentProvider)
        .put(NewsFragment.class, (Provider) newsFragmentProvider)
        .put(NewsListFragment.class, (Provider) newsListFragmentProvider)
        .put(CalendarFragment.class, (Provider) calendarFragmentProvider)
        .build();
  }

  /**
   * Used by the application and by every subcomponent except LoadingActivity's. Those inner
   * classes declare no fragmentInjector of their own, so their calls resolve to this four-fragment
   * version.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * The map is empty, so injecting any BroadcastReceiver through this injector throws
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * The map is empty, so injecting any Service through this injector throws
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * The map is empty, so injecting any ContentProvider through this injector throws
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * Public entry point of AppInjector; it delegates to injectAppApplication.
   */
  @Override
  public void inject(AppApplication appApplication) {
    injectAppApplication(appApplication);
  }

  /**
   * dagger.android creates a subcomponent by calling seedInstance with the fragment and then
   * build. buildComponent therefore sees a fragment unless build is called directly without
   * seeding.
   */
  private final class CalendarFragmentSubcomponentBuilder
      extends CalendarFragmentModule.CalendarFragmentSubcomponent.Builder {
    private CalendarFragment fragment;

    public CalendarFragmentModule.CalendarFragmentSubcomponent buildComponent() {
      // If seedInstance was skipped, this throws IllegalStateException naming the CalendarFragment
      // class instead of creating a subcomponent with no view.
      if (fragment == null) {
        throw new IllegalStateException(CalendarFragment.class.getCanonicalName() + " must be set");
      }
      return new CalendarFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarFragment fragment) {
      // checkNotNull throws NullPointerException on null, so a seeded fragment is never null when
      // buildComponent runs.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Returns the subcomponent as a raw AndroidInjector, which the dispatching injector then calls
     * inject on.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Follows the same seed-then-build contract as the CalendarFragment builder: seedInstance
   * rejects null, and buildComponent rejects a builder that was never seeded.
   */
  private final class LoadingActivitySubcomponentBuilder
      extends LoadingActivityModule.LoadingActivitySubcomponent.Builder {
    private LoadingActivity activity;

    public LoadingActivityModule.LoadingActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(LoadingActivity.class.getCanonicalName() + " must be set");
      }
      return new LoadingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoadingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance exists per injected LoadingActivity. It is the only activity subcomponent with
   * its own fragment map; that map adds LoadingAdFragment to the four app-level fragments.
   */
  private final class LoadingActivitySubcomponentImpl
      implements LoadingActivityModule.LoadingActivitySubcomponent {
    private Provider<LoadingModule.LoadingFragmentSubcomponent.Builder> 
        loadingFragmentProvider;

    /**
     * This field shadows the outer loadingActivityProvider. Inside this class the name means the
     * seeded activity instance, not the builder provider.
     */
    private Provider<LoadingActivity> loadingActivityProvider;

    private Provider<LoadingContract.LoadingView> loadingViewProvider;

    private Provider<LoadingRepository> loadingRepositoryProvider;

    private Provider<LoadingPresenter> loadingPresenterProvider;

    private LoadingActivitySubcomponentImpl(LoadingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoadingActivitySubcomponentBuilder builder) {
      // Each get() returns a new LoadingAdFragment builder. The builder is an inner class of this
      // subcomponent, so each fragment subcomponent belongs to the activity subcomponent that made
      // it.
      this.loadingFragmentProvider =
          new Provider<LoadingModule.LoadingFragmentSubcomponent.Builder>() {
            @Override
            public LoadingModule.LoadingFragmentSubcomponent.Builder get() {
              return new LoadingFragmentSubcomponentBuilder();
            }
          };
      // Wraps the seeded activity. The builder's checks guarantee it is not null.
      this.loadingActivityProvider = InstanceFactory.create(builder.activity);
      // The activity itself serves as the LoadingView, exposed through a raw cast to the view
      // contract type.
      this.loadingViewProvider = DoubleCheck.provider((Provider) loadingActivityProvider);
      // Scoped to this subcomponent: each LoadingActivity gets a new LoadingRepository, while the
      // appDataManagerProvider it reads stays one instance for the whole application.
      this.loadingRepositoryProvider =
          DoubleCheck.provider(
              LoadingRepositoryFactory.create(
                  DaggerAppComponent.this.appDataManagerProvider));
      // Scoped to this subcomponent, so repeated get() calls while this activity is injected
      // return one presenter. It combines the activity as view, the repository and the shared core
      // component.
      this.loadingPresenterProvider =
          DoubleCheck.provider(
              LoadingPresenterFactory.create(
                  loadingViewProvider,
                  (Provider) loadingRepositoryProvider,
                  DaggerAppComponent.this.coreComponentProvider));
    }

    /**
     * The fragment injector is set first, then the presenter and the toast view. The presenter
     * get() is the first point where the repository and, through it, the app-wide AppDataManager
     * may actually be created.
     */
    private LoadingActivity injectActivity(LoadingActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, loadingPresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      return instance;
    }

    /**
     * Five entries. The four app-level fragment providers resolve to DaggerAppComponent's fields
     * because this class declares none of those names; only loadingFragmentProvider is local.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      return MapBuilder
              .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                  newMapBuilder(5)
              .put(SettingFragment.class, (Provider) settingFragmentProvider)
              .put(NewsFragment.class, (Provider) newsFragmentProvider)
              .put(NewsListFragment.class, (Provider) newsListFragmentProvider)
              .put(CalendarFragment.class, (Provider) calendarFragmentProvider)
              .put(LoadingAdFragment.class, (Provider) loadingFragmentProvider)
              .build();
    }

    /**
     * Shadows the outer fragmentInjector. Calls from this class and from
     * LoadingFragmentSubcomponentImpl use this five-entry version.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }

    @Override
    public void inject(LoadingActivity activity) {
      injectActivity(activity);
    }

    /**
     * Same seed-then-build contract as the other builders. A missing LoadingAdFragment makes
     * buildComponent throw IllegalStateException.
     */
    private final class LoadingFragmentSubcomponentBuilder
        extends LoadingModule.LoadingFragmentSubcomponent.Builder {
      private LoadingAdFragment fragment;

      public LoadingModule.LoadingFragmentSubcomponent buildComponent() {
        if (fragment == null) {
          throw new IllegalStateException(
              LoadingAdFragment.class.getCanonicalName() + " must be set");
        }
        return new LoadingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoadingAdFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector build() {
        return buildComponent();
      }
    }

    /**
     * Creates no providers of its own; everything it injects comes from the enclosing activity
     * subcomponent or the outer component.
     */
    private final class LoadingFragmentSubcomponentImpl
        implements LoadingModule.LoadingFragmentSubcomponent {
      /**
       * The builder is ignored because the seeded fragment is not needed to build any binding
       * here.
       */
      private LoadingFragmentSubcomponentImpl(LoadingFragmentSubcomponentBuilder builder) {}

      /**
       * Sets the message view first, then the fragment injector, then the calendar data. All three
       * are reached from enclosing scopes, not from this subcomponent.
       */
      private LoadingAdFragment injectFragment(LoadingAdFragment instance) {
        BaseRxFragmentInjector.setMessageView(
            instance, DaggerAppComponent.this.toastMessengerProvider.get());
        // Uses the loading activity's injector, which also covers LoadingAdFragment.
        BaseRxFragmentInjector.setFragmentInjector(instance, fragmentInjector());
        // This is the same CalendarData instance that HuangliDetailActivity, CalendarFragment and
        // the Home and Calendar presenters receive, because calendarDataProvider is wrapped in
        // DoubleCheck at application level.
        LoadingAdFragmentInjector.injectCalendarData(instance,
            DaggerAppComponent.this.calendarDataProvider.get());
        return instance;
      }

      @Override
      public void inject(LoadingAdFragment fragment) {
        injectFragment(fragment);
      }
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for HomeActivity.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityModule.HomeActivitySubcomponent.Builder {
    private HomeActivity activity;

    public HomeActivityModule.HomeActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected HomeActivity. It holds the activity as view, a private
   * UpdateCheckModule, the home repository and the presenter, all scoped here.
   */
  private final class HomeActivitySubcomponentImpl
      implements HomeActivityModule.HomeActivitySubcomponent {
    /**
     * Shadows the outer field of the same name. Inside this class it is the seeded activity's
     * provider.
     */
    private Provider<HomeActivity> homeActivityProvider;

    private Provider<HomeContract.HomeView> homeViewProvider;

    private UpdateAppModuleFactory updateCheckModule;

    private Provider<UpdateCheckModule> updateCheckModuleProvider;

    private HomeRepositoryFactory homeModel;

    private Provider<HomeContract.HomeModel> homeModelProvider;

    private HomePresenterFactory homePresenter;

    private Provider<HomeContract.HomePresenterContract> homePresenterProvider;

    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // The seeded HomeActivity is wrapped, then exposed as HomeView on the next line through a
      // raw cast.
      this.homeActivityProvider = InstanceFactory.create(builder.activity);
      this.homeViewProvider = DoubleCheck.provider((Provider) homeActivityProvider);
      // Built per subcomponent. Home, AboutUs and Setting each create their own UpdateCheckModule,
      // so anything it holds is not shared between those screens. Only appDataManagerProvider underneath
      // it is shared.
      this.updateCheckModule =
          UpdateAppModuleFactory.create(
              DaggerAppComponent.this.appDataManagerProvider);
      // Scoping makes the repository below get the same UpdateCheckModule on every get while this
      // activity is injected.
      this.updateCheckModuleProvider = DoubleCheck.provider(updateCheckModule);
      // Built from the shared AppDataManager and this subcomponent's UpdateCheckModule, so both
      // providers must already be assigned.
      this.homeModel =
          HomeRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, (Provider)updateCheckModuleProvider);
      this.homeModelProvider = DoubleCheck.provider(homeModel);
      // The only activity presenter here that also receives calendarDataProvider; the calendar
      // presenter does the same for fragments.
      this.homePresenter =
          HomePresenterFactory.create(
              homeViewProvider,
              homeModelProvider,
              DaggerAppComponent.this.coreComponentProvider,
            DaggerAppComponent.this.calendarDataProvider);
      // Scoped presenter. injectActivity's single get() creates it together with the home
      // repository chain.
      this.homePresenterProvider = DoubleCheck.provider(homePresenter);
    }

    /**
     * fragmentInjector resolves to the outer four-fragment version, because this class defines
     * none.
     */
    private HomeActivity injectActivity(HomeActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, homePresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for UpdateVersionActivity.
   */
  private final class UpdateVersionActivitySubcomponentBuilder
      extends UpdateVersionActivityModule.UpdateVersionActivitySubcomponent.Builder {
    private UpdateVersionActivity activity;

    public UpdateVersionActivityModule.UpdateVersionActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            UpdateVersionActivity.class.getCanonicalName() + " must be set");
      }
      return new UpdateVersionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateVersionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected UpdateVersionActivity. It holds the activity as view, the update
   * repository and the presenter, all scoped here.
   */
  private final class UpdateVersionActivitySubcomponentImpl
      implements UpdateVersionActivityModule.UpdateVersionActivitySubcomponent {
    private Provider<UpdateVersionActivity> updateVersionActivityProvider;

    private Provider<UpdateVersionContract.UpdateVersionView> updateVersionViewProvider;

    private UpdateVersionRepositoryFactory updateVersionRepositoryFactory;

    private Provider<UpdateVersionContract.Repository> updateVersionRepositoryProvider;

    private UpdateVersionPresenterFactory updatePresenterFactory;

    private Provider<UpdateVersionContract.Presenter> updatePresenterProvider;

    private UpdateVersionActivitySubcomponentImpl(UpdateVersionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateVersionActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity. The view provider on the next line exposes it as
      // UpdateVersionView.
      this.updateVersionActivityProvider = InstanceFactory.create(builder.activity);
      this.updateVersionViewProvider = DoubleCheck.provider((Provider) updateVersionActivityProvider);
      // The only repository here that also takes storageDirsProvider. It therefore sees the same
      // directories object as the HTTP config and the RxCache.
      this.updateVersionRepositoryFactory =
          UpdateVersionRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, DaggerAppComponent.this.storageDirsProvider);
      this.updateVersionRepositoryProvider = DoubleCheck.provider(updateVersionRepositoryFactory);
      // Three providers: the view, this subcomponent's repository and the shared core component.
      this.updatePresenterFactory =
          UpdateVersionPresenterFactory.create(
              updateVersionViewProvider,
              updateVersionRepositoryProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.updatePresenterProvider = DoubleCheck.provider(updatePresenterFactory);
    }

    /**
     * Same order as the other activities: fragment injector, presenter, toast view. The presenter
     * get() builds the repository on first use.
     */
    private UpdateVersionActivity injectActivity(UpdateVersionActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, updatePresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateVersionActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for HuangliDetailActivity.
   */
  private final class HuangliDetailActivitySubcomponentBuilder
      extends HuangliDetailActivityModule.HuangliDetailActivitySubcomponent.Builder {
    private HuangliDetailActivity activity;

    public HuangliDetailActivityModule.HuangliDetailActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            HuangliDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new HuangliDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HuangliDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected HuangliDetailActivity. Its repository depends only on the shared
   * AppDataManager.
   */
  private final class HuangliDetailActivitySubcomponentImpl
      implements HuangliDetailActivityModule.HuangliDetailActivitySubcomponent {
    private Provider<HuangliDetailActivity> huangliDetailActivityProvider;

    private Provider<HuangliContract.HuangliView> huangliViewProvider;

    private HuangliRepositoryFactory huangliDetailModel;

    private Provider<HuangliContract.HuangliDataSource> huangliDetailModelProvider;

    private HuangliPresenterFactory huangliDetailPresenter;

    private Provider<HuangliContract.HuangliPresenter> huangliDetailPresenterProvider;

    private HuangliDetailActivitySubcomponentImpl(HuangliDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HuangliDetailActivitySubcomponentBuilder builder) {
      this.huangliDetailActivityProvider = InstanceFactory.create(builder.activity);
      this.huangliViewProvider = DoubleCheck.provider((Provider) huangliDetailActivityProvider);
      // Raw casts below adapt this factory's provider types to the repository and presenter
      // contract types.
      this.huangliDetailModel =
          HuangliRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider);
      this.huangliDetailModelProvider = DoubleCheck.provider((Provider) huangliDetailModel);
      // Presenter from the view, the scoped repository and the shared core component.
      this.huangliDetailPresenter =
          HuangliPresenterFactory.create(
              huangliViewProvider,
              (Provider) huangliDetailModelProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.huangliDetailPresenterProvider = DoubleCheck.provider((Provider) huangliDetailPresenter);
    }

    /**
     * After the three base injections, it also hands the activity the shared CalendarData.
     */
    private HuangliDetailActivity injectActivity(HuangliDetailActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, huangliDetailPresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      // Reads the app-scoped CalendarData, so this activity gets the same instance as
      // CalendarFragment and LoadingAdFragment.
      HuangliDetailActivityInjector.inject(instance,
          DaggerAppComponent.this.calendarDataProvider.get());
      return instance;
    }

    @Override
    public void inject(HuangliDetailActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for AboutUsActivity.
   */
  private final class AboutUsActivitySubcomponentBuilder
      extends AboutUsActivityModule.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity activity;

    public AboutUsActivityModule.AboutUsActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected AboutUsActivity. Like Home and Setting, it builds its own
   * UpdateCheckModule.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements AboutUsActivityModule.AboutUsActivitySubcomponent {
    private Provider<AboutUsActivity> aboutUsActivityProvider;

    private Provider<SettingContract.AboutUsView> aboutUsViewProvider;

    private UpdateAppModuleFactory updateCheckModule;

    private Provider<UpdateCheckModule> updateCheckModuleProvider;

    private AboutUsRepositoryFactory aboutUsModel;

    private Provider<SettingContract.AboutUsModel> aboutUsModelProvider;

    private AboutUsPresenterFactory aboutUsPresenter;

    private Provider<SettingContract.AboutUsPresenterContract> aboutUsPresenterProvider;

    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutUsActivitySubcomponentBuilder builder) {
      this.aboutUsActivityProvider = InstanceFactory.create(builder.activity);
      this.aboutUsViewProvider = DoubleCheck.provider((Provider) aboutUsActivityProvider);
      // A separate UpdateCheckModule from the one Home or Setting creates; only the AppDataManager
      // underneath is shared.
      this.updateCheckModule =
          UpdateAppModuleFactory.create(
              DaggerAppComponent.this.appDataManagerProvider);
      this.updateCheckModuleProvider = DoubleCheck.provider(updateCheckModule);
      // Built from the AppDataManager and this subcomponent's scoped UpdateCheckModule.
      this.aboutUsModel =
          AboutUsRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, (Provider)updateCheckModuleProvider);
      this.aboutUsModelProvider = DoubleCheck.provider((Provider) aboutUsModel);
      // Presenter from the view, the scoped repository and the shared core component.
      this.aboutUsPresenter =
          AboutUsPresenterFactory.create(
              aboutUsViewProvider,
              (Provider) aboutUsModelProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.aboutUsPresenterProvider = DoubleCheck.provider((Provider) aboutUsPresenter);
    }

    /**
     * Besides the three base injections, it passes the outer component's Application object
     * directly.
     */
    private AboutUsActivity injectActivity(AboutUsActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, aboutUsPresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      // Uses the plain application field rather than a provider; the value is the same object
      // applicationProvider returns.
      AboutUsActivityInjector.injectApplication(instance, DaggerAppComponent.this.application);
      return instance;
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for FindGoodDayResultActivity.
   */
  private final class FindGoodDayActivitySubcomponentBuilder
      extends FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent.Builder {
    private FindGoodDayResultActivity activity;

    public FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            FindGoodDayResultActivity.class.getCanonicalName() + " must be set");
      }
      return new FindGoodDayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FindGoodDayResultActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected FindGoodDayResultActivity. Its repository is the only one that
   * receives calendarDataProvider.
   */
  private final class FindGoodDayActivitySubcomponentImpl
      implements FindGoodDayResultActivityModule.FindGoodDayResultActivitySubcomponent {
    private Provider<FindGoodDayResultActivity> findGoodDayActivityProvider;

    private Provider<GoodDayContract.GoodDayView> findGoodDayViewProvider;

    private FindGoodDayResultRepositoryFactory huangliModel;

    private Provider<GoodDayContract.GoodDayDataSource> huangliModelProvider;

    private FindGoodDayResultPresenterFactory huangliPresenter;

    private Provider<GoodDayContract.GoodDayPresenter> huangliPresenterProvider;

    private FindGoodDayActivitySubcomponentImpl(FindGoodDayActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindGoodDayActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity. The next line exposes it as GoodDayView through a raw cast.
      this.findGoodDayActivityProvider = InstanceFactory.create(builder.activity);
      this.findGoodDayViewProvider = DoubleCheck.provider((Provider) findGoodDayActivityProvider);
      // Besides appDataManagerProvider, this repository takes the shared CalendarData provider, so it
      // sees the same instance as the detail and calendar screens.
      this.huangliModel =
          FindGoodDayResultRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, DaggerAppComponent.this.calendarDataProvider);
      this.huangliModelProvider = DoubleCheck.provider((Provider) huangliModel);
      // Presenter from the view, the scoped repository and the shared core component.
      this.huangliPresenter =
          FindGoodDayResultPresenterFactory.create(
              findGoodDayViewProvider,
              (Provider) huangliModelProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.huangliPresenterProvider = DoubleCheck.provider((Provider) huangliPresenter);
    }

    /**
     * Injects only the fragment injector, the presenter and the toast view. CalendarData reaches
     * this screen through its repository.
     */
    private FindGoodDayResultActivity injectActivity(FindGoodDayResultActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, huangliPresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      return instance;
    }

    @Override
    public void inject(FindGoodDayResultActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for ChannelActivity.
   */
  private final class ChannelActivitySubcomponentBuilder
      extends ChannelActivityModule.ChannelActivitySubcomponent.Builder {
    private ChannelActivity activity;

    public ChannelActivityModule.ChannelActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(ChannelActivity.class.getCanonicalName() + " must be set");
      }
      return new ChannelActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChannelActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected ChannelActivity. It builds its own ChannelSource, its repository and
   * a presenter that also takes Gson.
   */
  private final class ChannelActivitySubcomponentImpl
      implements ChannelActivityModule.ChannelActivitySubcomponent {
    private Provider<ChannelActivity> channelActivityProvider;

    private Provider<ChannelContract.ChannelView> channelViewProvider;

    private ChannelModule_Factory newsModule;

    private Provider<ChannelSource> newsModuleProvider;

    private ChannelRepository_Factory channelRepositoryFactory;

    private Provider<ChannelContract.ChannelModel> channelRepositoryProvider;

    private ChannelPresenter_Factory channelPresenter;

    private Provider<ChannelContract.ChannelPresenterContract> channelPresenterProvider;

    private ChannelActivitySubcomponentImpl(ChannelActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChannelActivitySubcomponentBuilder builder) {
      this.channelActivityProvider = InstanceFactory.create(builder.activity);
      this.channelViewProvider = DoubleCheck.provider((Provider) channelActivityProvider);
      // A new ChannelSource per Channel subcomponent. News and Calendar each create another, while
      // Gson and the AppDataManager stay shared.
      this.newsModule =
          ChannelModule_Factory.create(
              DaggerAppComponent.this.appDataManagerProvider, DaggerAppComponent.this.gsonProvider);
      this.newsModuleProvider = DoubleCheck.provider(newsModule);
      // The repository takes this subcomponent's scoped ChannelSource, so that provider must be
      // assigned above.
      this.channelRepositoryFactory =
          ChannelRepository_Factory.create(
              DaggerAppComponent.this.appDataManagerProvider, newsModuleProvider);
      this.channelRepositoryProvider = DoubleCheck.provider((Provider) channelRepositoryFactory);
      // The only presenter that receives gsonProvider, in addition to the view, repository and
      // core component.
      this.channelPresenter =
          ChannelPresenter_Factory.create(
              channelViewProvider,
              channelRepositoryProvider,
              DaggerAppComponent.this.coreComponentProvider,
              DaggerAppComponent.this.gsonProvider);
      this.channelPresenterProvider = DoubleCheck.provider(channelPresenter);
    }

    /**
     * Same three injections as the other activities. The presenter get() builds the ChannelSource
     * and repository on first use.
     */
    private ChannelActivity injectActivity(ChannelActivity instance) {
      BaseMvpInjector.setFragmentInjector(instance, fragmentInjector());
      BaseMvpInjector.setPresenter(instance, channelPresenterProvider.get());
      BaseMvpInjector.setToastView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChannelActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for SettingFragment.
   */
  private final class SettingFragmentSubcomponentBuilder
      extends SettingFragmentModule.SettingFragmentSubcomponent.Builder {
    private SettingFragment fragment;

    public SettingFragmentModule.SettingFragmentSubcomponent buildComponent() {
      if (fragment == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected SettingFragment. Like Home and AboutUs, it builds a private
   * UpdateCheckModule.
   */
  private final class SettingFragmentSubcomponentImpl
      implements SettingFragmentModule.SettingFragmentSubcomponent {
    /**
     * Shadows the outer builder provider field. Here it wraps the seeded SettingFragment.
     */
    private Provider<SettingFragment> settingFragmentProvider;

    private Provider<SettingContract.SettingView> settingViewProvider;

    private UpdateAppModuleFactory updateCheckModule;

    private Provider<UpdateCheckModule> updateCheckModuleProvider;

    private SettingRepositoryFactory settingModel;

    private Provider<SettingContract.SettingModel> settingModelProvider;

    private SettingPresenterFactory settingPresenter;

    private Provider<SettingContract.SettingPresenterContract> settingPresenterProvider;

    private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingFragmentSubcomponentBuilder builder) {
      this.settingFragmentProvider = InstanceFactory.create(builder.fragment);
      this.settingViewProvider = DoubleCheck.provider((Provider) settingFragmentProvider);
      // Another UpdateCheckModule, separate from the Home and AboutUs ones.
      this.updateCheckModule =
          UpdateAppModuleFactory.create(
              DaggerAppComponent.this.appDataManagerProvider);
      this.updateCheckModuleProvider = DoubleCheck.provider(updateCheckModule);
      // Built from the AppDataManager and this subcomponent's scoped UpdateCheckModule.
      this.settingModel =
          SettingRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, (Provider)updateCheckModuleProvider);
      this.settingModelProvider = DoubleCheck.provider((Provider) settingModel);
      // Presenter from the fragment as view, the scoped repository and the shared core component.
      this.settingPresenter =
          SettingPresenterFactory.create(
              settingViewProvider,
              (Provider) settingModelProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.settingPresenterProvider = DoubleCheck.provider((Provider) settingPresenter);
    }

    /**
     * Fragments follow a different order from activities: message view first, then fragment
     * injector, then the presenter through a fragment-specific injector.
     */
    private SettingFragment injectFragment(SettingFragment instance) {
      BaseRxFragmentInjector.setMessageView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      // Resolves to the outer four-fragment injector, because this class declares no
      // fragmentInjector.
      BaseRxFragmentInjector.setFragmentInjector(instance, fragmentInjector());
      SettingFragmentInjector.injectPresenter(instance, settingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for NewsListFragment.
   */
  private final class NewsListFragmentSubcomponentBuilder
      extends NewsListFragmentModule.NewsListFragmentSubcomponent.Builder {
    private NewsListFragment fragment;

    public NewsListFragmentModule.NewsListFragmentSubcomponent buildComponent() {
      if (fragment == null) {
        throw new IllegalStateException(NewsListFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected NewsListFragment. Its repository depends only on the shared
   * AppDataManager.
   */
  private final class NewsListFragmentSubcomponentImpl
      implements NewsListFragmentModule.NewsListFragmentSubcomponent {
    private Provider<NewsListFragment> newsListFragmentProvider;

    private Provider<NewsContract.NewsListView> newsListViewProvider;

    private NewsListRepository_Factory newsListRepositoryFactory;

    private Provider<NewsContract.NewsListModel> newsListRepositoryProvider;

    private NewsListPresenter_Factory newsListPresenter;

    private Provider<NewsContract.NewsListPresenterContract> newsListPresenterProvider;

    private NewsListFragmentSubcomponentImpl(NewsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsListFragmentSubcomponentBuilder builder) {
      this.newsListFragmentProvider = InstanceFactory.create(builder.fragment);
      this.newsListViewProvider = DoubleCheck.provider((Provider) newsListFragmentProvider);
      // Unlike News and Calendar, this repository takes no ChannelSource.
      this.newsListRepositoryFactory =
          NewsListRepository_Factory.create(DaggerAppComponent.this.appDataManagerProvider);
      this.newsListRepositoryProvider = DoubleCheck.provider((Provider) newsListRepositoryFactory);
      // Presenter from the fragment as view, the scoped repository and the shared core component.
      this.newsListPresenter =
          NewsListPresenter_Factory.create(
              newsListViewProvider,
              newsListRepositoryProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.newsListPresenterProvider = DoubleCheck.provider(newsListPresenter);
    }

    /**
     * Same fragment order: message view, outer fragment injector, then the presenter through
     * NewsListFragmentPresenterBinder.
     */
    private NewsListFragment injectFragment(NewsListFragment instance) {
      BaseRxFragmentInjector.setMessageView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      BaseRxFragmentInjector.setFragmentInjector(instance, fragmentInjector());
      NewsListFragmentPresenterBinder.injectPresenter(instance, newsListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Same seed-then-build contract. An unseeded builder makes buildComponent throw
   * IllegalStateException for NewsFragment.
   */
  private final class NewsFragmentSubcomponentBuilder
      extends NewsFragmentModule.NewsFragmentSubcomponent.Builder {
    private NewsFragment fragment;

    public NewsFragmentModule.NewsFragmentSubcomponent buildComponent() {
      if (fragment == null) {
        throw new IllegalStateException(NewsFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * One instance per injected NewsFragment. It builds its own ChannelSource for its repository.
   */
  private final class NewsFragmentSubcomponentImpl
      implements NewsFragmentModule.NewsFragmentSubcomponent {
    private Provider<NewsFragment> newsFragmentProvider;

    private Provider<NewsContract.NewsView> newsViewProvider;

    private ChannelModule_Factory newsModule;

    private Provider<ChannelSource> newsModuleProvider;

    private NewsRepository_Factory newsRepositoryFactory;

    private Provider<NewsContract.NewsModel> newsRepositoryProvider;

    private NewsPresenter_Factory newsPresenter;

    private Provider<NewsContract.NewsPresenterContract> newsPresenterProvider;

    private NewsFragmentSubcomponentImpl(NewsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsFragmentSubcomponentBuilder builder) {
      this.newsFragmentProvider = InstanceFactory.create(builder.fragment);
      this.newsViewProvider = DoubleCheck.provider((Provider) newsFragmentProvider);
      // A separate ChannelSource from the Channel and Calendar subcomponents, built from the
      // shared AppDataManager and Gson.
      this.newsModule =
          ChannelModule_Factory.create(
              DaggerAppComponent.this.appDataManagerProvider, DaggerAppComponent.this.gsonProvider);
      this.newsModuleProvider = DoubleCheck.provider(newsModule);
      // Takes the scoped ChannelSource, so newsModuleProvider must be assigned first.
      this.newsRepositoryFactory =
          NewsRepository_Factory.create(DaggerAppComponent.this.appDataManagerProvider, newsModuleProvider);
      this.newsRepositoryProvider = DoubleCheck.provider((Provider) newsRepositoryFactory);
      // Presenter from the fragment as view, the scoped repository and the shared core component.
      this.newsPresenter =
          NewsPresenter_Factory.create(
              newsViewProvider,
              newsRepositoryProvider,
              DaggerAppComponent.this.coreComponentProvider);
      this.newsPresenterProvider = DoubleCheck.provider(newsPresenter);
    }

    /**
     * Same fragment order: message view, outer fragment injector, then the presenter through
     * NewsFragmentPresenterBinder.
     */
    private NewsFragment injectFragment(NewsFragment instance) {
      BaseRxFragmentInjector.setMessageView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      BaseRxFragmentInjector.setFragmentInjector(instance, fragmentInjector());
      NewsFragmentPresenterBinder.injectPresenter(instance, newsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * One instance per injected CalendarFragment. It builds its own ChannelSource and a presenter
   * that also receives the shared CalendarData.
   */
  private final class CalendarFragmentSubcomponentImpl
      implements CalendarFragmentModule.CalendarFragmentSubcomponent {
    private Provider<CalendarFragment> calendarFragmentProvider;

    private Provider<CalendarContract.CalendarPageView> calendarViewProvider;

    private ChannelModule_Factory newsModule;

    private Provider<ChannelSource> newsModuleProvider;

    private CalendarRepositoryFactory calendarModel;

    private Provider<CalendarContract.CalendarModel> calendarModelProvider;

    private CalendarPresenterFactory calendarPresenter;

    private Provider<CalendarContract.CalendarPresenterContract> calendarPresenterProvider;

    private CalendarFragmentSubcomponentImpl(CalendarFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CalendarFragmentSubcomponentBuilder builder) {
      this.calendarFragmentProvider = InstanceFactory.create(builder.fragment);
      this.calendarViewProvider = DoubleCheck.provider((Provider) calendarFragmentProvider);
      // A separate ChannelSource for this fragment, built from the shared AppDataManager and Gson.
      this.newsModule =
          ChannelModule_Factory.create(
              DaggerAppComponent.this.appDataManagerProvider, DaggerAppComponent.this.gsonProvider);
      this.newsModuleProvider = DoubleCheck.provider(newsModule);
      // Takes the scoped ChannelSource through a raw cast to match the repository factory's
      // parameter type.
      this.calendarModel =
          CalendarRepositoryFactory.create(
              DaggerAppComponent.this.appDataManagerProvider, (Provider) newsModuleProvider);
      this.calendarModelProvider = DoubleCheck.provider(calendarModel);
      // Four providers, with calendarDataProvider last, so the presenter and the fragment share
      // one CalendarData.
      this.calendarPresenter =
          CalendarPresenterFactory.create(
              calendarViewProvider,
              (Provider) calendarModelProvider,
              DaggerAppComponent.this.coreComponentProvider,
              DaggerAppComponent.this.calendarDataProvider);
      this.calendarPresenterProvider = DoubleCheck.provider(calendarPresenter);
    }

    /**
     * Sets the message view and the outer fragment injector first, then the presenter and the
     * CalendarData.
     */
    private CalendarFragment injectFragment(CalendarFragment instance) {
      BaseRxFragmentInjector.setMessageView(
          instance, DaggerAppComponent.this.toastMessengerProvider.get());
      BaseRxFragmentInjector.setFragmentInjector(instance, fragmentInjector());
      // The presenter reaches this fragment through injectPresenter. Later get() calls in this
      // subcomponent return the same presenter instance.
      CalendarFragmentInjector.injectPresenter(instance, calendarPresenterProvider.get());
      // Hands the fragment the same app-scoped CalendarData that its presenter receives.
      CalendarFragmentInjector.injectAlmanacSource(instance,
          DaggerAppComponent.this.calendarDataProvider.get());
      return instance;
    }

    @Override
    public void inject(CalendarFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Collects the only inputs a component needs. No method of this builder sets appModule, so build
   * always creates it.
   */
  private static final class Builder implements AppInjector.Builder {
    /**
     * Left null until build, which fills it with a new AppModule.
     */
    private AppModule appModule;

    private Application application;

    /**
     * Part of AppInjector.Builder. It delegates to seedApplication, so the same null check
     * applies.
     */
    @Override
    public AppInjector.Builder application(Application application) {
      return seedApplication(application);
    }

    /**
     * Checks the inputs and creates the component. Calling it twice creates two components with
     * separate scoped objects but the same AppModule instance.
     */
    @Override
    public AppInjector build() {
      // The module has a default constructor, so it is created when not supplied.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Without an Application, build throws IllegalStateException naming the Application class
      // instead of creating a component.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so calls can be chained. A null argument throws NullPointerException
     * from checkNotNull, so application is never set to null here.
     */
    public Builder seedApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
