/*
 * Robolectric tests of the rules behind posting to the elegance feed and reading it. A post
 * carries pictures or one video but never both, and failed or cancelled camera results add
 * nothing. A like counts once, and a like already taken back elsewhere is refused. The comment
 * list loads only for the comment title and shows a note when loading fails. setUp starts the
 * server, logs in user 1 and grants media permissions, so each test can go straight to the camera,
 * gallery or video picker.
 */
package com.ad.hdic.touchmore.szxx.elegant;

import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.row;
import static com.ad.hdic.touchmore.szxx.Screens.rowText;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.tapDialog;
import static com.ad.hdic.touchmore.szxx.elegant.ElegantJobsTest.commentList;
import static com.ad.hdic.touchmore.szxx.elegant.ElegantJobsTest.feed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.answer.Steps;
import com.ad.hdic.touchmore.szxx.ui.activity.elegant.ReleaseElegantActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.elegant.StudentElegantActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentComment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules posting and the feed rest on: one kind of media per post, uploads, likes, the comment list's errors. */
@RunWith(RobolectricTestRunner.class)
public class ElegantRulesTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Steps.login(1L, "张医生", "", "", 0);
        Media.grantAll();
    }

    static GridView attachments(Activity release) {
        // An empty grid counts 1, the add tile; each picture or video adds one more.
        return release.findViewById(R.id.gv_add);
    }

    /**
     * Sets the text, presses publish and confirms the dialog; callers then wait for the upload and
     * the feed reload.
     */
    static void publish(Activity release, String text) {
        ((EditText) release.findViewById(R.id.et_content)).setText(text);
        press(release, R.id.tv_publish);
        tapDialog("确认");
    }

    @Test
    public void aPostHoldsPicturesOrOneVideoNeverBoth() throws Exception {
        ReleaseElegantActivity release = Robolectric.buildActivity(ReleaseElegantActivity.class).setup().get();
        Media.pickVideo(release);
        // One video makes two cells, and the video's cell shows the play mark.
        assertEquals(2, attachments(release).getAdapter().getCount());
        assertEquals(View.VISIBLE, attachments(release).getAdapter().getView(0, null, attachments(release))
                .findViewById(R.id.iv_video_start).getVisibility());
        // Choosing video again is refused once one is attached.
        Media.menu(release, R.id.item_popupwindows_video_Photo);
        assertEquals("最多只能上传一个视频", ShadowToast.getTextOfLatestToast());

        // Closing the video's cell removes it, leaving just the add tile.
        press(attachments(release).getAdapter().getView(0, null, attachments(release)).findViewById(R.id.iv_pic_close));
        assertEquals(1, attachments(release).getAdapter().getCount());
        Media.takePhoto(release);                           // with the video gone a picture may follow
        Media.menu(release, R.id.item_popupwindows_video_Photo);
        // A video is refused while a picture is attached, and the grid stays at the picture plus
        // the add tile.
        assertEquals("不能同时上传视频和图片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, attachments(release).getAdapter().getCount());
        publish(release, "一张图片");
        settle(1500);
        // The stored post is of type 1, pictures, with its one picture.
        JsonObject pictures = feed(1L).get(0).getAsJsonObject();
        assertEquals(1, pictures.get("styleType").getAsInt());
        assertEquals(1, pictures.getAsJsonArray("list").size());

        // A new release screen is built for each post. The video-only post is stored as type 2,
        // and the text-only one shows neither grid nor video in the feed.
        ReleaseElegantActivity second = Robolectric.buildActivity(ReleaseElegantActivity.class).setup().get();
        Media.pickVideo(second);
        publish(second, "一段视频");
        settle(1500);
        ReleaseElegantActivity third = Robolectric.buildActivity(ReleaseElegantActivity.class).setup().get();
        publish(third, "只有文字");
        settle(1500);

        StudentElegantActivity feed = Robolectric.buildActivity(StudentElegantActivity.class).setup().get();
        settle(1500);
        ListView list = feed.findViewById(R.id.lv_elegant);
        assertEquals("只有文字", rowText(list, 0, R.id.tv_elegant_content));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.gv_pic).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_video).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_video).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.gv_pic).getVisibility());
        JsonObject video = feed(1L).get(1).getAsJsonObject();
        assertEquals(2, video.get("styleType").getAsInt());
        assertTrue(video.getAsJsonArray("list").get(0).getAsJsonObject().get("folderPath").getAsString().endsWith(".mp4"));
    }

    @Test
    public void failedOrCancelledPicturesAddNothing() throws Exception {
        ReleaseElegantActivity release = Robolectric.buildActivity(ReleaseElegantActivity.class).setup().get();
        // A cancelled camera result adds nothing, even with bytes.
        Media.takePhoto(release, Activity.RESULT_CANCELED, new byte[]{1});
        assertEquals(1, attachments(release).getAdapter().getCount());
        Media.takePhoto(release, Activity.RESULT_OK, new byte[0]);   // the camera wrote nothing
        // An empty file is refused with a toast instead of being added.
        assertEquals("上传的文件为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, attachments(release).getAdapter().getCount());
    }

    @Test
    public void aLikeCountsOnceAndAStaleOneIsRefused() throws Exception {
        StudentElegantActivity feed = Robolectric.buildActivity(StudentElegantActivity.class).setup().get();
        settle(1500);
        ListView list = feed.findViewById(R.id.lv_elegant);
        View like = row(list, 1).findViewById(R.id.ll_like);
        click(like);
        like.performClick();                                // a second tap at once is taken for the same
        settle(1500);
        assertEquals("1", rowText(list, 1, R.id.tv_like_total));
        // The server holds one like too, so the second tap sent nothing.
        assertEquals(1, feed(1L).get(1).getAsJsonObject().get("count").getAsInt());

        getJson("cadet/style/cancelThumbsUp?userId=1&styleId=1");   // taken back elsewhere meanwhile
        click(row(list, 2).findViewById(R.id.ll_like));
        settle(1500);
        // Taking back a like the server no longer holds is refused with a toast, and the row keeps
        // its count of 1.
        assertEquals("您尚未点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("1", rowText(list, 2, R.id.tv_like_total));
    }

    @Test
    public void commentListLoadsOnlyForCommentsAndShowsFailures() throws Exception {
        FragmentComment course = commentList("课程", 833);
        // With the title 课程, the list gets no adapter, so nothing is loaded.
        assertNull(((android.support.v7.widget.RecyclerView) course.getView().findViewById(R.id.rv_comment)).getAdapter());

        // User 99 does not exist on the server, so loading fails and the no-content view replaces
        // the list.
        Steps.login(99L, "无此用户", "", "", 0);
        FragmentComment comments = commentList("评论", 833);
        assertEquals(View.VISIBLE, comments.getView().findViewById(R.id.rl_no_content).getVisibility());
        assertEquals(View.GONE, comments.getView().findViewById(R.id.rv_comment).getVisibility());
    }
}
