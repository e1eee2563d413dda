package com.qm.calendar.core.view;

import android.support.annotation.StringRes;

/**
 * MVP 中架构接口统一文件
 */
public interface MvpContract {


    /**
     * Repository and Model declare no methods; they only tag types.
     */
    interface Repository<T extends Model> {

    }

    interface ErrorCallback {
        void onError(Throwable e);

    }


    interface MessageCallback {
        void showMessage(@StringRes int resId);

        void onError(Throwable e);

    }

    interface Model {

    }
}
