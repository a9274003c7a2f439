/*
 * Keeps a process-wide list of activities that callers add and remove, and can finish every listed
 * one in a single call.
 */
package com.norravex.wld.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存当前存活的 Activity
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed, and remove takes out only the first match.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // Looping over a copy keeps a removeActivity call made during the loop from disturbing the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
