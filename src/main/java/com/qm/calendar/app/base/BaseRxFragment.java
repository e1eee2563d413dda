/*
 * Adds dagger injection and Rx lifecycle binding on top of BaseStatusFragment. Injection happens
 * through the injectDagger hook, which runs before super.onAttach; messageView and
 * fragmentInjector are then set by BaseRxFragmentInjector. Each fragment callback pushes its
 * FragmentEvent into a BehaviorSubject so bound Rx streams end at the matching event.
 */
package com.qm.calendar.app.base;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.qm.calendar.app.injection.ToastMessenger;
import com.qm.calendar.core.view.MvpContract.MessageCallback;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * <b>des:
 * <br>通用 BaseFragment 管理生命周期
 */
public abstract class BaseRxFragment extends BaseStatusFragment
        implements LifecycleProvider<FragmentEvent>, MessageCallback, HasSupportFragmentInjector {
    protected ToastMessenger messageView;
    /**
     * Package-private so BaseRxFragmentInjector can set it.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override protected void injectDagger() {
        AndroidSupportInjection.inject(this);
    }

    @Override protected void onPrepare() {
        // CREATE comes from onPrepare, which BaseStatusFragment.onCreate calls after
        // createPageConfig.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override public void showMessage(@StringRes int strId) {
        // A missing messageView silently drops the message.
        if (messageView != null) messageView.showMessage(strId);
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override public void onError(Throwable throwable) {
    }

    @Override protected void onViewInit() {
        // CREATE_VIEW comes from onViewInit, which runs in onViewCreated before initViews and any
        // load.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override public final @CheckResult @NonNull <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends each stream at the opposite event; for example, a stream subscribed after
        // CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override public void onDestroy() {
        // Closing events are emitted before the superclass call so bound streams stop before the
        // fragment tears down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override public final @CheckResult @NonNull Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override public final @CheckResult @NonNull <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
