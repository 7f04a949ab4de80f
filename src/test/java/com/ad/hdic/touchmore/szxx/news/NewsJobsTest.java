/*
 * Drives the main screen and the news screens the way a reader would, by clicking, pressing,
 * pulling and typing in Robolectric, after every test has started the test server and signed in
 * user 1. Outcomes are read back from Robolectric shadows (the queue of started intents, the
 * latest dialog, toast and popup, and result codes) and, where data must have reached the server,
 * from JSON queries against it. Within a test the order of steps matters: each action is followed
 * by a settle before its assertions, and started intents are taken from the shadow's queue in the
 * order they were started, so an extra or missing start shifts every later check.
 */
package com.ad.hdic.touchmore.szxx.news;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.SearchLearningActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfShowActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.enlarge.EnlargeImageDetailActivity;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;
import com.google.gson.JsonObject;

import cn.jzvd.Jzvd;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J12–J19: the main shell and the news screens, each reached the way its users reach it. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every case starts signed in as user 1; the server queries
        // later in this class pass userId=1 to read that user's state.
        Screens.server();
        Screens.signIn(1, "张医生", 1);
    }

    /** J12: tabs switch; the score screen's "去答题" (result 5, flag 2, test 2) opens the challenge. */
    @Test
    public void j12_mainTabsSwitchAndFollowResultCodes() throws Exception {
        MainActivity main = Screens.main();
        FragmentManager fm = main.getSupportFragmentManager();
        // The third sign-in argument is the origin type; with 1 the activity tab shows, while the
        // visitor test in NewsRulesTest signs in with origin type 2 and expects it gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_activity).getVisibility());
        main.findViewById(R.id.rb_project).performClick();
        Screens.settle(500);
        // Both fragments can still be found by tag because a tab switch shows one fragment and
        // hides the other instead of removing it.
        assertTrue(fm.findFragmentByTag("FragmentProject").isVisible());
        assertTrue(fm.findFragmentByTag("FragmentRead").isHidden());
        main.findViewById(R.id.rb_read).performClick();
        Screens.settle(500);
        assertTrue(fm.findFragmentByTag("FragmentRead").isVisible());

        // The score badge sits in the read fragment's title bar and is found by the text that
        // Screens.score(1) gives for user 1; clicking it must start ScoreMangerActivity.
        Screens.click(Screens.findShown(fm.findFragmentByTag("FragmentRead").getView(), Screens.score(1)));
        Activity score = Screens.next(main);
        assertTrue(score instanceof ScoreMangerActivity);
        Screens.settle(1500);
        ListView rows = score.findViewById(R.id.lv_score);
        // The challenge reward row is found by its label, and its look button must finish the
        // score screen at once.
        View challenge = Ui.row(rows, "挑战答题奖励");
        Screens.press(challenge.findViewById(R.id.tv_btn_look));
        assertTrue(score.isFinishing());
        // Only after the score screen goes back does main react, so the tab and fragment checks
        // below must come after this step.
        Screens.back(score);
        Screens.settle(500);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_answer)).isChecked());
        assertTrue(fm.findFragmentByTag("FragmentAnswer").isVisible());
        // The quiz must be the next started activity after the score screen, with type extra 5;
        // the default of 0 would reveal a missing extra.
        Intent quiz = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerContentActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(5, quiz.getIntExtra("type", 0));
        // Null proves the result started exactly one activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** J13: one tab per category, the score badge, the search bar and the update prompt. */
    @Test
    public void j13_newsHomeShowsCategoriesScoreAndUpdate() throws Exception {
        // An installed version below the 1.0.0 the server offers makes the home screen prompt for
        // an update.
        Ui.installedVersion("0.9.0");
        // Storage permission is granted before main starts, so the prompt shows at once;
        // NewsRulesTest covers the path where it is asked for first.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Screens.main();
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        // Each tab comes from one category the server returns, in its order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("医院要闻", tabs.getTabAt(0).getText());
        assertEquals("政策法规", tabs.getTabAt(1).getText());
        assertNotNull(Screens.findShown(main.findViewById(R.id.title_bar_load), Screens.score(1)));

        // The update dialog is the latest one shown, because main has opened no other dialog by
        // now.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertNotNull(Screens.findShown(update.getWindow().getDecorView(), "新版本1.0.0"));
        // Declining closes the dialog without starting a download or the installer.
        Screens.press(Screens.findShown(update.getWindow().getDecorView(), "暂不更新"));
        assertFalse(update.isShowing());

        // The search field is found by its hint, and pressing it must start SearchLearningActivity
        // instead of taking input here.
        Screens.press(Ui.hint(main.findViewById(R.id.title_bar_load), "标题"));
        assertEquals(SearchLearningActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J14: the first category's list with banner and chips; a chip filters, a pull reloads, rows open details. */
    @Test
    public void j14_categoryListWithBannerAndChips() throws Exception {
        MainActivity main = Screens.main();
        View page = main.getSupportFragmentManager().findFragmentByTag("FragmentRead").getView();
        ListView list = page.findViewById(R.id.lv_learn);
        // The first page holds 10 rows, and row 0 carries the top marker.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_learn_top).getVisibility());
        assertEquals("医院召开年度培训工作会议", ((TextView) page.findViewById(R.id.tv_news_title)).getText());
        // The banner counter shows the current entry as two digits, "01", next to the total "/2",
        // so the banner has two entries.
        assertEquals("01", ((TextView) page.findViewById(R.id.tv_current_page)).getText());
        assertEquals("/2", ((TextView) page.findViewById(R.id.tv_sum_page)).getText());

        // Scrolling to the bottom before the upward pull makes it load more: 10 rows plus a second
        // page of 2 gives 12.
        ScrollView scroll = Screens.first(page.findViewById(R.id.refresh_view), ScrollView.class);
        scroll.scrollTo(0, 100000);
        Ui.pull(page.findViewById(R.id.refresh_view), -400);
        Screens.settle(1000);
        assertEquals(12, list.getAdapter().getCount());

        View chips = page.findViewById(R.id.hlv);
        // The chip filters the list down to its one matching row, which is not marked top.
        Ui.tap(chips, Screens.findShown(chips, "院内动态"));
        Screens.settle(1000);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_learn_top).getVisibility());
        // Choosing all again gives 10, not 12, so changing the filter reloads the first page and
        // drops pages already appended.
        Ui.tap(chips, Screens.findShown(chips, "全部"));
        Screens.settle(1000);
        assertEquals(10, list.getAdapter().getCount());

        // A downward pull from the top refreshes to the first page, so the count stays 10.
        scroll.scrollTo(0, 0);
        Ui.pull(page.findViewById(R.id.refresh_view), 400);
        Screens.settle(1000);
        assertEquals(10, list.getAdapter().getCount());

        // A banner press opens the article screen with the whole ArticleBean as an extra, here
        // article 1.
        Screens.press(Ui.bannerPage(page.findViewById(R.id.banner)));
        Intent article = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LearnDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, (int) ((com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean) article.getSerializableExtra("articleBean")).getArticleId());

        // Lets 550 ms of real time pass before the item click, instead of advancing the scheduler.
        Thread.sleep(550);
        // Row 1 is a video entry, so the click starts VideoDetailActivity with only the article
        // id, 2, instead of an ArticleBean.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("articleId", 0));
    }

    /** J15: nothing until a search; a title searches, an unmatched one shows the empty text, clearing lists all. */
    @Test
    public void j15_articleSearch() throws Exception {
        MainActivity main = Screens.main();
        Screens.press(Ui.hint(main.findViewById(R.id.title_bar_load), "标题"));
        Activity search = Screens.next(main);
        Screens.settle(1000);
        ListView list = search.findViewById(R.id.lv_learn);
        // The search screen lists nothing until a query is made.
        assertEquals(0, list.getAdapter().getCount());
        EditText field = Ui.hint(search.findViewById(R.id.title_bar_load), "请输入搜索内容");
        // Searching for this one character matches 2 articles.
        Screens.search(field, "医");
        Screens.settle(1000);
        assertEquals(2, list.getAdapter().getCount());
        Screens.search(field, "没有这篇");
        Screens.settle(1000);
        assertEquals(0, list.getAdapter().getCount());
        // An empty result shows the no-content text instead of just an empty list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_content).getVisibility());
        // Clearing the field is enough to list all 10 articles again; no search call follows.
        field.setText("");
        Screens.settle(1000);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.GONE, search.findViewById(R.id.tv_no_content).getVisibility());
        // The row position is looked up by title, because the PDF entry's place in the full list
        // is not fixed here.
        int pdf = Ui.position(list, "医疗质量管理办法（PDF）");
        list.performItemClick(list.getChildAt(pdf), pdf, pdf);
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PdfDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("articleId", 0));
    }

    /** J16: the article page, its comments, a blank and a real comment, a reply, like, favourite, share; points. */
    @Test
    public void j16_articleDetail() throws Exception {
        // Tab 0, row 0 opens the article screen; (0, 1) opens the video screen in J17 and (1, 1)
        // the PDF screen in J18.
        Activity detail = Ui.openFromNews(0, 0);
        assertTrue(detail instanceof LearnDetailActivity);
        WebView page = detail.findViewById(R.id.webView);
        // The article body is a web page loaded from Constants.IMG_URL plus a path holding the
        // article id.
        assertEquals(Constants.IMG_URL + "html/article1.html", Shadows.shadowOf(page).getLastLoadedUrl());
        Ui.pageLoaded(detail);
        ListView comments = detail.findViewById(R.id.lv_comment);
        // Article 1 starts with one stored comment.
        assertEquals(1, comments.getAdapter().getCount());

        // Publishing with an empty field shows a toast and sends nothing, so the count below rises
        // only once.
        Screens.click(detail, R.id.tv_publish);
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_discuss)).setText("学习了");
        Screens.click(detail, R.id.tv_publish);
        Screens.settle(1000);
        // The new comment appears in the list and the total text follows it, 1 + 1 = 2.
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_discuss_total)).getText());
        Screens.commentRowFits(comments, 1);

        // The existing comment already has one reply; replying through the input dialog must bring
        // its nested list to 2.
        View first = Ui.row(comments, "会议精神要认真学习！");
        Screens.press(first.findViewById(R.id.btn_input_comment));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.first(input, EditText.class).setText("同意");
        Screens.press(Screens.findShown(input, "发送"));
        Screens.settle(1000);
        assertEquals(2, Ui.row(comments, "会议精神要认真学习！").<ListView>findViewById(R.id.lv_comment_list).getAdapter().getCount());

        View bar = detail.findViewById(R.id.ll_right_show);
        Screens.click(bar.findViewById(R.id.ll_like));
        Screens.settle(1000);
        assertEquals("文章点赞成功!", ShadowToast.getTextOfLatestToast());
        // The like count starts at 8 for this user, so a like shows 9; NewsRulesTest's unlike
        // returns it to 8.
        assertEquals("9", ((TextView) bar.findViewById(R.id.tv_like_total)).getText());
        Screens.click(bar.findViewById(R.id.ll_collect));
        Screens.settle(1000);
        assertEquals("文章收藏成功!", ShadowToast.getTextOfLatestToast());

        Screens.press(detail, R.id.tv_share_icon);
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share target's client is absent in the test environment, so sharing ends in a toast
        // instead of an intent.
        Screens.press(share.getContentView().findViewById(R.id.rl_wx_share));
        Screens.settle(1000);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The server's copy must agree with the screen: liked and favourited for user 1, two
        // comments, and two replies under the first.
        JsonObject article = Screens.getJson("mobile/mbArticle/queryArticleById?articleId=1&userId=1").getAsJsonObject("data");
        assertTrue(article.get("praised").getAsBoolean());
        assertTrue(article.get("collected").getAsBoolean());
        JsonObject stored = Screens.getJson("mobile/mbComment/getList?pageNum=1&pageSize=10&userId=1&articleId=1&type=1")
                .getAsJsonObject("data");
        assertEquals(2, stored.get("total").getAsInt());
        assertEquals(2, stored.getAsJsonArray("resultVos").get(0).getAsJsonObject().getAsJsonArray("commentVos").size());
        assertEquals("{80=2, 8=1, 30=1}", Ui.points(1, 80, 8, 30));

        // The back icon returns result 2, the code the news list uses to grey a read row;
        // RESULT_CANCELED leaves the row unread.
        Screens.press(detail, R.id.tv_left_icon);
        assertEquals(2, Shadows.shadowOf(detail).getResultCode());
    }

    /** J17: the video plays from the cache stand-in's address; the text, a blank and a real comment, a like. */
    @Test
    public void j17_videoDetail() throws Exception {
        Activity detail = Ui.openFromNews(0, 1);
        assertTrue(detail instanceof VideoDetailActivity);
        MyJzvdStd player = detail.findViewById(R.id.vv_player);
        String video = Constants.IMG_URL + "video/sample.mp4";
        // The player is given the proxy's URL for the video rather than the raw address, so the
        // two must match exactly.
        assertEquals(ApplicationExtension.getProxy(detail).getProxyUrl(video), player.jzDataSource.getCurrentUrl());
        // Preparing means playback was started when the screen opened but no media has loaded.
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        assertEquals("急救技能公开课（视频）", ((TextView) detail.findViewById(R.id.tv_article_title)).getText());
        assertEquals("视频作者：急诊科", ((TextView) detail.findViewById(R.id.tv_article_sign)).getText());
        assertEquals("本视频演示了心肺复苏的操作要点。", ((TextView) detail.findViewById(R.id.tv_article_content)).getText());

        Screens.click(detail, R.id.tv_publish);
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_discuss)).setText("动作要领很清楚");
        Screens.click(detail, R.id.tv_publish);
        Screens.settle(1000);
        ListView comments = detail.findViewById(R.id.lv_comment);
        // The article had no comments, so the first published one makes a single row.
        assertEquals(1, comments.getAdapter().getCount());
        Screens.commentRowFits(comments, 0);
        // The no-content area hides as soon as one comment exists.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_content).getVisibility());
        View bar = detail.findViewById(R.id.ll_right_show);
        Screens.click(bar.findViewById(R.id.ll_like));
        Screens.settle(1000);
        // The video's like count starts at 5 and shows 6 after one like.
        assertEquals("6", ((TextView) bar.findViewById(R.id.tv_like_total)).getText());
        assertEquals("{80=2, 8=1}", Ui.points(1, 80, 8));
    }

    /** J18: the PDF article's text and attachment list; an attachment opens in the PDF viewer; blank comment. */
    @Test
    public void j18_pdfDetail() throws Exception {
        Activity detail = Ui.openFromNews(1, 1);
        assertTrue(detail instanceof PdfDetailActivity);
        assertEquals("医疗质量管理办法（PDF）", ((TextView) detail.findViewById(R.id.tv_article_title)).getText());
        assertEquals("PDF作者：医务科", ((TextView) detail.findViewById(R.id.tv_article_sign)).getText());
        ListView files = detail.findViewById(R.id.lv_pdf);
        // The PDF article has one attachment, shown by file name.
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("sample.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tv_pdf_name)).getText());
        Screens.click(detail, R.id.tv_publish);
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        View bar = detail.findViewById(R.id.ll_right_show);
        Screens.click(bar.findViewById(R.id.ll_collect));
        Screens.settle(1000);
        assertEquals("文章收藏成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("{80=2}", Ui.points(1, 80));

        // Peeking leaves the intent in the queue, so Screens.next can still take it on the
        // following line.
        files.performItemClick(files.getChildAt(0), 0, 0);
        Intent open = Shadows.shadowOf(detail).peekNextStartedActivity();
        // The attachment path is a full address built on Constants.IMG_URL.
        assertEquals(Constants.IMG_URL + "pdf/sample.pdf", open.getStringExtra("path"));
        Activity viewer = Screens.next(detail);
        assertTrue(viewer instanceof PdfShowActivity);
        assertNotNull(Screens.findShown(viewer.findViewById(R.id.title_bar_load), "文档预览"));
    }

    /**
     * J19: an image tapped in the article page opens zoomed; "more", then download saves it to the album (the
     * device's media store is played by an output stream registered for the first image inserted).
     */
    @Test
    public void j19_enlargeImageAndSave() throws Exception {
        Activity detail = Ui.openFromNews(0, 0);
        WebView page = detail.findViewById(R.id.webView);
        // The page's script interface is registered under "mainActivity"; calling
        // startPhotoActivity by reflection does what a tap on an image in the page would do.
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("mainActivity");
        String image = Constants.IMG_URL + "img/cover1.png";
        bridge.getClass().getMethod("startPhotoActivity", String.class).invoke(bridge, image);
        // The stream must be registered before the save runs, so that writing the first inserted
        // image lands in this buffer.
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        Shadows.shadowOf(detail.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        Activity viewer = Screens.next(detail);
        assertTrue(viewer instanceof EnlargeImageDetailActivity);
        Screens.settle(1500);
        // The download action stays hidden until "more" is pressed.
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_download).getVisibility());
        Screens.press(viewer, R.id.tv_more);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.rl_download).getVisibility());
        Screens.press(viewer, R.id.rl_download);
        assertEquals("图片已保存到相册", Ui.toast());
        // A non-empty buffer proves the image bytes were written, not just that the toast was
        // shown.
        assertTrue(album.size() > 0);
        // Tapping the picture closes the viewer.
        Screens.press(viewer, R.id.pic);
        assertTrue(viewer.isFinishing());
    }
}
