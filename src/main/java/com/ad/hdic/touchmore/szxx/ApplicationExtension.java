/*
 * Sets up app-wide services when the process starts and tracks when the app enters and leaves the
 * foreground. onCreate assigns the static instance first, then builds the presenters, registers
 * the lifecycle callbacks, configures the HTTP client, registers for push messages and initialises
 * the greenDao database. Settings are read from one lazily created SharedPreferences file that all
 * these steps share. A started-activity counter detects the moves between foreground and
 * background: entering sends a sign record and leaving sends the start and end times to the
 * presenters.
 */
package com.ad.hdic.touchmore.szxx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.ad.hdic.touchmore.szxx.base.ActivityLifeCycle;
import com.ad.hdic.touchmore.szxx.greenDao.db.DaoSession;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordTimePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveSignPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SetDeviceIdPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordTimeView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveSignView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISetDeviceIdView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.OkHttpConfig;
import com.ad.hdic.touchmore.szxx.network.cookie.SharedPrefsCookieStore;
import com.ad.hdic.touchmore.szxx.network.interceptor.HandleErrorInterceptor;
import com.ad.hdic.touchmore.szxx.network.interfaces.BuildHeadersListener;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.danikula.videocache.HttpProxyCacheServer;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class ApplicationExtension extends Application implements ISetDeviceIdView,
        ISaveSignView, IRecordTimeView {
    public JCVideoPlayerStandard videoPlaying;

    /**
     * Null until onCreate runs; getInstance returns this same reference.
     */
    public static ApplicationExtension instance = null;
    private static DaoSession mDaoSession;

    /**
     * Created on first use by getProxy and then reused for the life of the process.
     */
    private HttpProxyCacheServer proxy;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Loaded once in createOkHttp; the header builder reads this field each time it builds
     * headers, so it sends the token stored when the client was created.
     */
    private String jwtToken;

    private SetDeviceIdPresenter deviceIdPresenter;
    private SaveSignPresenter saveSignPresenter;
    private RecordTimePresenter recordTimePresenter;

    private int activityAount = 0;// activity数量统计
    private boolean isForeground = false;//记录程序是否在前台运行

    private String startTime;
    private String endTime;

    /**
     * Reaches the single Application object through the application context, so any Context from
     * this app gives the same proxy; the cast fails if the application class is a different one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        ApplicationExtension app = (ApplicationExtension) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Must come first: createOkHttp and initCloudChannel call getInstance().getSp(instance),
        // which would fail on a null instance.
        instance = this;

        saveSignPresenter = new SaveSignPresenter(this,instance);
        recordTimePresenter = new RecordTimePresenter(this,instance);

        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        //配置网路请求
        initNetWorkConfig();

        //阿里云推送
        initCloudChannel(this);

        //配置greenDao
        GreenDaoManager.initDatabase(this);
        // A second listener; it receives the same activity events as the counting callbacks
        // registered above.
        this.registerActivityLifecycleCallbacks(new ActivityLifeCycle());
    }


    public static ApplicationExtension getInstance() {
        return instance;
    }

    /**
     * The context is used only on the first call; later calls return the cached preferences
     * whatever context is passed.
     */
    public SharedPreferences getSp(Context context) {
        if(preferences == null)
            preferences = context.getSharedPreferences("env_mon",
                    Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * One editor is created and shared by all callers, so edits from different places go into the
     * same pending batch until one of them commits or applies.
     */
    public SharedPreferences.Editor getEditor(Context context) {
        if(editor == null){
            preferences = getSp(context);
            editor = preferences.edit();
        }

        return editor;
    }

    public void initNetWorkConfig() {
        HttpManager.getInstance().init(this)
                .config()
                .setBaseUrl(Constants.BASE_URL)
                .setOkClient(createOkHttp());
    }

    /**
     * Reads the stored jwtToken, defaulting to empty when no token is stored, and builds a client
     * with a 60-second connect, read and write timeout, the error interceptor and cookies
     * persisted to shared preferences.
     */
    private OkHttpClient createOkHttp() {
        preferences = ApplicationExtension.getInstance().getSp(instance);
        jwtToken = preferences.getString("jwtToken","");

        return new OkHttpConfig.Builder(this)
                .setHeaders(new BuildHeadersListener() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        HashMap headers = new HashMap(1);
                        // Each request carries the token as a Bearer Authorization header.
                        headers.put("Authorization","Bearer " + jwtToken);
                        return headers;
                    }
                })
                .setAddInterceptor(new HandleErrorInterceptor())
                .setCache(true)
                .setHasNetCacheTime(0)
                .setCookieType(new SharedPrefsCookieStore(this))
                .setReadTimeout(60L)
                .setWriteTimeout(60L)
                .setConnectTimeout(60L)
                .setDebug(true)
                .build();
    }

    /**
     * Registers the device for push messages; the registration result comes back asynchronously
     * through the callback.
     */
    private void initCloudChannel(Context context) {
        deviceIdPresenter = new SetDeviceIdPresenter(this,instance);

        final Long userId = ApplicationExtension.getInstance().getSp(instance).getLong("userId",0L);

        PushServiceFactory.init(context);

        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                String deviceId = pushService.getDeviceId();
                Log.d("TAG", "init cloudchannel success");
                // A stored userId of 0 (the default when none is saved) means no user, so the
                // device id is sent to the server only for a known user.
                if(userId != 0){
                    deviceIdPresenter.setDeviceId(userId,deviceId);
                }

            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("TAG", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Presenter result callbacks; their results are ignored.
     */
    @Override
    public void onSetDeviceIdSuccess() {

    }

    @Override
    public void onSetDeviceIdError(String data) {

    }

    /**
     * Counts activities between start and stop. When A opens B, B starts before A stops: the count
     * goes 1, 2, 1, so neither branch runs. Only the move from 0 to 1 and back to 0 marks a
     * foreground session.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // First visible activity: the app has come to the foreground.
            if (activityAount == 0) {
                //应用程序运转到前台:调用 startTime
                startTime = Util.getNowDate();
                Long userId = ApplicationExtension.getInstance().getSp(instance).getLong("userId", 0);

                String phoneVersion = Util.getPhoneVersion(instance);

                // The sign record is sent only when Util.isNotFastClick() returns true; otherwise
                // the call is skipped, while startTime and isForeground are still set.
                if(Util.isNotFastClick()){
                    saveSignPresenter.saveSign(userId,phoneVersion);
                }
                isForeground=true;
            }
            activityAount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {

            // Decrement before the test so the last stop brings the count to exactly 0.
            activityAount--;
            if (activityAount == 0) {
                //应用程序运转到后台:调用 endTime
                isForeground = false;

                endTime = Util.getNowDate();
                Long userId = ApplicationExtension.getInstance().getSp(instance).getLong("userId", 0);
                // Sends the session span; startTime is the value set when the count last went from
                // 0 to 1.
                recordTimePresenter.getRecordTime(userId,startTime,endTime);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    public void onSaveSignSuccess(Integer data) {

    }

    @Override
    public void onSaveSignError(String data) {

    }

    @Override
    public void onRecordTimeSuccess() {

    }

    @Override
    public void onRecordTimeError(String data) {

    }
}
