/*
 * Splash fragment that loads all calendar data in the background, then tells the host activity to
 * open the main screen. If loading took more than three whole seconds, it opens main at once.
 * Otherwise, or if loading fails, a short countdown runs first, and its completion opens main. The
 * host is stored in onAttach only when it implements LoadingView.
 */
package com.qm.calendar.loading.ui;

import android.app.Activity;
import android.support.annotation.Nullable;

import io.reactivex.Observable;

import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseRxFragment;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.core.subscriber.ResultSubscriber;
import com.qm.calendar.loading.LoadingContract;
import com.qm.calendar.support.CalendarData;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoadingAdFragment extends BaseRxFragment{
    /**
     * Filled by LoadingAdFragmentInjector, which writes the field directly.
     */
    @Inject
    CalendarData calendarData;
    private LoadingContract.LoadingView listener;
    private ResultSubscriber<Long> countdownObserver;
    /**
     * This is the number of interval ticks taken. The first tick comes at once, so two ticks
     * complete after about one second, not two.
     */
    private int countdownSeconds = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.loading_ad_fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        messageView.getRequestComposer().applyLifecycle(this, Observable.fromCallable(() -> {
            long startTime = System.currentTimeMillis();
            calendarData.loadAll(context);
            // The start time is taken before loading and returned as the result, so handleResult
            // can measure how long loading took.
            return startTime;
        })).subscribe(new ResultSubscriber<Long>() {
            @Override
            public void handleResult(Long startTime) {
                // Integer division truncates, so 3999 ms gives 3 and still starts the countdown,
                // while 4000 ms gives 4 and opens main directly.
                long diffSeconds = (System.currentTimeMillis() - startTime) / 1000;
                if (diffSeconds > 3) {
                    listener.openMain();
                } else {
                    startCountdown();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load still leads to the main screen after the countdown.
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // The ticks are ignored; only completion, which take triggers after countdownSeconds
        // ticks, opens main.
        countdownObserver = new ResultSubscriber<Long>() {
            @Override
            public void handleResult(Long number) {
            }

            @Override
            public void onComplete() {
                listener.openMain();
            }
        };

        messageView.getRequestComposer().applySchedulers(Observable.interval(0L, 1L, TimeUnit.SECONDS)).take(countdownSeconds).subscribe(countdownObserver);
    }

    @Nullable
    @Override
    protected PageConfig createPageConfig() {
        return new PageConfig.Builder().setLoadOnCreate(true).build();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field stays null when the host does not implement LoadingView; LoadingActivity does
        // implement it.
        if (activity instanceof LoadingContract.LoadingView) {
            listener = (LoadingContract.LoadingView) activity;
        }
    }
}
