// Stand-in for the Alibaba Cloud push SDK (not served): the callback that
// CloudPushService.register reports to (ApplicationExtension.initCloudChannel).
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
