/*
 * Robolectric tests, numbered J48 to J51, cover the mine tab's course screens for user 2: the
 * tiles counting required and elective courses, the course lists behind each tile, the
 * required-course ranking and the favourites. setUp starts the server, signs user 2 in and posts
 * one watched video of elective 4, so that elective counts as begun but not finished. Tests that
 * finish it post the second video themselves. Screens started for a result are brought back with
 * receiveResult, and the checks that follow show the calling screen reloading on return even for a
 * cancelled result.
 */
package com.ad.hdic.touchmore.szxx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CollectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CompulsoryRateActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentMySubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J48–J51: my courses, my course lists, required-course ranking, my favourites (user 2, 李护士). */
@RunWith(RobolectricTestRunner.class)
public class MineCoursesTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Mine.signIn(2);
        // besides the finished elective 3 of the seed, elective 4 begun: one video of two watched
        Screens.post("mobile/mbCourseSubjectRecord/save", "{\"userId\":2,\"courseId\":4,\"videoId\":5,\"subjectId\":0}");
    }

    /** The page of the host's pager (R.id.viewpager) the user sees. */
    static <T extends Fragment> T page(Activity host, Class<T> type) {
        // Asking the adapter to instantiate the current position is used to get the page fragment
        // at that position; type.cast fails at once if it is of another class.
        ViewPager pager = (ViewPager) host.findViewById(R.id.viewpager);
        return type.cast(pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()));
    }

    /** CollectActivity's page of articles ("left") or courses ("right"). */
    static View favourites(Activity host, String type) {
        return Screens.page((FragmentActivity) host, "type", type);
    }

    static ListView rows(Fragment page, int id) {
        return (ListView) page.getView().findViewById(id);
    }

    @Test
    public void j48MyCoursesCountsRequiredAndElectiveCourses() throws Exception {
        Activity main = Mine.mineTab();
        Screens.click(main, R.id.rl_my_project);
        Activity subject = Screens.next(main);
        assertTrue(subject instanceof SubjectActivity);
        Screens.settle(1000);
        // User 2 has two required courses and none finished, hence 0%. Of the electives, 3 is
        // finished and 4 only begun.
        assertEquals("2", Screens.text(subject, R.id.tv_my_required_total));
        assertEquals("0", Screens.text(subject, R.id.tv_complete_required_total));
        assertEquals("2", Screens.text(subject, R.id.tv_stay_required_total));
        assertEquals("0%", Screens.text(subject, R.id.tv_attendance_rate));
        assertEquals("1", Screens.text(subject, R.id.tv_complete_electives_total));
        assertEquals("1", Screens.text(subject, R.id.tv_un_complete_electives_total));
        assertEquals("1", Screens.text(subject, R.id.tv_complete_total));
        assertEquals("9", Screens.text(subject, R.id.tv_score_total));
        // The tile is opened for a result, so the list screen's return can be caught below.
        Screens.click(subject, R.id.rl_un_complete_electives);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(subject).getNextStartedActivityForResult();
        assertEquals(SubjectListActivity.class.getName(), started.intent.getComponent().getClassName());
        // The uncompleted-electives tile opens the course list with type 6.
        assertEquals(6, started.intent.getIntExtra("type", -1));
        // elective 4 finished meanwhile (its second video watched): the tiles reload on return
        Screens.post("mobile/mbCourseSubjectRecord/save", "{\"userId\":2,\"courseId\":4,\"videoId\":6,\"subjectId\":0}");
        // A cancelled result is enough for the tiles to reload: elective 4 now counts as finished,
        // so 2 are finished and 0 are left.
        Shadows.shadowOf(subject).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(1000);
        assertEquals("2", Screens.text(subject, R.id.tv_complete_electives_total));
        assertEquals("0", Screens.text(subject, R.id.tv_un_complete_electives_total));
    }

    @Test
    public void j49MyCourseListsFollowTheTileAndTheRequiredElectiveSwitch() throws Exception {
        // Type 0 lists the required courses not yet finished; type 1, used further down, lists the
        // finished ones.
        Intent required = new Intent().putExtra("type", 0);
        Activity list = Robolectric.buildActivity(SubjectListActivity.class, required).setup().get();
        Screens.settle(1500);
        assertEquals("0", Screens.text(list, R.id.tv_complete_total));
        assertEquals("2", Screens.text(list, R.id.tv_un_complete_total));
        ListView lv = rows(page(list, FragmentMySubject.class), R.id.lv_learn);
        assertEquals(2, lv.getAdapter().getCount());
        for (int k = 0; k < 2; k++) {
            View row = Screens.row(lv, k);
            // Course rows show a title and hide the topic block.
            assertTrue(Mine.shown(row, R.id.tv_learn_title) && !Mine.shown(row, R.id.ll_topic));
        }
        // the 临床医学 tab: its one required course
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.settle(1000);
        ListView clinical = rows(page(list, FragmentMySubject.class), R.id.lv_learn);
        // The second tab narrows the list to its subject's one required course.
        assertEquals(1, clinical.getAdapter().getCount());
        assertEquals("心肺复苏基础", ((CourseBean) clinical.getAdapter().getItem(0)).getName());
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Switching to electives relabels the completed counter and counts elective 3 as finished.
        list.findViewById(R.id.rb_elective).performClick();
        Screens.settle(1500);
        assertEquals("已完成选修课", Screens.text(list, R.id.tv_complete_project));
        assertEquals("1", Screens.text(list, R.id.tv_complete_total));
        lv = rows(page(list, FragmentMySubject.class), R.id.lv_learn);
        assertEquals(2, lv.getAdapter().getCount());
        // The pause keeps the tap clear of the short span in which a quick repeat tap is ignored.
        Thread.sleep(550);
        Screens.tapItem(lv, 0);
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the id of the tapped row's course as courseId.
        assertEquals(((CourseBean) lv.getAdapter().getItem(0)).getId().longValue(), detail.getLongExtra("courseId", 0));
        // 必修已完成: none yet
        list = Robolectric.buildActivity(SubjectListActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Screens.settle(1500);
        Fragment done = page(list, FragmentMySubject.class);
        // With no finished required course, the page lists nothing and shows its empty note.
        assertEquals(0, rows(done, R.id.lv_learn).getAdapter().getCount());
        assertEquals(View.VISIBLE, done.getView().findViewById(R.id.tv_no_content).getVisibility());
    }

    @Test
    public void j50RequiredCourseRankingListsEveryoneWithTheUsersRank() throws Exception {
        Activity main = Mine.mineTab();
        Screens.click(main, R.id.rl_compulsory_rate);
        Activity rate = Screens.next(main);
        assertTrue(rate instanceof CompulsoryRateActivity);
        Screens.settle(1500);
        assertEquals("李护士", Screens.text(rate, R.id.tv_user_name));
        // User 2 ranks second of three, and each of the three rows shows a name.
        assertEquals("2", Screens.text(rate, R.id.tv_my_rank));
        assertEquals("共 3 人", Screens.text(rate, R.id.tv_rank_total));
        ListView lv = (ListView) rate.findViewById(R.id.lv_course);
        assertEquals(3, lv.getAdapter().getCount());
        for (int k = 0; k < 3; k++) {
            assertTrue(Mine.shown(Screens.row(lv, k), R.id.tv_user_name));
        }
        // a visitor's mine tab has no entry to it
        Mine.signIn(3);
        main = Mine.mineTab();
        assertEquals(View.GONE, main.findViewById(R.id.rl_compulsory_rate).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_my_project).getVisibility());
    }

    @Test
    public void j51FavouritesListArticlesAndCoursesAndDropOneRemoved() throws Exception {
        // Adds article 4 to user 2's favourites, so the articles page lists two.
        Screens.post("mobile/mbCollection/saveCollection", "{\"userId\":2,\"type\":2,\"cType\":1,\"articleId\":4}");
        Activity main = Mine.mineTab();
        Screens.click(main, R.id.rl_my_collect);
        Activity collect = Screens.next(main);
        assertTrue(collect instanceof CollectActivity);
        Screens.settle(1000);
        ListView lv = favourites(collect, "left").findViewById(R.id.lv_learn);
        assertEquals(2, lv.getAdapter().getCount());
        ((ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.settle(1000);
        ListView courses = favourites(collect, "right").findViewById(R.id.lv_course);
        assertEquals(1, courses.getAdapter().getCount());
        assertTrue(Mine.shown(Screens.row(courses, 0), R.id.tv_learn_title));
        // the article opened from its row is taken out of the favourites there
        Thread.sleep(550);
        Screens.tapItem(lv, 0);
        // peek leaves the started intent queued for the next(...) call below, while keeping it
        // here to send a result back later.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(collect).peekNextStartedActivityForResult();
        Activity detail = Screens.next(collect);
        assertTrue(detail instanceof LearnDetailActivity);
        Screens.settle(1000);
        Screens.click(detail, R.id.ll_collect);
        Screens.settle(1000);
        assertEquals("文章取消收藏成功!", ShadowToast.getTextOfLatestToast());
        // The cancelled result makes the favourites reload, and the article removed on the detail
        // screen drops out.
        Shadows.shadowOf(collect).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(1000);
        assertEquals(1, lv.getAdapter().getCount());
        // someone with no favourites sees the empty note
        Mine.signIn(1);
        collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Screens.settle(1000);
        // User 1 has no favourites, so the articles page shows its empty note.
        assertEquals(View.VISIBLE, favourites(collect, "left").findViewById(R.id.tv_no_content).getVisibility());
    }
}
