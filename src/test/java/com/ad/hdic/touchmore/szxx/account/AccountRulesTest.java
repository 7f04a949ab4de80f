/*
 * Checks the rules the app's account features rest on, against two servers: the shared StubServer
 * and a per-test JDK HttpServer, probe, whose replies are scripted by path. list() and text() send
 * a request through HttpManager with the app's observers and record what the callbacks report in
 * an Outcome, polling the looper until something arrives. The tests cover envelope parsing and
 * error texts, token and cookie sending, cancelling, session records, greenDAO rows across a
 * restart, and the click guard's timing.
 */
package com.ad.hdic.touchmore.szxx.account;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.greenDao.db.DaoSession;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoDao;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoVosEntityDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.entity.VideoVosEntity;
import com.ad.hdic.touchmore.szxx.greenDao.helper.DBManager;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.ui.activity.login.PrivacyActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.ServiceAgreementActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;
import szxx.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the account jobs rest on: envelope and errors, token and cookies, session, database, clicks. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private StubServer server;
    private ApplicationExtension app;
    /**
     * Bound to port 0 in setUp so the system picks a free port; probeUrl records it.
     */
    private HttpServer probe;
    private String probeUrl;
    /** path -> {http code, body, extra header line or null} */
    private final Map<String, String[]> replies = new HashMap<>();
    /**
     * Authorization and Cookie values of the latest probe request, null when absent; every request
     * overwrites them, so read them right after the call.
     */
    private final Map<String, String> seen = new HashMap<>();

    interface Probe {
        @GET
        Observable<HttpDataBean<List<String>>> list(@Url String url);

        @GET
        Observable<String> text(@Url String url);
    }

    /** What a DataObserver or StringObserver was told. */
    static class Outcome {
        boolean success;
        Object data;
        String jwtCode;
        String error;
    }

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        app = ApplicationExtension.getInstance();
        // Port 0 picks a free port and backlog 0 takes the system default.
        probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probe.createContext("/", ex -> {
            // Saved on every request, absent headers as null, so a test can assert that a header
            // was not sent.
            seen.put("Authorization", ex.getRequestHeaders().getFirst("Authorization"));
            seen.put("Cookie", ex.getRequestHeaders().getFirst("Cookie"));
            // Every requested path must be registered with reply() first; only the path is looked
            // up, so query strings do not matter.
            String[] r = replies.get(ex.getRequestURI().getPath());
            if (r[2] != null) {
                // The header line is split at ': ' into name and value, so 'Set-Cookie: sid=s1;
                // Path=/' gives Set-Cookie and 'sid=s1; Path=/'.
                ex.getResponseHeaders().add(r[2].split(": ")[0], r[2].split(": ")[1]);
            }
            byte[] body = r[1].getBytes(StandardCharsets.UTF_8);
            // Length -1 tells HttpServer there is no body, which is how /blank answers with zero
            // bytes; otherwise the byte length after UTF-8 encoding is sent.
            ex.sendResponseHeaders(Integer.parseInt(r[0]), body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        probe.start();
        probeUrl = "http://127.0.0.1:" + probe.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops the probe at once; the StubServer keeps running and is only reset by
        // Screens.server() in the next setUp.
        probe.stop(0);
    }

    private void reply(String path, int code, String body, String header) {
        // Stored as strings in the order the handler reads them: status code, body, header line or
        // null.
        replies.put(path, new String[]{String.valueOf(code), body, header});
    }

    /** Runs the main looper until the observer is told something, at most 3 s. */
    private static void settle(Outcome o) throws InterruptedException {
        // Up to 30 rounds of 100 ms of app time, ending early once onSuccess or onError fired; an
        // observer told nothing leaves both fields unset after about 3 s.
        for (int t = 0; t < 30 && !o.success && o.error == null; t++) {
            Screens.settle(100);
        }
    }

    @SuppressWarnings("unchecked")
    private Outcome list(String url) throws Exception {
        final Outcome o = new Outcome();
        // The request goes through the service HttpManager builds, so it carries whatever that
        // setup adds, which the token test relies on.
        HttpManager.createApi(Probe.class).list(url).compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        o.error = errorMsg;
                    }

                    @Override
                    protected void onSuccess(List<String> data, String jwtCode) {
                        // success also ends settle(); data and jwtCode are kept for the
                        // assertions.
                        o.success = true;
                        o.data = data;
                        o.jwtCode = jwtCode;
                    }
                });
        settle(o);
        return o;
    }

    @SuppressWarnings("unchecked")
    private Outcome text(String url) throws Exception {
        final Outcome o = new Outcome();
        HttpManager.createApi(Probe.class).text(url).compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        o.error = errorMsg;
                    }

                    @Override
                    protected void onSuccess(String data) {
                        o.success = true;
                        o.data = data;
                    }
                });
        settle(o);
        return o;
    }

    @Test
    public void envelopeStatusAndFailuresReachTheRightCallback() throws Exception {
        // One path per case: a 200 envelope with data, a refused envelope with status 500 inside
        // HTTP 200, a 200 envelope with null data, an HTTP 404, a non-JSON body and an empty body.
        reply("/ok", 200, "{\"status\":\"200\",\"msg\":\"成功\",\"data\":[\"a\",\"b\"],\"jwtCode\":\"t-1\"}", null);
        reply("/refused", 200, "{\"status\":\"500\",\"msg\":\"密码错误\",\"data\":null}", null);
        reply("/none", 200, "{\"status\":\"200\",\"msg\":\"成功\",\"data\":null}", null);
        reply("/missing", 404, "{\"status\":\"404\",\"msg\":\"接口不存在\"}", null);
        reply("/html", 200, "<html>busy</html>", null);
        reply("/blank", 200, "", null);

        Outcome ok = list(probeUrl + "/ok");
        assertTrue(ok.success);
        assertEquals(2, ((List<?>) ok.data).size());
        assertEquals("t-1", ok.jwtCode);
        // An envelope status other than 200 goes to onError with the envelope's msg, even though
        // HTTP said 200.
        Outcome refused = list(probeUrl + "/refused");
        assertFalse(refused.success);
        assertEquals("密码错误", refused.error);
        // Null data still counts as success, and a missing jwtCode arrives as null.
        Outcome none = list(probeUrl + "/none");
        assertTrue(none.success && none.data == null && none.jwtCode == null);

        // HTTP failures and unparsable bodies map to fixed texts rather than the envelope's msg;
        // the 404 code is included in the text.
        assertEquals("网络错误(404)", list(probeUrl + "/missing").error);
        assertEquals("数据解析错误", list(probeUrl + "/html").error);
        assertEquals("数据解析错误", list(probeUrl + "/blank").error);
        int closed;
        // Binding and closing a socket yields a port with nothing listening, so the connection is
        // refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        assertEquals("网络连接失败，请检查网络", list("http://127.0.0.1:" + closed + "/ok").error);

        // a String answer is handed over as it came; HTTP failures read as for envelopes
        assertEquals("<html>busy</html>", text(probeUrl + "/html").data);
        assertEquals("网络错误(404)", text(probeUrl + "/missing").error);
    }

    @Test
    public void tokenAndCookiesTravelWithRequestsAfterReInitAndRestart() throws Exception {
        // /in sets a session cookie, /out expires it with Max-Age=0, and /page only records what
        // was sent.
        reply("/in", 200, "ok", "Set-Cookie: sid=s1; Path=/");
        reply("/page", 200, "ok", null);
        reply("/out", 200, "ok", "Set-Cookie: sid=; Max-Age=0; Path=/");

        app.getEditor(app).putString("jwtToken", "t-A").commit();
        // Rebuilds the network setup after the token is stored; the probe then receives it as a
        // Bearer header.
        app.initNetWorkConfig();
        text(probeUrl + "/in");
        assertEquals("Bearer t-A", seen.get("Authorization"));

        // a new login stores another token; the client built after it sends that one
        app.getEditor(app).putString("jwtToken", "t-B").commit();
        app.initNetWorkConfig();
        text(probeUrl + "/page");
        assertEquals("Bearer t-B", seen.get("Authorization"));
        // The cookie set by /in under the earlier client is still sent after the rebuild, so the
        // cookie store outlives initNetWorkConfig.
        assertEquals("sid=s1", seen.get("Cookie"));

        // the next process start keeps both
        Ui.restartApp();
        text(probeUrl + "/page");
        assertEquals("Bearer t-B", seen.get("Authorization"));
        assertEquals("sid=s1", seen.get("Cookie"));

        // a cookie the server expires is no longer sent
        text(probeUrl + "/out");
        text(probeUrl + "/page");
        // Null here because the handler records a missing Cookie header as null.
        assertNull(seen.get("Cookie"));
    }

    @Test
    public void cancelAllSilencesRequestsInFlight() throws Exception {
        // Registered directly rather than through reply(): the 400 ms sleep keeps the request in
        // flight when cancelAll runs.
        probe.createContext("/slow", ex -> {
            try {
                Thread.sleep(400);
            } catch (InterruptedException ignored) {
            }
            byte[] body = "{\"status\":\"200\",\"msg\":\"成功\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        final Outcome o = new Outcome();
        HttpManager.createApi(Probe.class).list(probeUrl + "/slow").compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        o.error = errorMsg;
                    }

                    @Override
                    protected void onSuccess(List<String> data, String jwtCode) {
                        o.success = true;
                    }
                });
        // Runs right after subscribe, before the probe can answer.
        HttpManager.cancelAll();
        // Sleeps past the 400 ms reply and then settles, so any callback the answer could trigger
        // has had time to run; neither may have fired.
        Thread.sleep(600);
        Screens.settle(200);
        assertFalse(o.success);
        assertNull(o.error);
    }

    @Test
    public void sessionOpensOnFirstScreenAndClosesOnLastOnly() throws Exception {
        // A non-zero userId is needed for the server to store a record, as the last step shows
        // with 0.
        app.getEditor(app).putLong("userId", 1L).commit();
        Thread.sleep(550);
        ActivityController<PrivacyActivity> first = Robolectric.buildActivity(PrivacyActivity.class).setup();
        ActivityController<ServiceAgreementActivity> second = Robolectric.buildActivity(ServiceAgreementActivity.class).setup();
        // Stopping one of two started screens leaves the app in the foreground, so no record is
        // posted yet.
        first.pause().stop();
        Screens.settle(500);
        assertTrue(server.records("operations").isEmpty());
        // Only when the last started screen stops is one operations record posted.
        second.pause().stop();
        Screens.settle(500);
        assertEquals(1, server.records("operations").size());

        // back to the foreground and out again: a second session; the day's sign stays one
        Thread.sleep(550);
        // restart() brings the screen back to the foreground, opening a new session; stopping it
        // again posts a second record.
        second.restart();
        second.stop();
        Screens.settle(500);
        assertEquals(2, server.records("operations").size());
        // The sign count for user 1 stays at 1 although two sessions were posted on the same day.
        assertEquals(1, Screens.getJson("mobile/mbSign/getSignCount?userId=1").get("data").getAsInt());

        // nobody logged in: the record is refused by the server, nothing is stored
        app.getEditor(app).putLong("userId", 0L).commit();
        second.restart();
        second.stop();
        Screens.settle(500);
        assertEquals(2, server.records("operations").size());
    }

    @Test
    public void videoProgressRowsPerUserCourseAndVideoSurviveRestartUntilWiped() throws Exception {
        DaoSession s = GreenDaoManager.getDaoSession();
        VideoDao videos = s.getVideoDao();
        // Six rows for course 5, videos 10 to 12, users 1 and 2, each with duration 0 and play
        // time 1; the next save adds course 6 video 10 for user 1, so queries must filter on all
        // three keys.
        for (long user = 1; user <= 2; user++) {
            for (long video = 10; video <= 12; video++) {
                videos.save(new Video(null, 5L, video, user, 0, 1L));
            }
        }
        videos.save(new Video(null, 6L, 10L, 1L, 0, 1L));
        // Course 5, video 11 and user 2 together match exactly one row.
        List<Video> one = videos.queryBuilder().where(VideoDao.Properties.CourseId.eq(5L))
                .where(VideoDao.Properties.VideoId.eq(11L)).where(VideoDao.Properties.UserId.eq(2L)).list();
        assertEquals(1, one.size());
        one.get(0).setPlayTime(42000L);
        one.get(0).setDuration(42);
        // update() finds the row by the id that save() generated, since the id was passed as null.
        videos.update(one.get(0));

        VideoVosEntityDao reads = s.getVideoVosEntityDao();
        // Read-again flags: user 1 has video 10 true and video 11 false, user 2 has video 12 true.
        reads.save(new VideoVosEntity(null, 5L, 10L, 1L, true));
        reads.save(new VideoVosEntity(null, 5L, 11L, 1L, false));
        reads.save(new VideoVosEntity(null, 5L, 12L, 2L, true));

        Ui.restartApp();
        s = GreenDaoManager.getDaoSession();
        List<Video> course = s.getVideoDao().queryBuilder().where(VideoDao.Properties.CourseId.eq(5L))
                .where(VideoDao.Properties.UserId.eq(2L)).list();
        // All three of user 2's course-5 rows remain; only video 11 carries the update, so
        // durations sum to 0+42+0 = 42 and play times are 42000 for it and 1 for the others.
        assertEquals(3, course.size());
        int played = 0;
        for (Video v : course) {
            played += v.getDuration();
            assertEquals(v.getVideoId() == 11L ? 42000L : 1L, (long) v.getPlayTime());
        }
        assertEquals(42, played);
        List<VideoVosEntity> reread = s.getVideoVosEntityDao().queryBuilder()
                .where(VideoVosEntityDao.Properties.CourseId.eq(5L)).where(VideoVosEntityDao.Properties.UserId.eq(1L))
                .where(VideoVosEntityDao.Properties.ReRead.eq(true)).list();
        // Only video 10 matches user 1, course 5 and reRead true; video 11 is false and video 12
        // belongs to user 2.
        assertEquals(1, reread.size());
        assertEquals(Long.valueOf(10L), reread.get(0).getVideoId());

        // deleSQL empties both tables, checked through the session fetched after the restart.
        DBManager.getInstance(app).deleSQL();
        assertEquals(0, s.getVideoDao().count());
        assertEquals(0, s.getVideoVosEntityDao().count());
        // Saving after the wipe works and is visible through a newly fetched session, so the
        // tables stay usable.
        s.getVideoDao().save(new Video(null, 5L, 10L, 1L, 0, 1L));
        assertEquals(1, GreenDaoManager.getDaoSession().getVideoDao().queryBuilder()
                .where(VideoDao.Properties.UserId.eq(1L)).list().size());
    }

    @Test
    public void clickGuardAcceptsOneClickPerHalfSecond() throws Exception {
        // The 550 ms sleep puts any click accepted by earlier code outside the window.
        Thread.sleep(550);
        assertTrue(Util.isNotFastClick());
        assertFalse(Util.isNotFastClick());
        Thread.sleep(300);
        assertFalse(Util.isNotFastClick());
        // This check comes about 550 ms after the accepted click but only 250 ms after a rejected
        // one and passes, so rejected calls do not restart the 500 ms window.
        Thread.sleep(250);
        assertTrue(Util.isNotFastClick());
    }
}
