/*
 * Robolectric tests, numbered J72 to J77, cover the elegance feed with its likes and picture
 * viewer and posting a new entry with camera and gallery pictures. They also cover the hospital
 * forum list and detail screens, the sign-in dialog and a course's comment list. Each test starts
 * the server in setUp; those that need a user log in user 1 themselves. The static helpers are
 * shared with ElegantRulesTest: feed reads the server's stored posts so a test can check what a
 * screen action saved, and commentList hosts the comment fragment on a bare activity.
 */
package com.ad.hdic.touchmore.szxx.elegant;

import static com.ad.hdic.touchmore.szxx.Screens.back;
import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.find;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.next;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.row;
import static com.ad.hdic.touchmore.szxx.Screens.rowText;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.tapDialog;
import static com.ad.hdic.touchmore.szxx.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.answer.Steps;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.elegant.ReleaseElegantActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.elegant.StudentElegantActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.forum.HospitalDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.forum.HospitalForumActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SignInDialog;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentComment;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J72–J77: the elegance feed and posting, the forum list and detail, the sign-in dialog, the comment list. */
@RunWith(RobolectricTestRunner.class)
public class ElegantJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** The course centre tab of the main screen, for user 1. */
    static MainActivity courseCentre() throws Exception {
        // Logging in comes first, so the tab shown is user 1's.
        Steps.login(1L, "张医生", "", "", 0);
        return Screens.mainTab(R.id.rb_project);
    }

    static JsonArray feed(long userId) throws Exception {
        // Fetches the stored posts for the given user straight from the server, bypassing any
        // screen, so tests can check what a tap or a publish saved. Post 0 is the newest, which
        // the publishing tests rely on.
        return getJson("cadet/style/getListStyle/1/20?userId=" + userId).getAsJsonObject("data").getAsJsonArray("list");
    }

    /** The comment list of the given title and course, shown by itself as its host page shows it. */
    static FragmentComment commentList(String title, Integer courseId) throws Exception {
        // A bare FragmentActivity is enough as a host because the fragment is added straight into
        // the window's content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentComment comments = FragmentComment.newInstance(title, courseId);
        // commitNow adds the fragment synchronously, so getView() is ready when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        // Marks the fragment visible, as a pager would for its current page, before waiting for
        // the load.
        comments.setUserVisibleHint(true);
        settle(1500);
        return comments;
    }

    @Test
    public void j72FeedListsPostsAndTakesLikes() throws Exception {
        MainActivity main = courseCentre();
        click(main, R.id.rl_elegant);
        StudentElegantActivity feed = next(main);
        settle(1500);
        ListView list = feed.findViewById(R.id.lv_elegant);
        // There are three seeded posts: the first has text only, so its picture grid is hidden,
        // and the second has one picture.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("欢迎新同事加入内科大家庭。", rowText(list, 0, R.id.tv_elegant_content));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.gv_pic).getVisibility());
        assertEquals(1, ((GridView) row(list, 1).findViewById(R.id.gv_pic)).getAdapter().getCount());

        click(row(list, 1).findViewById(R.id.ll_like));      // like the second post
        settle(1500);
        assertEquals("1", rowText(list, 1, R.id.tv_like_total));
        click(row(list, 2).findViewById(R.id.ll_like));      // take back the like of the third
        settle(1500);
        assertEquals("0", rowText(list, 2, R.id.tv_like_total));
        // The cell is fetched from the grid's adapter and clicked directly. The viewer it starts
        // gets the full url, made of Constants.IMG_URL and the stored path.
        click(((GridView) row(list, 1).findViewById(R.id.gv_pic)).getAdapter().getView(0, null, null)
                .findViewById(R.id.iv_work_order));                // a picture opens large
        Intent large = Shadows.shadowOf(feed).getNextStartedActivity();
        assertEquals(Constants.IMG_URL + "img/style2.png", large.getStringExtra("url"));
        // The server agrees with the screen: post 1 is flagged as liked by user 1, and post 2's
        // count is back to 0.
        JsonArray posts = feed(1L);
        assertEquals(1, posts.get(1).getAsJsonObject().get("flag").getAsInt());
        assertEquals(0, posts.get(2).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void j73PublishedPicturesAreUploadedAndListed() throws Exception {
        Steps.login(1L, "张医生", "", "", 0);
        StudentElegantActivity feed = Robolectric.buildActivity(StudentElegantActivity.class).setup().get();
        settle(1500);
        press(feed, R.id.tv_edit_icon);
        ReleaseElegantActivity release = next(feed);

        // Publishing with no text and no media is refused with a toast, and the screen stays open.
        press(release, R.id.tv_publish);
        assertEquals("请上传学院风采内容！", ShadowToast.getTextOfLatestToast());

        // Permissions are granted before the camera and gallery are used. The grid then holds the
        // two pictures plus the add tile that an empty grid already shows.
        Media.grantAll();
        Media.takePhoto(release);
        Media.pickPhoto(release);
        assertEquals(3, ((GridView) release.findViewById(R.id.gv_add)).getAdapter().getCount());

        ((EditText) release.findViewById(R.id.et_content)).setText("科室读书会合影");
        press(release, R.id.tv_publish);
        // Publishing asks for confirmation first; only after 确认 is the post sent and the screen
        // finished.
        tapDialog("确认");
        settle(1500);
        assertTrue(release.isFinishing());
        back(release);
        // Back on the feed, the list reloads with the new post first, holding both pictures. The
        // server stores it with styleType 1 and two files.
        settle(1500);
        ListView list = feed.findViewById(R.id.lv_elegant);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("科室读书会合影", rowText(list, 0, R.id.tv_elegant_content));
        assertEquals(2, ((GridView) row(list, 0).findViewById(R.id.gv_pic)).getAdapter().getCount());
        JsonObject stored = feed(1L).get(0).getAsJsonObject();
        assertEquals(1, stored.get("styleType").getAsInt());
        assertEquals(2, stored.getAsJsonArray("list").size());
    }

    @Test
    public void j74ForumListsBothTabsAndOpensARow() throws Exception {
        MainActivity main = courseCentre();
        click(main, R.id.rl_forum);
        HospitalForumActivity forum = next(main);
        TabLayout tabs = forum.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("未提交", tabs.getTabAt(1).getText().toString());
        // Fragment 0 of the manager is taken as the 全部 page.
        Fragment all = forum.getSupportFragmentManager().getFragments().get(0);
        ListView rows = all.getView().findViewById(R.id.lv_learn);
        assertEquals(2, rows.getAdapter().getCount());

        // The pause keeps the tap out of the short span in which a quick repeat tap is ignored, as
        // ElegantRulesTest shows for likes.
        Thread.sleep(550);
        tapItem(rows, 1);
        assertTrue(next(forum) instanceof HospitalDetailActivity);
    }

    @Test
    public void j75ForumDetailOpensAndGoesBack() throws Exception {
        HospitalDetailActivity detail = Robolectric.buildActivity(HospitalDetailActivity.class).setup().get();
        // The loading bar in the title shows as soon as the detail is set up.
        assertTrue(detail.findViewById(R.id.title_bar_load).isShown());
        // The back control is found by its ‹ text rather than by an id, and pressing it finishes
        // the screen.
        press(find(detail.getWindow().getDecorView(), "\u2039"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void j76SignInDialogShowsTheCountAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the click, since a local captured by a lambda
        // must be effectively final.
        final boolean[] confirmed = {false};
        SignInDialog sign = new SignInDialog(host).builder().setSignTime("第3天")
                .setConfirmButton(v -> confirmed[0] = true);
        sign.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("第3天", ((TextView) dialog.findViewById(R.id.tv_sign_total)).getText().toString());
        // The confirm button both runs the given listener and dismisses the dialog.
        press(dialog.findViewById(R.id.btn_know));
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());

        new SignInDialog(host).builder().setSignTime("").show();   // no count given: the placeholder shows
        assertEquals("标题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_total)).getText().toString());
    }

    @Test
    public void j77CommentListShowsTheCoursesComments() throws Exception {
        Steps.login(1L, "张医生", "", "", 0);
        // This is course 833 under the title 评论; ElegantRulesTest shows that the title 课程 loads
        // nothing.
        FragmentComment comments = commentList("评论", 833);
        RecyclerView list = comments.getView().findViewById(R.id.rv_comment);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", Screens.text(comments.getView(), R.id.tv_discuss_total));
        // The RecyclerView is measured and laid out by hand, 1080 wide and up to 4000 high,
        // because findViewByPosition only returns children that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Position 0 is the newest comment and is user 1's own, so it offers delete and shows its
        // reply list.
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("希望课程重新上架。", Screens.text(newest, R.id.tv_comment));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_comment_delete).getVisibility());   // the user's own
        assertEquals(View.VISIBLE, newest.findViewById(R.id.lv_comment_list).getVisibility());     // with its reply
        View older = list.getLayoutManager().findViewByPosition(1);
        assertEquals("2", Screens.text(older, R.id.tv_like_total));
        assertEquals(View.GONE, older.findViewById(R.id.tv_comment_delete).getVisibility());
        // another course lists its own comments
        assertEquals("1", Screens.text(commentList("评论", 1).getView(), R.id.tv_discuss_total));
    }
}
