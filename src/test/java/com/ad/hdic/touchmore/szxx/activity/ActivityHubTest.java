/*
 * Drives the activity screens through Robolectric against a test server that is started before
 * each test, with user 1 logged in unless a test logs in someone else. The tab test goes from the
 * main screen's activity tab through type filtering and search to the intent that opens a hub. The
 * hub tests check that the module grid and the section stacking follow the server's module order
 * and the user's role, and that an ended activity refuses its rows. The check-in test makes a full
 * round trip: scan taps the row's scan button, builds the scanner from the started intent, feeds
 * it a synthesized QR frame and returns the scanner's result to the hub. The last test calls
 * decodeFrame directly, covering bad frames, a decode on another thread and the two ways of
 * answering.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityLearningActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.AllCourseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.StatisticalManagerActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SimpleCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J52-J54: the activity tab, an activity's hub, and the QR check-in; then the hub's rules and the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHubTest {

    /**
     * Runs before every test, so each test starts with the server ready and user 1 signed in.
     * Tests that need another user call Users.login again after this.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        Users.login(1);
    }

    @Test
    public void j52_activityTabListsFiltersSearchesAndOpens() throws Exception {
        MainActivity main = Screens.main();
        // The tab must be visible before it is clicked. The fragment is then looked up by its tag,
        // so it exists only after the tab switch.
        View tab = main.findViewById(R.id.rb_activity);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        settle(1500);
        // If the switch has not created the fragment, findFragmentByTag gives null and getView
        // throws here instead of failing an assertion.
        View page = main.getSupportFragmentManager().findFragmentByTag("FragmentActivity").getView();
        ListView list = page.findViewById(R.id.lv_activity);
        GridView types = page.findViewById(R.id.gv_activity);
        // There are two activities and three type cells, and cell 0 must be the all-activities
        // entry.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("全部活动", Screens.rowText(types, 0, R.id.tv_type_name));
        assertEquals(3, types.getAdapter().getCount());

        // Cell 2 filters the list down to one activity. That row's rl_shade overlay must be
        // visible.
        Screens.tapItem(types, 2);
        settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        View ended = Screens.row(list, 0);
        assertEquals("护理质量专题培训", Screens.text(ended, R.id.tv_activity_title));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_shade).getVisibility());

        // The test goes back to cell 0 first, so the search that follows covers every type, not
        // just the filtered one. A term that matches nothing empties the list and shows
        // tv_no_content.
        Screens.tapItem(types, 0);
        settle(1500);
        Screens.search(page.findViewById(R.id.title_bar_load), "没有这个活动");
        settle(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_content).getVisibility());

        // The text is cleared with no search action, and the test expects both rows back. So the
        // list must react to the text change itself.
        Screens.first(page.findViewById(R.id.title_bar_load), EditText.class).setText("");
        settle(1500);
        assertEquals(2, list.getAdapter().getCount());
        Screens.tapItem(list, 0);
        // The tap starts the detail screen instead of showing it, so the intent is read from the
        // shadow's queue of started activities. The model Activity is fully qualified here because
        // android.app.Activity is imported.
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.valueOf(1), ((com.ad.hdic.touchmore.szxx.mvp.model.Activity) detail.getSerializableExtra("activityBean")).getId());
    }

    @Test
    public void j53_hubShowsModulesInServerOrderAndGuardsEndedActivity() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        GridView grid = hub.findViewById(R.id.gv_type);
        // the server's five modules, then the report (a course module exists) and statistics (a tutor)
        String[] names = {"日程安排", "资讯公告", "签到打卡", "投票/调研", "学习课程", "学习报告", "统计管理"};
        // Seven cells: the five server modules in server order, then the report and statistics
        // entries. Checking the count first means the loop only reads cells that exist.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Screens.rowText(grid, i, R.id.tv_type_name));
        }
        // the sections follow the same order: each lies below the one before it
        assertEquals(R.id.ll_vote, below(hub, R.id.ll_course));
        assertEquals(R.id.ll_sign, below(hub, R.id.ll_vote));
        assertEquals(R.id.ll_schedule, below(hub, R.id.ll_information));
        assertEquals("新员工岗前培训", Screens.text(hub, R.id.tv_title));
        // These are the row counts of each section as the hub first loads it. Schedule shows 2
        // rows before it is expanded.
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_information)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_vote)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_sign)).getAdapter().getCount());
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_course)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_schedule)).getAdapter().getCount());
        // The rl_show_schedule toggle must be on screen. Pressing it grows the schedule list from
        // 2 to 3 rows, and shownIn then checks that the third row's title is actually displayed.
        View toggle = hub.findViewById(R.id.rl_show_schedule);
        assertTrue(toggle.isShown());
        Screens.press(toggle);
        Screens.settle(0);
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_schedule)).getAdapter().getCount());
        Screens.shownIn((ListView) hub.findViewById(R.id.lv_schedule), 2, R.id.tv_schedule_title);

        // an ended activity: a student sees no statistics entry, and its rows don't open
        ActivityDetailActivity ended = Users.hub(2);
        GridView endedGrid = ended.findViewById(R.id.gv_type);
        // For the ended activity 2 the grid has four cells, against seven for activity 1.
        assertEquals(4, endedGrid.getAdapter().getCount());
        Screens.pause();
        Screens.tapItem((ListView) ended.findViewById(R.id.lv_course), 0);
        // The tap is refused with the ended-activity toast and queues no intent, so
        // getNextStartedActivity stays null.
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void j54_scanningTheCheckInCodeSignsTheUserIn() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        ListView signs = hub.findViewById(R.id.lv_sign);
        View open = Screens.row(signs, 0);
        // A visible rl_sign marks the first check-in row as not yet signed.
        assertEquals(View.VISIBLE, open.findViewById(R.id.rl_sign).getVisibility());

        // a code of another check-in is refused
        assertEquals("扫描的二维码与当前活动不符！", scan(hub, open, "activityId=1&checkId=2"));
        settle(1500);
        assertEquals(View.VISIBLE, Screens.row(signs, 0).findViewById(R.id.rl_sign).getVisibility());

        // Rows are fetched again with Screens.row after each settle, so the checks read the
        // current row view, not the one held from before.
        scan(hub, Screens.row(signs, 0), "activityId=1&checkId=1");
        settle(1500);
        // With the matching checkId the row flips: rl_sign_success shows and rl_sign is gone.
        assertEquals(View.VISIBLE, Screens.row(signs, 0).findViewById(R.id.rl_sign_success).getVisibility());
        assertEquals(View.GONE, Screens.row(signs, 0).findViewById(R.id.rl_sign).getVisibility());
    }

    @Test
    public void endedActivityBlocksItsRowsThroughTheMoreLinksAndTheScanButton() throws Exception {
        ActivityDetailActivity hub = Users.hub(2);
        // The information section's more link opens the news list. Its single article is refused
        // with the ended toast and starts nothing.
        hub.findViewById(R.id.ll_information_right).performClick();
        ActivityLearningActivity news = (ActivityLearningActivity) Screens.next(hub);
        settle(1500);
        ListView articles = news.findViewById(R.id.lv_learn);
        assertEquals(1, articles.getAdapter().getCount());
        Screens.tapItem(articles, 0);
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(news).getNextStartedActivity());

        // Toasts are reset between steps, so each getTextOfLatestToast reads this step's toast and
        // not one left from earlier.
        ShadowToast.reset();
        hub.findViewById(R.id.ll_course_right).performClick();
        AllCourseActivity courses = (AllCourseActivity) Screens.next(hub);
        settle(1500);
        // The all-courses page lists two courses for activity 2, and tapping one is refused the
        // same way.
        ListView list = Screens.page(courses, "status", "全部课程").findViewById(R.id.lv_learn);
        assertEquals(2, list.getAdapter().getCount());
        Screens.pause();
        Screens.tapItem(list, 0);
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(courses).getNextStartedActivity());

        ShadowToast.reset();
        // The scan button of a check-in row is blocked too: the toast shows and the hub starts no
        // scanner.
        Screens.row((ListView) hub.findViewById(R.id.lv_sign), 0).findViewById(R.id.ll_scan).performClick();
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void hubShowsOnlyTheServersModulesInItsOrderAndEntriesByRole() throws Exception {
        // user 2 tutors the ended activity 2, whose modules are 资讯公告, 签到打卡, 学习课程
        Users.login(2);
        // As user 2, the grid holds activity 2's three server modules followed by the report and
        // statistics entries.
        ActivityDetailActivity hub = Users.hub(2);
        GridView grid = hub.findViewById(R.id.gv_type);
        String[] names = {"资讯公告", "签到打卡", "学习课程", "学习报告", "统计管理"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Screens.rowText(grid, i, R.id.tv_type_name));
        }
        // Sections for modules the server does not list stay GONE, while the sign section is
        // VISIBLE.
        assertEquals(View.GONE, hub.findViewById(R.id.ll_schedule).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.ll_vote).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_sign).getVisibility());
        // Here ll_sign lies under ll_information and ll_course under ll_sign, which matches the
        // server's module order.
        assertEquals(R.id.ll_information, below(hub, R.id.ll_sign));
        assertEquals(R.id.ll_sign, below(hub, R.id.ll_course));
        // Cell 4 is the statistics entry. Its intent must carry memberStatus 2, and it is read
        // with default 0 so a missing extra fails.
        Screens.tapItem(grid, 4);
        Intent statistics = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(StatisticalManagerActivity.class.getName(), statistics.getComponent().getClassName());
        assertEquals(2, statistics.getIntExtra("memberStatus", 0));
    }

    @Test
    public void scannerReadsOnlyQrFramesAndAnswersAsItsCallerAsked() throws Exception {
        // Frames are 240 px square, so a full NV21 buffer is 240 * 240 * 3 / 2 = 86400 bytes.
        int size = 240;
        SimpleCaptureActivity scanner = Robolectric.buildActivity(SimpleCaptureActivity.class).setup().get();
        // a blank frame, a frame shorter than its size says and a frame of no size read nothing
        assertNull(scanner.decodeFrame(new byte[size * size * 3 / 2], size, size));
        assertNull(scanner.decodeFrame(new byte[size], size, size));
        assertNull(scanner.decodeFrame(frame("activityId=1&checkId=1", size), 0, 0));
        assertFalse(scanner.isFinishing());

        // a frame decoded on the camera's thread answers on the main thread; text beyond ASCII survives
        String text = "activityId=1&checkId=1&site=学术报告厅";
        // A one-slot array lets the lambda hand its result out, since a captured local must be
        // effectively final.
        String[] read = new String[1];
        Thread decoder = new Thread(() -> {
            try {
                read[0] = scanner.decodeFrame(frame(text, size), size, size);
            } catch (Exception e) {
                // The exception is wrapped because Runnable.run cannot throw checked exceptions.
                // If it is thrown, the thread ends with read[0] still null, so the assertion after
                // join fails.
                throw new IllegalStateException(e);
            }
        });
        decoder.start();
        // join makes the decoder thread's write to read[0] visible here before the check.
        decoder.join();
        assertEquals(text, read[0]);
        // Straight after decoding, the scanner is not yet finishing. Only idling the main looper
        // makes it finish, so the answer is posted to the main thread.
        assertFalse(scanner.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        // Opened with no tag extra, the scanner answers with result code 4 and puts the text under
        // "code".
        assertEquals(4, Shadows.shadowOf(scanner).getResultCode());
        assertEquals(text, Shadows.shadowOf(scanner).getResultIntent().getStringExtra("code"));

        // opened to scan only (tag "1"), it hands the code back as an OK result
        Intent scanOnly = new Intent(RuntimeEnvironment.getApplication(), SimpleCaptureActivity.class).putExtra("tag", "1");
        SimpleCaptureActivity plain = Robolectric.buildActivity(SimpleCaptureActivity.class, scanOnly).setup().get();
        // With tag "1", a decode on the test's own thread finishes the scanner at once, with no
        // looper idle, and answers with RESULT_OK.
        assertEquals(text, plain.decodeFrame(frame(text, size), size, size));
        assertTrue(plain.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(plain).getResultCode());
        assertEquals(text, Shadows.shadowOf(plain).getResultIntent().getStringExtra("code"));
    }

    /**
     * Returns the id of the view that the given view's RelativeLayout BELOW rule points to, or 0
     * if no such rule is set. The cast throws if the view's parent is not a RelativeLayout.
     */
    private static int below(Activity screen, int id) {
        return ((RelativeLayout.LayoutParams) screen.findViewById(id).getLayoutParams()).getRules()[RelativeLayout.BELOW];
    }

    /** Taps the row's scan button, shows the scanner a frame with a QR code of the text, hands its result back. */
    private static String scan(ActivityDetailActivity hub, View row, String text) throws Exception {
        // The reset comes first so the returned toast can only come from this scan.
        ShadowToast.reset();
        row.findViewById(R.id.ll_scan).performClick();
        // The hub starts the scanner for a result, so the intent is read from the for-result
        // queue. receiveResult uses that same intent to find the hub's request code.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(SimpleCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is built from the hub's own intent, so it sees the extras the hub passed,
        // such as any tag.
        SimpleCaptureActivity scanner = Robolectric.buildActivity(SimpleCaptureActivity.class, started.intent).setup().get();
        int size = 240;
        assertEquals(text, scanner.decodeFrame(frame(text, size), size, size));
        assertTrue(scanner.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        assertNotNull(shadow.getResultIntent());
        // Giving the scanner's result code and data back to the hub runs the hub's result
        // handling. That handling is what raises the mismatch toast or signs the row in.
        Shadows.shadowOf(hub).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        return ShadowToast.getTextOfLatestToast();
    }

    /** An NV21 camera frame showing a QR code of the text. */
    static byte[] frame(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The UTF-8 hint lets non-ASCII text, such as the site name in the scanner test, survive
        // the round trip.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        // NV21 holds size * size luma bytes, then half as many interleaved chroma bytes. For 240
        // that is 57600 + 28800 = 86400.
        byte[] yuv = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A dark module becomes luma 0 and a light one 255. (byte) 255 is stored as -1,
                // which has the same bits as unsigned 255.
                yuv[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        // Every chroma byte is set to 128, the neutral value, so the frame is pure greyscale.
        for (int i = size * size; i < yuv.length; i++) {
            yuv[i] = (byte) 128;
        }
        return yuv;
    }
}
