/*
 * Keeps a process-wide stack of live activities behind a lazily created singleton, so all of them
 * can be finished at once.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：base/ActivityLifeCycle 在创建时 addActivity，销毁时 removeActivity
 */
public class AppManager {

    /**
     * Static and shared by every caller; only getAppManager is synchronized, the stack operations
     * are not.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // Duplicates are skipped, so an activity added twice still needs only one remove.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈中移除 Activity(不结束它)
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        // 先复制再清空：finish() 之后的 onDestroy 还会回调 removeActivity
        Activity[] activities = activityStack.toArray(new Activity[0]);
        activityStack.clear();
        for (Activity activity : activities) {
            // For three entries where one is already finishing, only the other two get finish().
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
