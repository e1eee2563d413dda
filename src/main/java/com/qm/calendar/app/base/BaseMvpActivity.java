/*
 * Adds dependency injection and Rx lifecycle binding on top of BaseActivity. Injection runs from
 * onPreCreate, before super.onCreate; presenter, toastView and fragmentInjector are then filled in
 * through BaseMvpInjector. Each lifecycle callback pushes its ActivityEvent into a
 * BehaviorSubject, which bindToLifecycle and bindUntilEvent use to end Rx streams.
 */
package com.qm.calendar.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.qm.calendar.core.logging.AppLogger;
import com.qm.calendar.core.view.MessageView;
import com.qm.calendar.core.view.MvpContract.ErrorCallback;
import com.qm.calendar.core.view.MvpContract.MessageCallback;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * <b>des:
 * <br>通用 BaseMvpActivity 管理生命周期 + 注入 presenter + 默认错误处理
 * <br>子类如果需要提供更详细的错误处理 请重载 onError
 * <br>使用 {@link BaseMvpInjector} 注入 P presenter
 *
 */
public abstract class BaseMvpActivity<P extends ErrorCallback> extends BaseActivity
        implements LifecycleProvider<ActivityEvent>, MessageCallback, HasSupportFragmentInjector {

    @NonNull protected P presenter;
    protected MessageView toastView;
    /**
     * Package-private so BaseMvpInjector, in the same package, can set it.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Keeps the latest event, so a stream bound late still knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override public void onError(Throwable throwable) {
        // Default handling only logs the exception class and message; override onError for more.
        AppLogger.logError(
                "Base Handle Exception --> " + throwable.getClass().getSimpleName()
                        + " ---> " + throwable.getMessage()
        );
    }

    public void showMessage(String message) {
        // toastView must be injected first; there is no null check here.
        toastView.showMessage(message);
    }

    @Override public void showMessage(@StringRes int strId) {
        toastView.showMessage(strId);
    }

    @Override protected void onPreCreate() {
        // BaseActivity calls this before super.onCreate, which is where dagger-android expects
        // activity injection.
        AndroidInjection.inject(this);
    }

    @Override protected void onPostCreate() {
        // CREATE is emitted after super.onCreate but before the page config and views are built.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override public final @CheckResult @NonNull <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends each stream at the matching opposite event; for example, a stream subscribed after
        // RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper @Override protected void onDestroy() {
        // Closing events are emitted before the superclass call and opening events after it, so
        // streams stop while the activity is still in its previous state.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper @Override protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper @Override protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper @Override protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper @Override protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override public final @CheckResult @NonNull Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing events.
        return lifecycleSubject.hide();
    }

    @Override public final @CheckResult @NonNull <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
