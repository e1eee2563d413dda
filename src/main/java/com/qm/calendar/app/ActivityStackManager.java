/*
 * Tracks live activities by listening to application lifecycle callbacks and logs every lifecycle
 * step as a warning. Only BaseActivity instances enter the shared list: they are added on creation
 * and removed on destruction. When a page's PageConfig enables caching, creating a sixth instance
 * of the same class finishes the oldest tracked one. The singleton must be registered with the
 * Application, as AppApplication.onCreate does, before any of this runs.
 */
package com.qm.calendar.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.qm.calendar.app.base.BaseActivity;
import com.qm.calendar.app.base.PageConfig;
import com.qm.calendar.core.logging.AppLogger;

import java.util.LinkedList;
import java.util.List;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityStackManager instance;
    /**
     * Static and shared by every caller; it is created in the private constructor and re-created
     * lazily in addActivity if it is null.
     */
    private static List<Activity> activities;

    private ActivityStackManager() {
        activities = new LinkedList<>();
    }

    /**
     * Double-checked locking; the volatile instance field makes the unsynchronized first read see
     * a fully built object.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    private void addActivity(Activity activity) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        activities.add(activity);
    }

    /**
     * With cacheEnabled false the duplicate check is skipped and the activity is always appended,
     * but it still counts as a duplicate when a later cached instance of the same class arrives.
     */
    private void trackActivity(Activity activity, boolean cacheEnabled) {
        // once five instances of the same activity are tracked, the oldest one is finished
        if (cacheEnabled && activities != null && !activities.isEmpty()) {
            Activity oldestDuplicateActivity = null;
            int countDuplicate = 0;
            String localClassName = activity.getLocalClassName();
            // The list is in creation order, so the first match is the oldest. Example: A1 to A5
            // of one class are tracked and A6 is created; the loop stops at count 5 with A1 kept,
            // A1 is finished, and A6 is appended, leaving five.
            for (Activity item : activities) {
                if (localClassName.equals(item.getLocalClassName())) {
                    ++countDuplicate;
                    oldestDuplicateActivity = (oldestDuplicateActivity == null ? item : oldestDuplicateActivity);
                }

                if (countDuplicate == 5) {
                    break;
                }
            }

            if (countDuplicate == 5) {
                finishActivity(oldestDuplicateActivity);
            }
        }

        addActivity(activity);
    }

    private void removeActivity(Activity activity) {
        if (activities != null && !activities.isEmpty()) {
            activities.remove(activity);
        }
    }

    /**
     * Removes the entry at once, so the later onActivityDestroyed call finds nothing to remove.
     */
    private void finishActivity(Activity activity) {
        if (activities != null && !activities.isEmpty()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Created");
        if (activity instanceof BaseActivity) {
            PageConfig config = ((BaseActivity) activity).createPageConfig();
            // A null PageConfig is treated as caching disabled.
            trackActivity(activity, (config != null && config.cacheEnabled));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Destroyed");
        // Only BaseActivity instances are ever added, so other activities need no removal.
        if (activity instanceof BaseActivity) {
            removeActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Paused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Resumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> SaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Started");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.logWarning(activity.getClass().getSimpleName() + " --> Stopped");
    }

}
