/*
 * Covers the rules, branches and failure paths behind the main screen and news jobs: result codes
 * returned to MainActivity, visitor restrictions, the update permission flow, banner timing,
 * paging limits, reload on return, comment toggles and deletion, a missing article, stopping the
 * player and saving an image twice. Many cases build an activity with Robolectric.buildActivity
 * and deliver results with receiveResult, so they don't depend on the screen that would normally
 * open it. The server handle from setUp is used to read SMS codes, while other server state is
 * seeded with Screens.post and checked with Screens.getJson. Each test signs in before it runs,
 * and tests that need another reader's stored favourites or comments sign in again as that user.
 */
package com.ad.hdic.touchmore.szxx.news;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.enlarge.EnlargeImageDetailActivity;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;
import com.google.gson.JsonObject;

import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import szxx.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules, branches and error paths the main shell and news jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {
    /**
     * Kept from setUp so the visitor test can read the SMS code the server issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every case starts signed in as user 1 unless it signs in
        // again.
        server = Screens.server();
        Screens.signIn(1, "张医生", 1);
    }

    /**
     * Result 5 with flag 1 opens the course tab; another result reaches the fragments, refreshing the score badge
     * without logging out; back twice exits.
     */
    @Test
    public void mainShell_resultCodesAndBackKey() throws Exception {
        // Built directly instead of through Screens.main, so the timed sign-in after start can be
        // waited out explicitly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // past the sign-in MainActivity sends after 4 s, which adds a point
        Screens.settle(4500);
        FragmentManager fm = main.getSupportFragmentManager();
        // The search screen is started only to get a for-result intent; Robolectric's
        // receiveResult needs an intent that was started for a result to know which request code
        // to report.
        Screens.press(Ui.hint(main.findViewById(R.id.title_bar_load), "标题"));
        ShadowActivity.IntentForResult search = Shadows.shadowOf(main).getNextStartedActivityForResult();

        // Result 5 with flag 1 checks the course tab and shows its fragment while the read
        // fragment hides.
        Shadows.shadowOf(main).receiveResult(search.intent, 5, new Intent().putExtra("flag", 1));
        Screens.settle(1000);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_project)).isChecked());
        assertTrue(fm.findFragmentByTag("FragmentProject").isVisible());
        assertTrue(fm.findFragmentByTag("FragmentRead").isHidden());

        main.findViewById(R.id.rb_mine).performClick();
        Screens.settle(1000);
        // Raises user 1's score on the server, so the badge in the hidden read fragment no longer
        // matches Screens.score(1) until something refreshes it.
        Screens.post("mobile/mbScore/saveScore?userId=1&scoreValue=2&type=80&articleId=4", "{}");
        View badge = fm.findFragmentByTag("FragmentRead").getView().findViewById(R.id.title_bar_load);
        assertNull(Screens.find(badge, Screens.score(1)));
        // Any other result code must reach the fragments: main stays open, the mine tab stays
        // shown, and the badge picks up the new score.
        Shadows.shadowOf(main).receiveResult(search.intent, 4, new Intent());
        Screens.settle(1000);
        assertFalse(main.isFinishing());
        assertTrue(fm.findFragmentByTag("FragmentMine").isVisible());
        assertNotNull(Screens.find(badge, Screens.score(1)));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed with a toast; no time passes before the second, so it
        // falls inside the window and finishes main with result 1.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertEquals(1, Shadows.shadowOf(main).getResultCode());
    }

    /** A visitor (signed in by SMS, originType 2, in no activity) sees no course, answer or activity tab, and no score screen. */
    @Test
    public void mainShell_visitorTabs() throws Exception {
        String phone = "13900000009";
        // A visitor registers by phone: request a code, read it from the server, log in with it,
        // then sign in with the id, name and origin type the login returns.
        Screens.getJson("user/app/sendMsg?phone=" + phone);
        JsonObject login = Screens.postJson("user/app/loginPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}")
                .getAsJsonObject("data");
        Screens.signIn(login.get("id").getAsLong(), login.get("username").getAsString(), login.get("originType").getAsInt());
        MainActivity main = Screens.main();
        assertEquals(View.GONE, main.findViewById(R.id.rb_project).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_answer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_activity).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_mine).getVisibility());
        // Pressing a visitor's score badge starts no activity.
        Screens.click(Screens.findShown(main.findViewById(R.id.title_bar_load), Screens.score(login.get("id").getAsLong())));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /**
     * A differing version asks for storage first: refused, no prompt; asked again when the tab shows again and granted,
     * the prompt's "确认" downloads the package and opens the installer.
     */
    @Test
    public void newsHome_updateAsksPermissionThenDownloadsAndInstalls() throws Exception {
        Ui.installedVersion("0.9.0");
        MainActivity main = Screens.main();
        // With storage not yet granted, the update check asks for permission first and shows no
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Refusing leaves the prompt unshown; nothing retries until the tab is shown again.
        Ui.answerPermissions(main, PackageManager.PERMISSION_DENIED);
        assertNull(ShadowDialog.getLatestDialog());

        // Leaving the read tab and returning asks for permission again.
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.rb_read).performClick();
        Screens.settle(1500);
        // The shadow application must grant the permission as well as the request being answered,
        // or the check inside the app would still see it as refused.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        Dialog update = ShadowDialog.getLatestDialog();
        Screens.press(Screens.findShown(update.getWindow().getDecorView(), "确认"));
        assertFalse(update.isShowing());
        Intent install = null;
        // The download finishes asynchronously, so this polls up to 50 times with 100 ms of
        // scheduler time each, 5 s in all, for the installer intent, taken from the application's
        // shadow instead of the activity's.
        for (int i = 0; i < 50 && install == null; i++) {
            Screens.settle(100);
            install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The package is opened with ACTION_VIEW and the APK mime type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The banner turns every 5 s (title and counter follow) and opens the entry's video; a row read and returned from turns grey. */
    @Test
    public void newsList_bannerRotatesOpensVideoAndReturnMarksRead() throws Exception {
        MainActivity main = Screens.main();
        View page = main.getSupportFragmentManager().findFragmentByTag("FragmentRead").getView();
        // After 5 s the banner has moved to its second entry, so both the title and the "02"
        // counter change.
        Screens.settle(5000);
        assertEquals("急救技能公开课（视频）", ((TextView) page.findViewById(R.id.tv_news_title)).getText());
        assertEquals("02", ((TextView) page.findViewById(R.id.tv_current_page)).getText());
        Screens.press(Ui.bannerPage(page.findViewById(R.id.banner)));
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("articleId", 0));
        // A video entry passes its address as the path extra along with the article id.
        assertEquals(Constants.IMG_URL + "video/sample.mp4", video.getStringExtra("path"));

        ListView list = page.findViewById(R.id.lv_learn);
        int unread = ContextCompat.getColor(main, R.color.color_4a4a4a);
        // Rows 2 and 3 both start in the unread colour; row 2 returns result 2 and row 3 returns
        // RESULT_CANCELED.
        for (int row = 2; row <= 3; row++) {
            assertEquals(unread, ((TextView) list.getChildAt(row).findViewById(R.id.tv_learn_title)).getCurrentTextColor());
            Thread.sleep(550);
            list.performItemClick(list.getChildAt(row), row, row);
            ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
            Shadows.shadowOf(main).receiveResult(opened.intent, row == 2 ? 2 : Activity.RESULT_CANCELED, new Intent());
            Screens.settle(500);
        }
        // Only the row whose detail returned result 2 turns grey.
        assertEquals(ContextCompat.getColor(main, R.color.color_6d7278),
                ((TextView) list.getChildAt(2).findViewById(R.id.tv_learn_title)).getCurrentTextColor());
        assertEquals(unread, ((TextView) list.getChildAt(3).findViewById(R.id.tv_learn_title)).getCurrentTextColor());
    }

    /** A chip's list pages on its own; after its last page no more loads; a pull keeps the chip's filter. */
    @Test
    public void newsList_chipPagesToItsEndAndRefreshKeepsFilter() throws Exception {
        MainActivity main = Screens.main();
        View page = main.getSupportFragmentManager().findFragmentByTag("FragmentRead").getView();
        View chips = page.findViewById(R.id.hlv);
        // This chip has 11 matching articles: one full page of 10 plus one.
        Ui.tap(chips, Screens.findShown(chips, "媒体报道"));
        Screens.settle(1000);
        ListView list = page.findViewById(R.id.lv_learn);
        assertEquals(10, list.getAdapter().getCount());
        ScrollView scroll = Screens.first(page.findViewById(R.id.refresh_view), ScrollView.class);
        // The first upward pull adds the last article and the second adds none, so the count stays
        // 11 after both.
        for (int pull = 0; pull < 2; pull++) {
            Screens.settle(300);
            scroll.scrollTo(0, 100000);
            Ui.pull(page.findViewById(R.id.refresh_view), -400);
            Screens.settle(1000);
            assertEquals(11, list.getAdapter().getCount());
        }
        scroll.scrollTo(0, 0);
        Ui.pull(page.findViewById(R.id.refresh_view), 400);
        Screens.settle(1000);
        assertEquals(10, list.getAdapter().getCount());
        // After a downward refresh the first row is still a match for this chip, so the refresh
        // kept the filter rather than loading all articles.
        assertEquals("急救技能公开课（视频）", ((ArticleBean) list.getAdapter().getItem(0)).getArticleTitle());
    }

    /** The search pages with its title; returning from a detail on page 2 leaves no row twice. */
    @Test
    public void search_pagesAndReloadsOnReturn() throws Exception {
        // Built directly, so the search screen itself starts the detail and receives its result.
        Activity search = Robolectric.buildActivity(com.ad.hdic.touchmore.szxx.ui.activity.news.SearchLearningActivity.class)
                .setup().get();
        EditText field = Ui.hint(search.findViewById(R.id.title_bar_load), "请输入搜索内容");
        Screens.search(field, "院");
        Screens.settle(1000);
        ListView list = search.findViewById(R.id.lv_learn);
        assertEquals(10, list.getAdapter().getCount());
        // Selecting the last of the 10 rows puts the list at its end, so the upward pull loads
        // page 2, which adds one row for 11.
        list.setSelection(9);
        Screens.settle(300);
        Ui.pull(search.findViewById(R.id.refresh_view), -400);
        Screens.settle(1000);
        assertEquals(11, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(search).getNextStartedActivityForResult();
        // Result 2 makes the search reload; every title must still appear once, which fails if the
        // reload appends to the 11 rows already shown.
        Shadows.shadowOf(search).receiveResult(opened.intent, 2, new Intent());
        Screens.settle(1000);
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // HashSet.add returns false for a title already seen, so any repeated row fails here.
            assertTrue(titles.add(((ArticleBean) list.getAdapter().getItem(i)).getArticleTitle()));
        }
    }

    /** A reader who favourited and commented: unfavourite, like then unlike, praise then unpraise a comment, delete it. */
    @Test
    public void articleDetail_togglesAndDeletingOwnComment() throws Exception {
        // User 2 has already favourited article 1 and owns a comment on it, so the first favourite
        // press removes it.
        Screens.signIn(2, "李护士", 1);
        Activity detail = Ui.openFromNews(0, 0);
        Ui.pageLoaded(detail);
        View bar = detail.findViewById(R.id.ll_right_show);
        Screens.click(bar.findViewById(R.id.ll_collect));
        Screens.settle(1000);
        assertEquals("文章取消收藏成功!", ShadowToast.getTextOfLatestToast());
        // A like then an unlike moves the count from 8 to 9 and back, each step with its own
        // toast.
        for (String[] step : new String[][]{{"文章点赞成功!", "9"}, {"文章取消点赞成功!", "8"}}) {
            Screens.click(bar.findViewById(R.id.ll_like));
            Screens.settle(1000);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            assertEquals(step[1], ((TextView) bar.findViewById(R.id.tv_like_total)).getText());
        }
        // The server must show both toggles off for user 2.
        JsonObject article = Screens.getJson("mobile/mbArticle/queryArticleById?articleId=1&userId=2").getAsJsonObject("data");
        assertFalse(article.get("collected").getAsBoolean());
        assertFalse(article.get("praised").getAsBoolean());

        ListView comments = detail.findViewById(R.id.lv_comment);
        // The comment starts with one like, so praising shows 2 and praising again removes it and
        // shows 1.
        for (String count : new String[]{"2", "1"}) {
            Screens.click(Ui.row(comments, "会议精神要认真学习！").findViewById(R.id.ll_like));
            Screens.settle(1000);
            assertEquals(count, ((TextView) Ui.row(comments, "会议精神要认真学习！").findViewById(R.id.tv_like_total)).getText());
        }
        // Deleting needs a confirmation; once confirmed the list is empty, the no-content area
        // shows, and the server's total is 0.
        Screens.click(Ui.row(comments, "会议精神要认真学习！").findViewById(R.id.tv_comment_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.press(Screens.findShown(confirm.getWindow().getDecorView(), "确认"));
        Screens.settle(1000);
        assertEquals(0, comments.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_no_content).getVisibility());
        assertEquals(0, Screens.getJson("mobile/mbComment/getList?pageNum=1&pageSize=10&userId=2&articleId=1&type=1")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /** A long press on one's own reply offers to delete it: "取消" keeps it, "确认" removes it here and on the server. */
    @Test
    public void articleDetail_deleteOwnReplyByLongPress() throws Exception {
        // User 3 owns the single reply under this comment.
        Screens.signIn(3, "王药师", 1);
        Activity detail = Ui.openFromNews(0, 0);
        Ui.pageLoaded(detail);
        ListView comments = detail.findViewById(R.id.lv_comment);
        // The first pass cancels, and the count check at the top of the second pass proves the
        // reply survived; the second pass confirms and removes it.
        for (String answer : new String[]{"取消", "确认"}) {
            ListView replies = Ui.row(comments, "会议精神要认真学习！").findViewById(R.id.lv_comment_list);
            assertEquals(1, replies.getAdapter().getCount());
            Thread.sleep(550);
            // The long-click listener is called directly with a null view, so the handler works
            // from position 0 alone.
            replies.getOnItemLongClickListener().onItemLongClick(replies, null, 0, 0);
            Screens.press(Screens.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer));
            Screens.settle(1000);
        }
        assertEquals(0, ((ListView) Ui.row(comments, "会议精神要认真学习！").findViewById(R.id.lv_comment_list)).getAdapter().getCount());
        assertEquals(0, Screens.getJson("mobile/mbComment/getList?pageNum=1&pageSize=10&userId=3&articleId=1&type=1").getAsJsonObject("data")
                .getAsJsonArray("resultVos").get(0).getAsJsonObject().getAsJsonArray("commentVos").size());
    }

    /** Comments page by ten on a footer pull; a blank reply is refused in the reply box. */
    @Test
    public void articleDetail_commentPagesAndBlankReply() throws Exception {
        // Seeds 11 comments by user 3 on article 4, one more than a page of 10.
        for (int n = 1; n <= 11; n++) {
            Screens.post("mobile/mbComment/save", "{\"articleId\":4,\"userId\":3,\"commentText\":\"第" + n + "条\",\"type\":\"1\"}");
        }
        Activity detail = Ui.openFromNews(1, 0);
        Ui.pageLoaded(detail);
        ListView comments = detail.findViewById(R.id.lv_comment);
        // The first page shows 10 of the seeded comments; the footer pull adds the 11th and the
        // total text follows it.
        assertEquals(10, comments.getAdapter().getCount());
        Screens.first(detail.findViewById(R.id.refresh_view), ScrollView.class).scrollTo(0, 100000);
        Ui.pull(detail.findViewById(R.id.refresh_view), -400);
        Screens.settle(1000);
        assertEquals(11, comments.getAdapter().getCount());
        assertEquals("11", ((TextView) detail.findViewById(R.id.tv_discuss_total)).getText());

        Screens.press(Ui.row(comments, "第1条").findViewById(R.id.btn_input_comment));
        Dialog reply = ShadowDialog.getLatestDialog();
        // A reply of only spaces counts as blank: a toast is shown and the reply dialog stays
        // open.
        Screens.first(reply.getWindow().getDecorView(), EditText.class).setText("   ");
        Screens.press(Screens.findShown(reply.getWindow().getDecorView(), "发送"));
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isShowing());
    }

    /** An article gone from the server: its message is shown and the comment area shows "no comments". */
    @Test
    public void articleDetail_missingArticleShowsServerMessage() throws Exception {
        // No article has id 999 on the server; the bean carries only an id and title, as a list
        // row would pass them.
        ArticleBean gone = new ArticleBean();
        gone.setArticleId(999);
        gone.setArticleTitle("已删除的文章");
        Activity detail = Robolectric.buildActivity(LearnDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearnDetailActivity.class).putExtra("articleBean", gone)).setup().get();
        Screens.settle(1500);
        // The server's own message is shown as a toast, and the comment list is swapped for the
        // no-content area.
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_no_content).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lv_comment).getVisibility());
        assertEquals("{80=0}", Ui.points(1, 80));
    }

    /** Leaving the video screen stops the player; its back key returns result 2. */
    @Test
    public void videoDetail_pauseStopsPlayerAndBackReturnsResult() throws Exception {
        // A controller is kept so the test can drive pause by itself.
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class,
                Ui.newsIntent(0, 1)).setup();
        Screens.settle(1500);
        VideoDetailActivity detail = screen.get();
        MyJzvdStd player = detail.findViewById(R.id.vv_player);
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        // Pausing the screen stops the player, moving it from preparing back to its normal state.
        screen.pause();
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
        // The back key finishes the video screen with result 2, the code the news list treats as
        // read.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        assertEquals(2, Shadows.shadowOf(detail).getResultCode());
    }

    /** A second save reuses the bytes already read. */
    @Test
    public void enlargeImage_saveTwice() throws Exception {
        // Each save inserts a new image, so an output stream is registered for the first and the
        // second insert.
        for (int n = 1; n <= 2; n++) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + n), new ByteArrayOutputStream());
        }
        Activity viewer = openImage(Constants.IMG_URL + "img/cover1.png");
        for (int n = 1; n <= 2; n++) {
            // Resetting the toasts makes each check read the toast of the save just made, not the
            // one before it.
            ShadowToast.reset();
            Screens.press(viewer, R.id.tv_more);
            Screens.press(viewer, R.id.rl_download);
            assertEquals("图片已保存到相册", Ui.toast());
        }
    }

    /**
     * Opens the viewer directly with the image address and the position and size extras it reads,
     * then settles 1.5 s so the image can load before a save is tried.
     */
    private Activity openImage(String url) throws Exception {
        Activity viewer = Robolectric.buildActivity(EnlargeImageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnlargeImageDetailActivity.class).putExtra("imageUrl", url)
                        .putExtra("locationY", 100).putExtra("width", 300).putExtra("height", 200)).setup().get();
        Screens.settle(1500);
        return viewer;
    }
}
