package com.ad.hdic.touchmore.szxx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SimpleCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J52-J54: the activity tab, an activity's hub, and the QR check-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHubTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Users.login(1);
    }

    @Test
    public void j52_activityTabListsFiltersSearchesAndOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        View tab = main.findViewById(R.id.rb_activity);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        settle(1500);
        View page = ((Fragment) main.getSupportFragmentManager().findFragmentByTag("FragmentActivity")).getView();
        ListView list = page.findViewById(R.id.lv_activity);
        GridView types = page.findViewById(R.id.gv_activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("全部活动", ((TextView) Users.row(types, 0).findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals(3, types.getAdapter().getCount());

        Users.tap(types, 2);
        settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        View ended = Users.row(list, 0);
        assertEquals("护理质量专题培训", ((TextView) ended.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_shade).getVisibility());

        Users.tap(types, 0);
        Users.search(page.findViewById(R.id.title_bar_load), "没有这个活动");
        settle(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_content).getVisibility());

        Users.box(page.findViewById(R.id.title_bar_load)).setText("");
        settle(1500);
        assertEquals(2, list.getAdapter().getCount());
        Users.tap(list, 0);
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
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) Users.row(grid, i).findViewById(R.id.tv_type_name)).getText().toString());
        }
        // the sections follow the same order: each lies below the one before it
        assertEquals(R.id.ll_vote, below(hub, R.id.ll_course));
        assertEquals(R.id.ll_sign, below(hub, R.id.ll_vote));
        assertEquals(R.id.ll_schedule, below(hub, R.id.ll_information));
        assertEquals("新员工岗前培训", ((TextView) hub.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_information)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_vote)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_sign)).getAdapter().getCount());
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_course)).getAdapter().getCount());
        assertEquals(2, ((ListView) hub.findViewById(R.id.lv_schedule)).getAdapter().getCount());
        hub.findViewById(R.id.rl_show_schedule).performClick();
        assertEquals(3, ((ListView) hub.findViewById(R.id.lv_schedule)).getAdapter().getCount());

        // an ended activity: a student sees no statistics entry, and its rows don't open
        ActivityDetailActivity ended = Users.hub(2);
        GridView endedGrid = ended.findViewById(R.id.gv_type);
        assertEquals(4, endedGrid.getAdapter().getCount());
        Users.pause();
        Users.tap((ListView) ended.findViewById(R.id.lv_course), 0);
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void j54_scanningTheCheckInCodeSignsTheUserIn() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        ListView signs = hub.findViewById(R.id.lv_sign);
        View open = Users.row(signs, 0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.rl_sign).getVisibility());

        // a code of another check-in is refused
        assertEquals("扫描的二维码与当前活动不符！", scan(hub, open, "activityId=1&checkId=2"));
        settle(1500);
        assertEquals(View.VISIBLE, Users.row(signs, 0).findViewById(R.id.rl_sign).getVisibility());

        scan(hub, Users.row(signs, 0), "activityId=1&checkId=1");
        settle(1500);
        assertEquals(View.VISIBLE, Users.row(signs, 0).findViewById(R.id.rl_sign_success).getVisibility());
        assertEquals(View.GONE, Users.row(signs, 0).findViewById(R.id.rl_sign).getVisibility());
    }

    private static int below(Activity screen, int id) {
        return ((RelativeLayout.LayoutParams) screen.findViewById(id).getLayoutParams()).getRules()[RelativeLayout.BELOW];
    }

    /** Taps the row's scan button, shows the scanner a frame with a QR code of the text, hands its result back. */
    private static String scan(ActivityDetailActivity hub, View row, String text) throws Exception {
        ShadowToast.reset();
        row.findViewById(R.id.ll_scan).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(SimpleCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        SimpleCaptureActivity scanner = Robolectric.buildActivity(SimpleCaptureActivity.class, started.intent).setup().get();
        int size = 240;
        assertEquals(text, scanner.decodeFrame(frame(text, size), size, size));
        assertTrue(scanner.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        assertNotNull(shadow.getResultIntent());
        Shadows.shadowOf(hub).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        return ShadowToast.getTextOfLatestToast();
    }

    /** An NV21 camera frame showing a QR code of the text. */
    static byte[] frame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] yuv = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                yuv[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        for (int i = size * size; i < yuv.length; i++) {
            yuv[i] = (byte) 128;
        }
        return yuv;
    }
}
