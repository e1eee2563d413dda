/*
 * Dagger factory for ResponseTransformer, layered like RequestComposerFactory but without a
 * transformer input. get hands the three providers to a static overload, which resolves them and
 * calls the instance overload. That overload null-checks AppModule.provideResponseTransformer, and
 * since that module method always constructs one, every get yields a new transformer.
 */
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

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerExecutor> schedulerExecutorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ResponseTransformerFactory(
      AppModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.taskExecutorProvider = taskExecutorProvider;
    this.schedulerExecutorProvider = schedulerExecutorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResponseTransformer get() {
    // The module and providers are final and set once, so repeated get calls differ only in what
    // the providers return.
    return provideResponseTransformer(
        module, taskExecutorProvider, schedulerExecutorProvider, errorHandlerProvider);
  }

  public static ResponseTransformer provideResponseTransformer(
      AppModule instance,
      TaskExecutor taskExecutor,
      SchedulerExecutor schedulerExecutor,
      ErrorHandler errorHandler) {
    // A null from provideResponseTransformer throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideResponseTransformer(taskExecutor, schedulerExecutor, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResponseTransformer provideResponseTransformer(
      AppModule instance,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Arguments resolve left to right: task executor, then scheduler executor, then error handler.
    // If one provider throws, the providers after it are not called.
    return provideResponseTransformer(
        instance, taskExecutorProvider.get(), schedulerExecutorProvider.get(), errorHandlerProvider.get());
  }

  public static ResponseTransformerFactory create(
      AppModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ResponseTransformerFactory(
        module, taskExecutorProvider, schedulerExecutorProvider, errorHandlerProvider);
  }
}
