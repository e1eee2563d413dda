package com.qm.calendar.app.c;

import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.rx.ResponseTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ResponseTransformer that RequestComposerFactory also takes as an input.
 */
public final class ResponseTransformerFactory implements Factory {
  private final AppModule module;

  private final Provider<TaskExecutor> remoteDataSourceProvider;

  private final Provider<SchedulerExecutor> localDataSourceProvider;

  private final Provider<ErrorHandler> networkProvider;

  public ResponseTransformerFactory(
      AppModule module,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ResponseTransformer get() {
    // Each get() resolves the three providers and builds a new ResponseTransformer, with no
    // caching here.
    return provideResponseTransformer(
        module, remoteDataSourceProvider, localDataSourceProvider, networkProvider);
  }

  public static ResponseTransformer provideResponseTransformer(
      AppModule instance,
      TaskExecutor remoteDataSource,
      SchedulerExecutor localDataSource,
      ErrorHandler network) {
    // A null from provideResponseTransformer throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideResponseTransformer(remoteDataSource, localDataSource, network), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResponseTransformer provideResponseTransformer(
      AppModule instance,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider) {
    // Resolution order is task executor, scheduler executor, then error handler. An exception from
    // any provider stops before the module runs.
    return provideResponseTransformer(
        instance, remoteDataSourceProvider.get(), localDataSourceProvider.get(), networkProvider.get());
  }

  public static ResponseTransformerFactory create(
      AppModule module,
      Provider<TaskExecutor> remoteDataSourceProvider,
      Provider<SchedulerExecutor> localDataSourceProvider,
      Provider<ErrorHandler> networkProvider) {
    return new ResponseTransformerFactory(
        module, remoteDataSourceProvider, localDataSourceProvider, networkProvider);
  }
}
