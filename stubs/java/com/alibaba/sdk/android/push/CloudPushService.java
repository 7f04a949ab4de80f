// Stand-in for the Alibaba Cloud push SDK (not served): the push channel ApplicationExtension
// registers on start and whose device id it sends to the server. No network: see
// noonesdk.PushServiceFactory.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /**
     * 注册推送通道，结果通过 callback 回调
     */
    void register(Context context, CommonCallback callback);

    /**
     * 本设备的推送设备号
     */
    String getDeviceId();
}
