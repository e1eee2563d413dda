/*
 * Home screen that places CalendarFragment in the content container, asks the presenter for an
 * update check, and opens the update page when one is reported. switchFragment keeps one current
 * fragment: it hides it and adds or shows the next, tagged with its position. Back presses are
 * handled in order: close an open date picker, return to position 0, collapse pinned news, and
 * finally exit only after a second press within two seconds.
 */
package com.qm.calendar.home.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.qm.calendar.R;
import com.qm.calendar.app.Navigator;
import com.qm.calendar.app.base.BaseMvpActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.home.HomeContract;
import com.qm.calendar.widget.WanNavigationBar;

import java.util.Calendar;

public class HomeActivity extends BaseMvpActivity<HomeContract.HomePresenterContract> implements HomeContract.HomeView {
    @BindView(R.id.home_activity_navigation_bar)
    WanNavigationBar mNavigationBar;
    /**
     * Set by the first back press that reaches the exit branch, and set back to false 2000 ms
     * later.
     */
    private boolean backPressedOnce = false;
    private int today;

    private Fragment currentFragment;
    private int currentFragmentIndex;
    private CalendarFragment calendarFragment;

    /**
     * Does nothing if the fragment is already current. commitAllowingStateLoss lets the switch
     * commit even after state has been saved.
     */
    private void switchFragment(Fragment fragment, int position) {
        FragmentManager fm = getSupportFragmentManager();
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.home_activity_content, fragment, "" + position).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.home_activity_content, fragment, "" + position).commitAllowingStateLoss();
                }
            } else {
                if (currentFragment == null) {
                    transaction.show(fragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
                }
            }
            currentFragmentIndex = position;
            currentFragment = fragment;
        }
    }

    @Override
    @Nullable
    public PageConfig createPageConfig() {
        return PageConfig.withTitle(getString(R.string.app_name)).setHasTitleBar(false).setSlidingPaneClosable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initViews() {
        today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void loadData() {
        setLoadStatus(2);
        // The base class's load status is set first; the update check's fixed arguments go to the
        // presenter unchanged.
        presenter.checkUpdate(10100, "1.1");
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        switchFragment(calendarFragment, 0);
    }

    /**
     * super is not called, so neither the activity nor its fragments write any state into
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void showUpdateDialog(String version, String content, String downloadUrl, String fileName, String size, String md5, boolean forceUpdate) {
        Navigator.startUpdateVersion(context, version, content, downloadUrl, fileName, size, md5, forceUpdate);
    }

    /**
     * Each branch handles the press and stops. For example, with the picker closed, position 0
     * current and news pinned, a press only collapses the news.
     */
    @Override
    public void onBackPressed() {
        if ((calendarFragment != null) && (calendarFragment.getPickerView() != null) && calendarFragment.getPickerView().isShowing()) {
            calendarFragment.getPickerView().dismiss();
        } else if (currentFragmentIndex != 0) {
            if (calendarFragment == null) {
                calendarFragment = new CalendarFragment();
            }
            mNavigationBar.selectPosition(0);
            switchFragment(calendarFragment, 0);
        } else if ((calendarFragment != null) && calendarFragment.isNewsPinned()) {
            calendarFragment.collapseNews();
        } else {
            if (!backPressedOnce) {
                backPressedOnce = true;
                showMessage(R.string.common_app_exit);
                // A new Handler on the main thread clears the flag after 2000 ms, so presses
                // further apart than that never exit.
                new Handler().postDelayed(() -> backPressedOnce = false, 2000);
            } else {
                super.onBackPressed();
            }
        }
    }

}
