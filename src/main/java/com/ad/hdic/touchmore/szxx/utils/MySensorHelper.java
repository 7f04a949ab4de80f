/*
 * Follows the device's physical rotation and sets the activity's requested orientation to match,
 * through an orientation listener that callers switch on with enable and off with disable. The
 * activity is held weakly and the listener uses the application context, so the helper doesn't
 * keep the activity alive. Readings are mapped to portrait or one of the two landscapes and
 * applied only when they differ from the last applied one.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * 重力感应：随手机转动切换页面的横竖屏(网页视频全屏观看)
 */
public class MySensorHelper {

    private final WeakReference<Activity> activityRef;
    private final OrientationEventListener orientationListener;
    /**
     * Starts unspecified so the first recognised reading is always applied.
     */
    private int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public MySensorHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                handleOrientation(orientation);
            }
        };
    }

    private void handleOrientation(int orientation) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        //系统关闭了自动旋转时不处理
        if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1) == 0) {
            return;
        }
        int target;
        // For example 10 or 350 degrees gives portrait, 90 reverse landscape and 270 landscape; 45
        // or 180 fall in no range and change nothing, so wobbling near a boundary doesn't flip
        // back and forth.
        if (orientation > 330 || orientation < 30) {
            target = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation > 60 && orientation < 120) {
            target = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (orientation > 240 && orientation < 300) {
            target = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            //倒置或处于两个方向之间时保持不变
            return;
        }
        if (target != currentOrientation) {
            currentOrientation = target;
            activity.setRequestedOrientation(target);
        }
    }

    public void enable() {
        // On devices that can't detect orientation the listener stays off and no rotation is
        // followed.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void disable() {
        // Until this is called the listener keeps receiving sensor updates.
        orientationListener.disable();
    }
}
