/*
 * Turns Retrofit responses into their bodies and runs Completable work with no lifecycle binding.
 * transformer() maps each Response: null gives an AppError with a fixed data-empty code, success
 * gives the body, and failure gives an AppError carrying the error body text, or a fixed
 * data-error code when that text is missing. subscribe() starts the Completable on the
 * TaskExecutor's scheduler and sends any error to ErrorHandler.handleError.
 */
package com.qm.calendar.core.rx;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.logging.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 无生命周期绑定处理,统一处理response
 **/
public class ResponseTransformer {

    private final TaskExecutor taskExecutor;
    private final SchedulerExecutor schedulerExecutor;
    private final ErrorHandler errorHandler;

    public ResponseTransformer(TaskExecutor taskExecutor, SchedulerExecutor schedulerExecutor, ErrorHandler errorHandler) {
        this.taskExecutor = taskExecutor;
        this.schedulerExecutor = schedulerExecutor;
        this.errorHandler = errorHandler;
    }

    /**
     * 成功时返回response的body，失败时记录日志并抛出AppError<br>
     **/
    public <T> ObservableTransformer<Response<T>, T> transformer() {
        return upstream -> {
            return upstream
                    .map(response -> {
                        if (response == null) {
                            AppLogger.getLogger("Http Request").w("request fail data empty");
                            throw new AppError("KM_ERROR_DATA_EMPTY");
                        }
                        // When isSuccessful() is true, body() is passed on as the value; every other path ends
                        // in a thrown AppError.
                        if (response.isSuccessful()) {
                            AppLogger.getLogger("Http Request").w("request Successful --> " + response.raw());
                            // A successful response with no body makes map return null, which
                            // RxJava 2 turns into a NullPointerException on the stream.
                            return response.body();
                        }
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole error body; if reading fails, that IOException
                        // ends the stream in place of an AppError.
                        String errorText = errorBody == null ? null : errorBody.string();
                        // A null and a zero-length error text are treated alike, so both give the
                        // data-error code.
                        if (TextUtils.isEmpty(errorText)) {
                            AppLogger.getLogger("Http Request").w("request fail");
                            throw new AppError("KM_ERROR_DATA_ERROR");
                        }
                        AppLogger.getLogger("Http Request").w("request fail --> " + errorText);
                        throw new AppError(errorText);
        });
        };
    }

    /**
     * 无返回值的请求
     * */
    public void subscribe(Completable observable) {

        // Subscribes at once and keeps no Disposable, so the work cannot be cancelled from here
        // and runs to completion or error.
        observable.subscribeOn(Schedulers.from(taskExecutor))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        /* no code impl */
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        errorHandler.handleError(throwable);
                    }
                });
    }
}
