// Stand-in for the Alibaba Cloud push SDK (not served): the factory ApplicationExtension uses to
// init push and get the CloudPushService. Push is an outside service, so this one only lets the
// code run: register succeeds at once (onSuccess on the calling thread) and the device id is a
// random UUID made once and kept in SharedPreferences, so it stays the same on this device.
// No network.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final String PREFS = "cloud_push";
    private static final String KEY_DEVICE_ID = "deviceId";

    private static final PushService SERVICE = new PushService();

    public static void init(Context context) {
        SERVICE.init(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class PushService implements CloudPushService {

        private String deviceId;

        synchronized void init(Context context) {
            if (deviceId != null) {
                return;
            }
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = sp.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                // 首次启动生成设备号并保存，之后一直使用同一个
                deviceId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            init(context.getApplicationContext());
            callback.onSuccess("success");
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }
    }
}
