/*
 * Robolectric tests for three parts of the personal area, each run with the test server started
 * and user 1 signed in: the font size screen reached from settings, the about screen's version
 * check and update download, and the message list. The tests drive real activities through the
 * shared Screens and Mine helpers, use Screens.settle to let pending work and server replies
 * finish, and read started intents, dialogs and toasts back through Robolectric shadows. drag and
 * back are package-visible so that MineRulesTest can reuse them on the font screen.
 */
package com.ad.hdic.touchmore.szxx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.AboutMimeActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.FontSizeActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.MessageListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45–J47: font size, about and version check, the message list. */
@RunWith(RobolectricTestRunner.class)
public class MineAppTest {

    /**
     * Every test starts with the server running and user 1 signed in; a test that needs another
     * user calls Mine.signIn again partway through.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        Mine.signIn(1);
    }

    /** Drags the font slider to the step (0..3) as a finger would. */
    static void drag(View slider, int step) {
        float density = slider.getResources().getDisplayMetrics().density;
        // The usable track is inset 30dp from each padded edge, so the four steps fall on evenly
        // spaced stops between start and end.
        float start = slider.getPaddingLeft() + 30 * density;
        float end = slider.getWidth() - slider.getPaddingRight() - 30 * density;
        // The step maps linearly onto the track: with width 400px, no padding and density 1, start
        // is 30, end is 370, and step 2 gives x = 30 + 340 * 2 / 3, about 256.7.
        float x = start + (end - start) * step / 3;
        // A down and an up at the same x, 50 ms apart and at a fixed y of 10, make a tap at that
        // stop.
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /**
     * The back control is the first child of the title bar layout, and the tests click it in place
     * of the system back key.
     */
    static View back(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.title_bar_load)).getChildAt(0);
    }

    @Test
    public void j45FontSizeChosenAppliesToTheScreensOpenedAfter() throws Exception {
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Size of a settings label while no font size is stored, used as the reference for the
        // scaled size at the end.
        float before = Screens.find(set.getWindow().getDecorView(), "个人信息").getTextSize();
        Screens.click(set, R.id.rl_set_font_size);
        Activity font = Screens.next(set);
        assertTrue(font instanceof FontSizeActivity);
        TextView preview = (TextView) font.findViewById(R.id.tv_font_size1);
        float standard = preview.getTextSize();
        // moved and moved back: nothing is kept
        drag(font.findViewById(R.id.fsv_font_size), 3);
        assertTrue(preview.getTextSize() > standard);
        drag(font.findViewById(R.id.fsv_font_size), 1);
        assertEquals(standard, preview.getTextSize(), 0.01);
        // Backing out after ending on the standard step stores nothing: the preference still reads
        // its 0 default, and the settings screen stays open.
        back(font).performClick();
        assertTrue(font.isFinishing());
        assertFalse(set.isFinishing());
        assertEquals(0f, ApplicationExtension.getInstance().getSp(font).getFloat("fontSize", 0f), 0f);

        // A second visit that ends on the largest step does store its value.
        font = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        drag(font.findViewById(R.id.fsv_font_size), 3);
        back(font).performClick();
        // Step 3 stores 1.25, the settings screen is finished and MainActivity is started.
        assertEquals(1.25f, ApplicationExtension.getInstance().getSp(font).getFloat("fontSize", 0f), 0f);
        assertTrue(set.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(font).getNextStartedActivity().getComponent().getClassName());
        Activity after = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(1.25f, after.getResources().getConfiguration().fontScale, 0.001f);
        // Text on a newly built screen scales by the stored factor: a 16px label becomes 20px,
        // within half a pixel.
        assertEquals(before * 1.25f, Screens.find(after.getWindow().getDecorView(), "个人信息").getTextSize(), 0.5f);
    }

    @Test
    public void j46AboutShowsTheVersionAndDownloadsANewerOne() throws Exception {
        Activity about = Robolectric.buildActivity(AboutMimeActivity.class).setup().get();
        // Settling lets the version request get its answer before the screen is read.
        Screens.settle(1000);
        // The installed version equals the server's, so no update dialog is shown.
        assertEquals("V1.0.0", Screens.text(about, R.id.tv_version_name));
        assertNull(ShadowDialog.getLatestDialog());
        // an older install: the server's 1.0.0 is offered once storage may be written
        PackageInfo installed = about.getPackageManager().getPackageInfo(about.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // Rewriting versionName and registering the package again makes the next screen see an
        // older install.
        installed.versionName = "0.9.0";
        Shadows.shadowOf(about.getPackageManager()).installPackage(installed);
        about = Robolectric.buildActivity(AboutMimeActivity.class).setup().get();
        Screens.settle(1000);
        assertEquals("V0.9.0", Screens.text(about, R.id.tv_version_name));
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Before offering the update the screen asks for storage access, and the test then answers
        // that request by hand with request code 100.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Shadows.shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // A refusal puts up the dialog asking for the storage permission in place of the update
        // offer.
        about.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您需要开启存储权限才能更新新版本!", Mine.dialogTitle());
        // The permission is granted on the shadow application as well, so that checks made after
        // the result also pass.
        Shadows.shadowOf(about.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("新版本1.0.0", Mine.dialogTitle());
        // Confirming starts the download, and settling gives it time to complete.
        Screens.tapDialog("确认");
        Screens.settle(1500);
        Intent install = Shadows.shadowOf(about).getNextStartedActivity();
        // Other started intents are skipped until the ACTION_VIEW one that installs the package.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = Shadows.shadowOf(about).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is named from the server's version, here 1.0.0.
        assertEquals("szxx_1.0.0.apk", install.getData().getLastPathSegment());
        assertNotEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j47MessagesAreListedAndMarkedRead() throws Exception {
        Activity main = Mine.mineTab();
        // The unread marker on the mine tab is visible before the list is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_message).getVisibility());
        Screens.click(main, R.id.rl_message);
        Activity list = Screens.next(main);
        assertTrue(list instanceof MessageListActivity);
        Screens.settle(1500);
        ListView lv = (ListView) list.findViewById(R.id.lv_message);
        // User 1 has two messages; row 1 is brought into the list's view before it is read.
        assertEquals(2, lv.getAdapter().getCount());
        Screens.shownIn(lv, 1, R.id.tv_message_content);
        View row = Screens.row(lv, 1);
        assertEquals("您有新的必修课程", Screens.text(row, R.id.tv_message_content));
        assertEquals("请在截止日期前完成《心肺复苏基础》", Screens.text(row, R.id.tv_message_msg));
        // After the list was shown, the server's unread-message query for user 1 answers with
        // "flag":false.
        assertTrue(Screens.get("mobile/mbMessage/getNotReadMessageList?userId=1&pageNum=1&pageSize=10").contains("\"flag\":false"));
        // a required-course message opens my courses; a points message returns to the main screen
        Thread.sleep(550);
        lv.performItemClick(row, 1, 1);
        assertEquals(SubjectActivity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(550);
        // Tapping row 0 finishes the list; after going back and settling, the main screen shows
        // the project tab and has hidden the unread marker.
        Screens.tapItem(lv, 0);
        assertTrue(list.isFinishing());
        Screens.back(list);
        Screens.settle(1500);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_project)).isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.view_message).getVisibility());

        // User 3 has no messages, so the list is empty and shows the no-content note.
        Mine.signIn(3);
        list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Screens.settle(1500);
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_message)).getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_content).getVisibility());
    }
}
