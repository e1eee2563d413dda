package com.qm.calendar.core.rx;

import android.text.TextUtils;

import c.a.b_2;
import c.a.i_2;
import c.a.k;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.error.ErrorHandler;
import com.qm.calendar.core.executor.SchedulerExecutor;
import com.qm.calendar.core.executor.TaskExecutor;
import com.qm.calendar.core.logging.AppLogger;

import d.ad;

import f.m;

/**
 * 无生命周期绑定处理,统一处理response
 **/
public class ResponseTransformer {

    private final TaskExecutor service;
    private final SchedulerExecutor config;
    private final ErrorHandler errorHandler;

    public ResponseTransformer(TaskExecutor service, SchedulerExecutor config, ErrorHandler errorHandler) {
        this.service = service;
        this.config = config;
        this.errorHandler = errorHandler;
    }

    /**
     * 成功时返回response的body，失败时记录日志并抛出AppError<br>
     **/
    public <T> k<m<T>, T> transformer() {
        return upstream -> {
            return upstream
                    .a((c.a.d.e_2<m<T>, Object>) response -> {
                        // A null response becomes AppError "KM_ERROR_DATA_EMPTY" instead of
                        // sending null downstream.
                        if (response == null) {
                            AppLogger.getLogger("Http Request").b("request fail data empty");
                            throw new AppError("KM_ERROR_DATA_EMPTY");
                        }
                        // When c() is true, d() is passed on as the value; every other path ends
                        // in a thrown AppError.
                        if (response.c()) {
                            AppLogger.getLogger("Http Request").b("request Successful --> " + response.a());
                            return response.d();
                        }
                        ad errorBody = response.e();
                        // An absent or empty error body gives "KM_ERROR_DATA_ERROR"; otherwise the
                        // body text becomes the AppError message.
                        if (errorBody == null || TextUtils.isEmpty(errorBody.f())) {
                            AppLogger.getLogger("Http Request").b("request fail");
                            throw new AppError("KM_ERROR_DATA_ERROR");
                        }
                        AppLogger.getLogger("Http Request").b("request fail --> " + errorBody.f());
                        throw new AppError(errorBody.f());
        });
        };
    }

    /**
     * 无返回值的请求
     * */
    public void subscribe(b_2 observable) {

        // Only errors are acted on, through errorHandler.handleError; the other callbacks do
        // nothing, so completion goes unnoticed.
        observable.a(c.a.i.a_2.a(service))
                .a(new c.a.d_2() {
                    @Override
                    public void a(c.a.b.b_2 disposable) {
                        /* no code impl */
                    }

                    @Override
                    public void j_() {
                    }

                    @Override
                    public void a(Throwable throwable) {
                        errorHandler.handleError(throwable);
                    }
                });
    }
}
