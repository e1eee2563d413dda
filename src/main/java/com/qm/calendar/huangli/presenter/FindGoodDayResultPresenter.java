package com.qm.calendar.huangli.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Observable;

import com.qm.calendar.app.base.BasePresenter;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.huangli.GoodDayContract;
import com.qm.calendar.huangli.entity.GoodDayItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * <br> ClassName:   FindGoodDayResultPresenter
 * <br> Description: 搜索结果
 */
public class FindGoodDayResultPresenter extends BasePresenter<GoodDayContract.GoodDayView, GoodDayContract.GoodDayDataSource> implements GoodDayContract.GoodDayPresenter {
    public FindGoodDayResultPresenter(@NonNull GoodDayContract.GoodDayView goodDayView, @Nullable GoodDayContract.GoodDayDataSource goodDayDataSource) {
        super(goodDayView, goodDayDataSource);
    }
    
    /**
     * Errors reaching this presenter are not handled. showGoodDays is simply not called for that
     * request.
     */
    @Override
    public void onError(Throwable e) {
    
    }
    
    @Override
    public void requestGoodDays(final Calendar date, final String keyword, final boolean isYi, final boolean solarMode) {
        // The lookup is wrapped in a Callable and handed to Observable.fromCallable rather than run
        // here. Callers pass a cloned Calendar, so later changes to their date do not alter this query.
        Observable<ArrayList<ArrayList<GoodDayItem>>> observable = Observable.fromCallable(new Callable<ArrayList<ArrayList<GoodDayItem>>>() {
            @Override
            public ArrayList<ArrayList<GoodDayItem>> call() {
                return model.findGoodDays(date, keyword, isYi, solarMode);
            }
        });
        
        // The outer list goes to the view whole. The result activity reads index 0 and index 1
        // from it.
        coreComponent.getRequestComposer().applySchedulers(observable).subscribe(new ResultSubscriber<ArrayList<ArrayList<GoodDayItem>>>() {
            @Override
            public void handleResult(ArrayList<ArrayList<GoodDayItem>> result) {
                view.showGoodDays(result);
            }
        });
    }
}
