/*
 * Runs an activity's news screens against the test server as user 2: the list opened from the
 * hub's second grid cell, its search, and the article, video and PDF detail screens. Each detail
 * test ends in comment, which checks that a blank comment is refused, then posts one and reads it
 * back both from the screen and from the server's comment list for that article id.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityLearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityLearningActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityPdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityVideoDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfShowActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J55-J58: an activity's news list and its article, video and PDF screens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewsTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Every test here runs as user 2, so the comment query filters on userId=2.
        Users.login(2);
    }

    /** The activity's news list, opened from the hub's module grid. */
    private static ActivityLearningActivity news() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        // Grid cell 1 is activity 1's news module, the second in server order.
        Screens.tapItem((GridView) hub.findViewById(R.id.gv_type), 1);
        ActivityLearningActivity news = (ActivityLearningActivity) Screens.next(hub);
        settle(1500);
        return news;
    }

    @Test
    public void j55_newsListSearchesAndOpensByType() throws Exception {
        ActivityLearningActivity news = news();
        ListView list = news.findViewById(R.id.lv_learn);
        // The list shows three articles. The video search leaves one, a term matching nothing
        // leaves none and shows tv_no_content, and clearing the box restores all three.
        assertEquals(3, list.getAdapter().getCount());
        Screens.search(news.findViewById(R.id.title_bar_load), "视频");
        settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        Screens.search(news.findViewById(R.id.title_bar_load), "没有这篇");
        settle(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_no_content).getVisibility());
        Screens.first(news.findViewById(R.id.title_bar_load), EditText.class).setText("");
        settle(1500);
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 is the video, so it must start the video screen with articleId 6. The extra is
        // read with default 0 so a missing one fails.
        Screens.tapItem(list, 1);
        Intent video = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals(ActivityVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(6, video.getIntExtra("articleId", 0));
    }

    @Test
    public void j56_articleFromTheHubLikesAndComments() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        Screens.pause();
        // The article is opened from the hub's first information row, not from the news list.
        Screens.tapItem((ListView) hub.findViewById(R.id.lv_information), 0);
        ActivityLearnDetailActivity article = (ActivityLearnDetailActivity) Screens.next(hub);
        settle(1500);
        assertEquals(View.GONE, article.findViewById(R.id.ll_collect).getVisibility());
        // The read count is compared as exact text, including the two spaces.
        assertEquals("阅读  31", Screens.text(article, R.id.tv_read_total));
        // Liking shows the success toast and raises the displayed like count to 2.
        Screens.click(article, R.id.ll_like);
        settle(1500);
        assertEquals("文章点赞成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Screens.text(article, R.id.tv_like_total));
        // the page has loaded: the comments show under it
        WebView page = article.findViewById(R.id.webView);
        // The test calls onPageFinished by hand with the last loaded URL, because Robolectric's
        // WebView does not finish loading pages on its own.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, Shadows.shadowOf(page).getLastLoadedUrl());
        comment(article, 5);
    }

    @Test
    public void j57_videoFromTheListShowsItsTextAndComments() throws Exception {
        ActivityLearningActivity news = news();
        Screens.tapItem((ListView) news.findViewById(R.id.lv_learn), 1);
        ActivityVideoDetailActivity video = (ActivityVideoDetailActivity) Screens.next(news);
        settle(1500);
        // The title and body come from article 6, the same video that j55 opens.
        assertEquals("开班仪式回顾（视频）", Screens.text(video, R.id.tv_article_title));
        assertEquals("开班仪式现场视频。", Screens.text(video, R.id.tv_article_content));
        assertEquals(View.GONE, video.findViewById(R.id.ll_collect).getVisibility());
        comment(video, 6);
    }

    @Test
    public void j58_pdfFromTheListOpensItsAttachment() throws Exception {
        ActivityLearningActivity news = news();
        Screens.tapItem((ListView) news.findViewById(R.id.lv_learn), 2);
        ActivityPdfDetailActivity pdf = (ActivityPdfDetailActivity) Screens.next(news);
        settle(1500);
        assertEquals("岗前培训手册（PDF）", Screens.text(pdf, R.id.tv_article_title));
        ListView files = pdf.findViewById(R.id.lv_pdf);
        // There is one attachment. Tapping it starts PdfShowActivity with the file path joined
        // onto Constants.IMG_URL.
        assertEquals(1, files.getAdapter().getCount());
        Screens.tapItem(files, 0);
        Intent show = Shadows.shadowOf(pdf).getNextStartedActivity();
        assertEquals(PdfShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(Constants.IMG_URL + "pdf/sample.pdf", show.getStringExtra("path"));
        // 20 is the PDF article's id, used in the server query inside comment.
        comment(pdf, 20);
    }

    /** A blank comment is refused; a written one is listed, counted and stored. */
    private static void comment(Activity screen, int articleId) throws Exception {
        EditText box = screen.findViewById(R.id.et_discuss);
        // Text of only spaces counts as blank, so it is refused with a toast and nothing is
        // posted.
        box.setText("   ");
        Screens.click(screen, R.id.tv_publish);
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        box.setText("收获很大");
        Screens.click(screen, R.id.tv_publish);
        settle(1500);
        // After settling, the new comment is the list's single row, the count reads 1 and the
        // input box has been cleared.
        ListView comments = screen.findViewById(R.id.lv_comment);
        assertEquals(1, comments.getAdapter().getCount());
        Screens.commentRowFits(comments, 0);
        assertEquals("1", Screens.text(screen, R.id.tv_discuss_total));
        assertTrue(box.getText().toString().isEmpty());
        // This reads page 1 of 10 of type-1 comments straight from the server, so the comment must
        // be stored for this user and article, not only drawn on screen.
        assertTrue(Screens.get("mobile/mbComment/getList?pageNum=1&pageSize=10&userId=2&type=1&articleId=" + articleId)
                .contains("收获很大"));
    }
}
