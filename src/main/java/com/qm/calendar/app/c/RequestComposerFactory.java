/*
 * Dagger factory for RequestComposer. get passes the four stored providers to a static overload,
 * which resolves them and calls the instance overload. That overload asks
 * AppModule.provideRequestComposer for a new composer and throws NullPointerException if it gets
 * null. The static overloads let code that already holds resolved objects skip the providers.
 */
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

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerExecutor> schedulerExecutorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResponseTransformer> responseTransformerProvider;

  public RequestComposerFactory(
      AppModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResponseTransformer> responseTransformerProvider) {
    this.module = module;
    this.taskExecutorProvider = taskExecutorProvider;
    this.schedulerExecutorProvider = schedulerExecutorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.responseTransformerProvider = responseTransformerProvider;
  }

  @Override
  public RequestComposer get() {
    // Because the fields are Providers, this picks the Provider-typed overload, and nothing is
    // resolved until that overload runs.
    return provideRequestComposer(
        module,
        taskExecutorProvider,
        schedulerExecutorProvider,
        errorHandlerProvider,
        responseTransformerProvider);
  }

  public static RequestComposer provideRequestComposer(
      AppModule instance,
      TaskExecutor taskExecutor,
      SchedulerExecutor schedulerExecutor,
      ErrorHandler errorHandler,
      ResponseTransformer responseTransformer) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; as written it always constructs a new composer.
    return Preconditions.checkNotNull(instance.provideRequestComposer(taskExecutor, schedulerExecutor, errorHandler, responseTransformer), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestComposer provideRequestComposer(
      AppModule instance,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResponseTransformer> responseTransformerProvider) {
    // Java evaluates these arguments left to right, so the task executor is resolved first and the
    // response transformer last. If one provider throws, the providers after it are not called.
    return provideRequestComposer(
        instance,
        taskExecutorProvider.get(),
        schedulerExecutorProvider.get(),
        errorHandlerProvider.get(),
        responseTransformerProvider.get());
  }

  public static RequestComposerFactory create(
      AppModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResponseTransformer> responseTransformerProvider) {
    // Equivalent to calling the constructor; it adds no caching or scoping of its own.
    return new RequestComposerFactory(
        module,
        taskExecutorProvider,
        schedulerExecutorProvider,
        errorHandlerProvider,
        responseTransformerProvider);
  }
}
