/*
 * Robolectric tests of what happens when the app starts. A restarted Application reuses the stored
 * token and local database, registers for push and uploads the device id, and records sign-in and
 * usage time as screens come and go. It also answers the WeChat refresh broadcast and routes the
 * splash and guide screens. Each test seeds shared preferences through app.getEditor, then drives
 * activities. It lets queued work run with Screens.settle or by idling the main looper before it
 * reads toasts, started intents or the stub server's records.
 */
package com.ad.hdic.touchmore.szxx.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.activity.BeginActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.guide.activity.GuideActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.PrivacyActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangePwdActivity;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import szxx.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J01–J06: the app's start, push, session tracking, the WeChat receiver, splash and guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    /**
     * The stub server the app's requests reach; tests read its "users" and "operations" records
     * back to check what the app sent.
     */
    private StubServer server;
    private ApplicationExtension app;

    /**
     * Runs before every test so each one holds the current server and application instance before
     * it seeds any state.
     */
    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        app = ApplicationExtension.getInstance();
    }

    /**
     * Proves that state written before a restart is picked up by the new onCreate: a local video
     * row and a stored token the server accepts.
     */
    @Test
    public void j01BootstrapUsesStoredTokenAndOpensDatabase() throws Exception {
        // The token comes from the server's own login endpoint, so it is one the server will
        // honour in the later password change.
        String token = Ui.login("13800000003", "abc123").get("jwtCode").getAsString();
        // commit() writes synchronously, so the values are in place before restartApp runs
        // onCreate again.
        app.getEditor(app).putLong("userId", 3L).putString("jwtToken", token).putBoolean("isLogin", true).commit();
        // A null id lets the DAO assign the key; 5000 is the play time read back after the
        // restart.
        GreenDaoManager.getDaoSession().getVideoDao().insert(new Video(null, 7L, 8L, 3L, 30, 5000L));

        // Reruns the Application's onCreate, which rebuilds the database session and the network
        // client from what is stored now.
        Ui.restartApp();

        // the database opened at start still holds what was stored before
        assertEquals(Long.valueOf(5000L), GreenDaoManager.getDaoSession().getVideoDao().loadAll().get(0).getPlayTime());
        // the client built at start sends the stored token: the server accepts a password change with it
        Activity a = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // Old password matches the seeded account; the new one is typed twice so the screen's
        // local match check passes and the request is sent.
        Ui.type(a, R.id.et_old_pwd, "abc123");
        Ui.type(a, R.id.et_new_pwd, "abc456");
        Ui.type(a, R.id.et_confirm_pwd, "abc456");
        Screens.click(a, R.id.btn_confirm);
        // Gives the request and its answer time to come back before the toast is read.
        Screens.settle(1500);
        assertEquals("密码修改成功，请重新登录！", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password answering "200" shows the server really applied the
        // change made with the stored token.
        assertEquals("200", Ui.status(Ui.login("13800000003", "abc456")));
    }

    /**
     * With only a user id stored, start-up must register with the push SDK and upload that SDK's
     * device id for this user alone.
     */
    @Test
    public void j02PushRegistersAndUploadsDeviceIdOfStoredUser() throws Exception {
        app.getEditor(app).putLong("userId", 2L).commit();
        Ui.restartApp();
        // Push registration and the upload run asynchronously, so the test waits before reading
        // either side.
        Screens.settle(1000);

        // The id the push SDK handed out; it must equal what the server stored for the seeded
        // user.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertNotNull(deviceId);
        JsonObject user = Ui.user(server.records("users"), "13800000002");
        assertEquals(deviceId, user.get("deviceId").getAsString());
        // nobody else got it
        assertFalse(Ui.user(server.records("users"), "13800000001").has("deviceId"));
    }

    /**
     * Bringing a screen to the foreground counts one sign-in; sending it to the background writes
     * one usage record with its start and end times.
     */
    @Test
    public void j03SignOnForegroundAndUsageTimeOnBackground() throws Exception {
        app.getEditor(app).putLong("userId", 1L).commit();
        Thread.sleep(550);
        // setup() moves the screen through create, start and resume, which brings the app to the
        // foreground and triggers the sign-in.
        ActivityController<PrivacyActivity> privacy = Robolectric.buildActivity(PrivacyActivity.class).setup();
        Screens.settle(1000);
        assertEquals(1, Screens.getJson("mobile/mbSign/getSignCount?userId=1").get("data").getAsInt());
        // While the app stays in the foreground no usage record exists yet.
        assertTrue(server.records("operations").isEmpty());

        // Pausing and stopping the only screen puts the app in the background, which is what sends
        // the usage record.
        privacy.pause().stop();
        Screens.settle(1000);
        List<JsonObject> ops = server.records("operations");
        assertEquals(1, ops.size());
        assertEquals(1L, ops.get(0).get("userId").getAsLong());
        String start = ops.get(0).get("startTime").getAsString();
        String end = ops.get(0).get("endTime").getAsString();
        // Both times use a fixed-width "yyyy-MM-dd HH:mm:ss" form, so comparing the strings orders
        // them the same as the times they stand for.
        assertTrue(start.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") && start.compareTo(end) <= 0);
    }

    /**
     * A refresh broadcast from WeChat must make the app send a register broadcast that carries its
     * app id.
     */
    @Test
    public void j04WeChatRefreshBroadcastRegistersTheApp() throws Exception {
        // WeChat on the device, with the signature the SDK checks
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK's own static field, so the installed
        // package passes the SDK's signature check.
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        // Installs the fake WeChat package in the shadow package manager so the SDK sees it as
        // present.
        Shadows.shadowOf(app.getPackageManager()).installPackage(wechat);

        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Idling the main looper lets the registered receiver handle the broadcast.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent sent = null;
        // Scans every broadcast the app sent and keeps the last register intent; null means none
        // was sent.
        for (Intent i : Shadows.shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())) {
                sent = i;
            }
        }
        assertNotNull(sent);
        // The message content is a registration URI carrying the app id the app is set up with.
        assertEquals("weixin://registerapp?appid=YOUR_WECHAT_APP_ID", sent.getStringExtra("_mmessage_content"));
    }

    /**
     * One splash screen per case: a first start, a later start while logged out, and a later start
     * while logged in.
     */
    @Test
    public void j05SplashRoutesFirstStartLoggedInAndLoggedOut() throws Exception {
        // first start: the skip button leads to the guide
        Activity begin = Robolectric.buildActivity(BeginActivity.class).setup().get();
        // Tapping the countdown button skips the wait at once.
        begin.findViewById(R.id.btn_begin_time).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // On first start the next screen is the guide, and the splash finishes itself so Back does
        // not return to it.
        assertEquals(GuideActivity.class.getName(), Shadows.shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(begin.isFinishing());

        // later starts, not logged in: the 1 s timer leads to the phone login
        begin = Robolectric.buildActivity(BeginActivity.class).setup().get();
        // 1200 ms covers the one-second timer plus the start of the next screen.
        Screens.settle(1200);
        assertEquals(LoginPhoneActivity.class.getName(), Shadows.shadowOf(begin).getNextStartedActivity().getComponent().getClassName());

        // logged in: the main screen with type 0
        app.getEditor(app).putLong("userId", 1L).putBoolean("isLogin", true).commit();
        begin = Robolectric.buildActivity(BeginActivity.class).setup().get();
        // The same timer fires, but with isLogin and a user id stored it routes to the main
        // screen.
        Screens.settle(1200);
        Intent main = Shadows.shadowOf(begin).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, main.getIntExtra("type", -1));
    }

    /**
     * The guide has three pages; jumping to the last one shows the button that leads to phone
     * login.
     */
    @Test
    public void j06GuideLastPageLeadsToPhoneLogin() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.id_page);
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup frame = (ViewGroup) guide.findViewById(R.id.page_frame_layout);
        // The second child of the page frame holds one child per page, so it must match the
        // pager's count of 3.
        assertEquals(3, ((ViewGroup) frame.getChildAt(1)).getChildCount());

        // false skips the scroll animation; idling then lets the page-change listener update the
        // last page's controls.
        pager.setCurrentItem(2, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The "立即体验" button is visible only once the last page is showing.
        assertTrue(Ui.shows(guide, "立即体验"));
        guide.findViewById(R.id.id_ok).performClick();

        assertEquals(LoginPhoneActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
