/*
 * Robolectric tests of the rules behind the personal area, each run with the server started and
 * user 1 signed in. They cover how the stored font size becomes the font scale of every screen
 * except the font screen, when a return to the main screen turns into a logout, how avatar upload
 * from the camera handles permissions and failures, how UpdateManager checks the download address
 * and names the package, and how the course list filters by completion and deadline and colours
 * the deadline. The slider, back button and pager helpers come from MineAppTest and
 * MineCoursesTest; sp and startedForResult are local.
 */
package com.ad.hdic.touchmore.szxx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.ui.activity.common.PhotographActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangeAvatarActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CollectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.FontSizeActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SetActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentMySubject;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The rules the personal area rests on: font scale, the logout relay, avatar upload errors, updates, course filters. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Mine.signIn(1);
    }

    /**
     * Converts sp to pixels with the activity's display metrics; on the font screen, whose scale
     * stays 1.0, 17sp at density 2 comes to 34px.
     */
    private static float sp(Activity activity, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    /** The screen of that class the activity started for a result (skipping others), or null. */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        // Drains the started-for-result queue, dropping intents that have no component or name
        // another class, so skipped intents are gone for later calls; once the queue is empty it
        // returns null.
        ShadowActivity.IntentForResult next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void fontScaleIsTheStoredSizeOnEveryScreenButTheFontScreen() throws Exception {
        // A system font scale of 1.3 is set, yet with no stored size the settings screen still
        // runs at 1.0, so the system value is not used.
        RuntimeEnvironment.setFontScale(1.3f);
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(1.0f, set.getResources().getConfiguration().fontScale, 0.001f);
        float standard = Screens.find(set.getWindow().getDecorView(), "个人信息").getTextSize();

        // A stored 0.875 becomes the next screen's scale, so a 16px label shrinks to 14px, within
        // half a pixel.
        ApplicationExtension.getInstance().getEditor(set).putFloat("fontSize", 0.875f).commit();
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(0.875f, set.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(standard * 0.875f, Screens.find(set.getWindow().getDecorView(), "个人信息").getTextSize(), 0.5f);

        // the font screen itself stays unscaled and opens on the stored step: 1.125 is step 2
        ApplicationExtension.getInstance().getEditor(set).putFloat("fontSize", 1.125f).commit();
        Activity font = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(1.0f, font.getResources().getConfiguration().fontScale, 0.001f);
        TextView preview = (TextView) font.findViewById(R.id.tv_font_size1);
        // The preview shows 17sp at the stored step 2 and 13sp at step 0, in pixels unaffected by
        // the stored scale.
        assertEquals(sp(font, 17), preview.getTextSize(), 0.5f);
        MineAppTest.drag(font.findViewById(R.id.fsv_font_size), 0);
        assertEquals(sp(font, 13), preview.getTextSize(), 0.5f);
        // Ending on the step already stored changes nothing: back starts no activity, and 1.125
        // stays stored.
        MineAppTest.drag(font.findViewById(R.id.fsv_font_size), 2);
        MineAppTest.back(font).performClick();
        assertNull(Shadows.shadowOf(font).getNextStartedActivity());
        assertEquals(1.125f, Mine.sp().getFloat("fontSize", 0f), 0f);
    }

    @Test
    public void onlyAnEndedSessionTurnsAReturnIntoALogout() throws Exception {
        Activity main = Mine.mineTab();
        // result 4 is also what a course search returns: the user stays in
        Screens.click(main, R.id.tv_score_type);
        // The tile's started intent is answered with result code 4 and an empty intent; while the
        // session lasts, main neither finishes nor starts anything.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivity(), 4, new Intent());
        assertFalse(main.isFinishing());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // once the session ended, any return leads to the login
        Mine.sp().edit().putBoolean("isLogin", false).commit();
        Screens.click(main, R.id.rl_about_mine);
        // With isLogin false, even a cancelled return from the about screen finishes main and
        // opens the phone login.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
        assertEquals(LoginPhoneActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromTheCameraNeedsItsPermissionsAndAnUnreadablePhotoKeepsTheOldOne() throws Exception {
        Activity avatar = Robolectric.buildActivity(ChangeAvatarActivity.class).setup().get();
        // Choosing the camera from the avatar popup asks for three permissions in one request.
        avatar.findViewById(R.id.tv_change_avatar).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        assertEquals(3, Shadows.shadowOf(avatar).getLastRequestedPermission().requestedPermissions.length);
        // Until they are granted no PhotographActivity is started; the helper also empties the
        // queue before the second attempt.
        assertNull(startedForResult(avatar, PhotographActivity.class));
        Shadows.shadowOf(avatar.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Screens.click(avatar, R.id.tv_change_avatar);
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        ShadowActivity.IntentForResult camera = startedForResult(avatar, PhotographActivity.class);
        // The camera screen is started with request code 1, which both results below answer.
        assertEquals(1, camera.requestCode);
        // the camera closed without a photo: nothing is sent
        Shadows.shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        // a photo path that cannot be read: the upload fails, the screen stays, the avatar is kept
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
        // The photo's path comes back in the "url" extra; pointing it at a file that was never
        // created makes the upload fail with a toast.
        Shadows.shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("url", missing.getPath()));
        Screens.settle(1000);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(avatar.isFinishing());
        // The stored avatar keeps user 1's previous value.
        assertEquals("img/avatar1.png", Mine.sp().getString("avatar", ""));
    }

    @Test
    public void updatePackageIsFetchedUnderTheFilesAddressAndAFailureOffersNoInstall() throws Exception {
        Activity about = Robolectric.buildActivity(SetActivity.class).setup().get();
        // A blank address is refused at once with a toast.
        new UpdateManager(about).checkUpdateInfo(" ", "1.0.1");
        assertEquals("下载地址无效", ShadowToast.getTextOfLatestToast());
        // A package the server does not have fails the download with a toast, and no install
        // intent is started.
        new UpdateManager(about).checkUpdateInfo("apk/none.apk", "9.9.9");
        Screens.settle(1000);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(about).getNextStartedActivity());
        // a relative address is taken under the files address; the version names the file
        new UpdateManager(about).checkUpdateInfo("apk/szxx-1.0.0.apk", "1.0.0 beta");
        Screens.settle(1000);
        Intent install = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Version "1.0.0 beta" gives the file szxx_1.0.0_beta.apk, the space replaced by an
        // underscore.
        assertEquals("szxx_1.0.0_beta.apk", install.getData().getLastPathSegment());
    }

    @Test
    public void myCoursesFilterByCompletionAndDeadlineAndColourTheDeadline() throws Exception {
        Mine.signIn(2);
        Activity list = Robolectric.buildActivity(SubjectListActivity.class, new Intent().putExtra("type", 0)).setup().get();
        Screens.settle(1500);
        FragmentMySubject page = MineCoursesTest.page(list, FragmentMySubject.class);
        ListView lv = MineCoursesTest.rows(page, R.id.lv_learn);
        assertEquals(2, lv.getAdapter().getCount());
        for (int k = 0; k < 2; k++) {
            CourseBean course = (CourseBean) lv.getAdapter().getItem(k);
            // Each row shows its plan finish time as the deadline, in color_f46c6c for course 2
            // and color_409eff for the other course.
            TextView deadline = (TextView) Screens.row(lv, k).findViewById(R.id.tv_deadline_time);
            assertEquals(course.getPlanFinishTime(), deadline.getText().toString());
            int colour = course.getId() == 2 ? R.color.color_f46c6c : R.color.color_409eff;
            assertEquals(ContextCompat.getColor(list, colour), deadline.getCurrentTextColor());
        }
        View panel = page.getView();
        // The filter control sits on the activity but opens the panel inside the page's view.
        list.findViewById(R.id.rl_choose_type).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_show).getVisibility());
        // 完成: none of the required ones yet
        ((android.view.ViewGroup) panel.findViewById(R.id.flow_complete)).getChildAt(2).performClick();
        // Searching applies the chosen chip, closes the panel and reloads the list.
        Screens.click(panel.findViewById(R.id.rl_search));
        Screens.settle(1000);
        assertEquals(View.GONE, panel.findViewById(R.id.rl_show).getVisibility());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_no_content).getVisibility());
        // 已超时 also means not finished: the course past its deadline
        ((android.view.ViewGroup) panel.findViewById(R.id.flow_time)).getChildAt(1).performClick();
        Screens.click(panel.findViewById(R.id.rl_search));
        Screens.settle(1000);
        // Only course 2 is listed, the one whose deadline is drawn in color_f46c6c.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(2L, ((CourseBean) lv.getAdapter().getItem(0)).getId().longValue());
        // rl_all drops the filters and brings both courses back.
        Screens.click(panel.findViewById(R.id.rl_all));
        Screens.settle(1000);
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void favouriteArticlesOpenTheScreenOfTheirKindWithTheirExtras() throws Exception {
        Mine.signIn(2);
        // Adds articles 2 and 3 to user 2's favourites, making three with the seed's one.
        for (int article : new int[]{2, 3}) {
            Screens.post("mobile/mbCollection/saveCollection", "{\"userId\":2,\"type\":2,\"cType\":1,\"articleId\":" + article + "}");
        }
        Activity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Screens.settle(1000);
        ListView lv = MineCoursesTest.favourites(collect, "left").findViewById(R.id.lv_learn);
        assertEquals(3, lv.getAdapter().getCount());
        // The checks branch on each article's type, so they hold whatever order the rows come in.
        for (int k = 0; k < 3; k++) {
            ArticleBean article = (ArticleBean) lv.getAdapter().getItem(k);
            View row = Screens.row(lv, k);
            Thread.sleep(550);
            // The row's position and id are both passed as k.
            lv.performItemClick(row, k, k);
            Intent opened = Shadows.shadowOf(collect).getNextStartedActivity();
            String kind = article.getArticleType();
            if ("1".equals(kind)) {
                // a video shows its length on the cover and plays from its content address
                assertTrue(Mine.shown(row, R.id.tv_video_time));
                assertEquals("00:01", Screens.text(row, R.id.tv_video_time));
                assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
                // The path extra is the content address under Constants.IMG_URL; a type "2"
                // article gets its PDF address the same way.
                assertEquals(Constants.IMG_URL + "video/sample.mp4", opened.getStringExtra("path"));
                assertEquals(2, opened.getIntExtra("articleId", 0));
            } else if ("2".equals(kind)) {
                assertEquals(PdfDetailActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(Constants.IMG_URL + "pdf/sample.pdf", opened.getStringExtra("path"));
                assertEquals(3, opened.getIntExtra("articleId", 0));
            } else {
                // Articles of any other type show no video block and pass the whole ArticleBean as
                // a serializable extra in place of a path.
                assertFalse(Mine.shown(row, R.id.ll_video));
                assertEquals(LearnDetailActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(1, ((ArticleBean) opened.getSerializableExtra("articleBean")).getArticleId().intValue());
            }
        }
    }
}
