/*
 * Keeps the AppManager page stack in step with the real lifecycle of every Activity, not only
 * BaseActivity subclasses, once this object is registered as the Application's lifecycle callback.
 * Only creation and destruction change the stack; the other callbacks stay empty because the stack
 * tracks which pages exist, not whether they are visible.
 */
package com.ad.hdic.touchmore.szxx.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ad.hdic.touchmore.szxx.utils.AppManager;

/**
 * 维护 AppManager 中的页面栈：创建时入栈，销毁时出栈，
 * 这样 AppManager.finishAllActivity() 能关闭所有页面（包括不继承 BaseActivity 的页面）
 */
public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy covers every way a page can close, whether by finish(), the back key
        // or the system, so the stack never holds a dead page.
        AppManager.getAppManager().removeActivity(activity);
    }
}
