package com.qm.calendar.app.c;

import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.rx.RequestComposer;
import com.qm.calendar.core.rx.ResponseTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RequestComposer. The provider fields keep the same order as the provideRequestComposer
 * parameters, and callers must pass them in that order.
 */
public final class RequestComposerFactory implements Factory {
  private final AppModule module;

  private final Provider<TaskExecutor> remoteDataSourceProvider;

  private final Provider<SchedulerExecutor> localDataSourceProvider;

  private final Provider<ErrorHandler> networkProvider;

  private final Provider<ResponseTransformer> localRepositoryProvider;

  public RequestComposerFactory(
      AppModule module,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider,
      Provider<ResponseTransformer> localRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.networkProvider = networkProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RequestComposer get() {
    // Every get() resolves all four providers and builds a new RequestComposer. It also gets a
    // fresh ResponseTransformer whenever that provider is unscoped.
    return provideRequestComposer(
        module,
        remoteDataSourceProvider,
        localDataSourceProvider,
        networkProvider,
        localRepositoryProvider);
  }

  public static RequestComposer provideRequestComposer(
      AppModule instance,
      TaskExecutor remoteDataSource,
      SchedulerExecutor localDataSource,
      ErrorHandler network,
      ResponseTransformer localRepository) {
    // A null RequestComposer from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRequestComposer(remoteDataSource, localDataSource, network, localRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestComposer provideRequestComposer(
      AppModule instance,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider,
      Provider<ResponseTransformer> localRepositoryProvider) {
    // Providers are resolved in parameter order: task executor, scheduler executor, error handler,
    // then transformer. If any provider throws, the module is never called.
    return provideRequestComposer(
        instance,
        remoteDataSourceProvider.get(),
        localDataSourceProvider.get(),
        networkProvider.get(),
        localRepositoryProvider.get());
  }

  public static RequestComposerFactory create(
      AppModule module,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider,
      Provider<ResponseTransformer> localRepositoryProvider) {
    return new RequestComposerFactory(
        module,
        remoteDataSourceProvider,
        localDataSourceProvider,
        networkProvider,
        localRepositoryProvider);
  }
}
