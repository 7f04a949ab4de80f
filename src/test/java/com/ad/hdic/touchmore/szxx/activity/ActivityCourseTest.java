/*
 * Robolectric tests of an activity's courses as seen by user 2. They cover listing, searching and
 * favourites, studying chapters for activity points, the course exercise, and the list filter
 * panel. study finds a course row in the activity hub and opens its study screen. studied saves
 * chapter progress on the server beforehand. exam uses both to reach the exercise of course 4.
 * Results are checked on screen and through the server's score-detail and comment endpoints.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.AllCourseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.CourseDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SubjectActivityExamActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.PdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J59-J61: an activity's courses, studying one, and its exam; then the exercise and filter rules. User 2 is a student of activity 1. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCourseTest {

    /**
     * Every test starts from the stub server and a logged-in user 2, whom the hub and score
     * queries below refer to.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        Users.login(2);
    }

    /** The hub's course preview row of the course, tapped: its study screen opens. */
    private static CourseDetailActivity study(long courseId) throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        ListView courses = hub.findViewById(R.id.lv_course);
        for (int i = 0; i < courses.getAdapter().getCount(); i++) {
            if (((CourseBean) courses.getAdapter().getItem(i)).getId() == courseId) {
                Screens.pause();
                Screens.tapItem(courses, i);
                CourseDetailActivity study = (CourseDetailActivity) Screens.next(hub);
                settle(2000);
                return study;
            }
        }
        throw new AssertionError("no course " + courseId);
    }

    /** What the user had studied before: the chapter's progress, as the app records it. */
    private static void studied(long videoId) throws Exception {
        Screens.post("mobile/mbCourseSubjectRecord/save",
                "{\"userId\":2,\"courseId\":4,\"videoId\":" + videoId + ",\"subjectId\":0}");
    }

    /** The exercise of course 4, once both its chapters are studied: two questions, AB and A right. */
    private static SubjectActivityExamActivity exam() throws Exception {
        studied(5);
        studied(6);
        CourseDetailActivity study = study(4);
        ((ViewPager) study.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle(1500);
        Screens.click(Screens.page(study, "type", "right").findViewById(R.id.tv_start_test));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(study).getNextStartedActivityForResult();
        assertEquals(SubjectActivityExamActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric only records the start, so the exam activity is built here from the captured
        // intent.
        SubjectActivityExamActivity exam = Robolectric.buildActivity(SubjectActivityExamActivity.class, started.intent).setup().get();
        settle(500);
        return exam;
    }

    /**
     * Two courses are saved as favourites for activity 1 first, so the favourites tab has exactly
     * those two.
     */
    @Test
    public void j59_coursesSearchAndFavourites() throws Exception {
        for (int course : new int[]{3, 4}) {
            Screens.post("activity/activity/collection/saveCollection",
                    "{\"userId\":2,\"type\":2,\"cType\":2,\"articleId\":" + course + ",\"activityId\":1}");
        }
        ActivityDetailActivity hub = Users.hub(1);
        // Grid item 4 of the hub opens the all-courses screen.
        Screens.tapItem((GridView) hub.findViewById(R.id.gv_type), 4);
        AllCourseActivity courses = (AllCourseActivity) Screens.next(hub);
        settle(1500);
        assertEquals(3, ((ListView) Screens.page(courses, "status", "全部课程").findViewById(R.id.lv_learn)).getAdapter().getCount());

        EditText box = courses.findViewById(R.id.et_search_shop);
        box.setText("护理");
        // Sending IME_ACTION_SEARCH to the box runs the search, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        ListView found = Screens.page(courses, "status", "全部课程").findViewById(R.id.lv_learn);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("专科护理进阶", ((CourseBean) found.getAdapter().getItem(0)).getName());
        box.setText("没有这门课");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        View none = Screens.page(courses, "status", "全部课程");
        assertEquals(0, ((ListView) none.findViewById(R.id.lv_learn)).getAdapter().getCount());
        // An empty result leaves the list with no rows and shows the no-content view.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_content).getVisibility());

        ((ViewPager) courses.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle(1500);
        ListView favourites = Screens.page(courses, "status", "我的收藏").findViewById(R.id.lv_course);
        assertEquals(2, favourites.getAdapter().getCount());
        Screens.pause();
        Screens.tapItem(favourites, 0);
        Intent study = Shadows.shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), study.getComponent().getClassName());
        // The study screen opened from a favourite carries the activity id, so its progress counts
        // for activity 1.
        assertEquals(1L, study.getLongExtra("activityId", 0));
    }

    /**
     * Chapter 5 is already studied, so opening chapter 6 from the grid completes the course and
     * adds a second scoreType 20 entry.
     */
    @Test
    public void j60_readingTheLastChapterCompletesTheCourseForActivityPoints() throws Exception {
        studied(5);
        CourseDetailActivity study = study(4);
        TabLayout tabs = study.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("练习", tabs.getTabAt(1).getText().toString());
        View course = Screens.page(study, "type", "left");
        GridView chapters = course.findViewById(R.id.gv_project_time);
        assertEquals(2, chapters.getAdapter().getCount());

        // a blank comment is refused, a written one is kept within the activity
        Screens.click(course.findViewById(R.id.tv_publish));
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) course.findViewById(R.id.et_discuss)).setText("讲得很实用");
        Screens.click(course.findViewById(R.id.tv_publish));
        settle(1500);
        // The comment list is queried with the activity id, showing the comment was saved within
        // activity 1.
        assertTrue(Screens.get("activity/activity/comment/getList?pageNum=1&pageSize=10&userId=2&articleId=4&activityId=1&type=6")
                .contains("讲得很实用"));

        String points = "activity/activityMe/getActivityScoreDetail?pageNum=1&pageSize=100&userId=2&activityId=1";
        // Before the last chapter the score detail holds exactly one scoreType 20 entry.
        assertEquals(1, Users.count(Screens.get(points), "\"scoreType\":20"));
        Screens.pause();
        Screens.tapItem(chapters, 1);
        ShadowActivity.IntentForResult pdf = Shadows.shadowOf(study).getNextStartedActivityForResult();
        assertEquals(PdfActivity.class.getName(), pdf.intent.getComponent().getClassName());
        // Feeds the PDF screen's result back to the study screen with result code 5 and no data,
        // as if the reader had closed.
        Shadows.shadowOf(study).receiveResult(pdf.intent, 5, null);
        settle(1500);
        assertEquals(2, Users.count(Screens.get(points), "\"scoreType\":20"));
    }

    /**
     * Submitting with an unanswered question asks whether to continue; answering it then gives a
     * pass with score 100 and a scoreType 70 entry.
     */
    @Test
    public void j61_examOfAStudiedCourseAsksForMissingAnswersThenPasses() throws Exception {
        SubjectActivityExamActivity exam = exam();
        // question 1 has two right options, A and B; question 2 is left unanswered at first
        ListView first = Screens.page(exam, "type", 0).findViewById(R.id.lv_title);
        // Taps options A and B of the first question, which has both as right answers.
        Screens.tapItem(first, 0);
        Screens.tapItem(first, 1);
        Screens.click(exam, R.id.tv_submit);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // One of the two questions is unanswered, so the prompt counts 1.
        assertNotNull(Screens.find(ask.getWindow().getDecorView(), "您有1题未完成，\n 是否继续作答？"));
        Screens.tapText(ask.getWindow().getDecorView(), "继续作答");

        // Option A, the right answer of question 2.
        Screens.tapItem((ListView) Screens.page(exam, "type", 1).findViewById(R.id.lv_title), 0);
        Screens.click(exam, R.id.tv_submit);
        settle(1500);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.rl_submit_end).getVisibility());
        assertEquals("合格", Screens.text(exam, R.id.tv_answer_status));
        assertEquals("100", Screens.text(exam, R.id.tv_answer_score));
        String points = Screens.get("activity/activityMe/getActivityScoreDetail?pageNum=1&pageSize=100&userId=2&activityId=1");
        assertTrue(points, points.contains("\"scoreType\":70"));
    }

    /**
     * Only one of question 1's two right options, plus the wrong option of question 2, gives a
     * fail. No question counts as right, the score is 0, and no scoreType 70 entry is added.
     */
    @Test
    public void failedExerciseShowsFailAndEarnsNoActivityPoints() throws Exception {
        SubjectActivityExamActivity exam = exam();
        // one right option of two, then a wrong one
        Screens.tapItem((ListView) Screens.page(exam, "type", 0).findViewById(R.id.lv_title), 0);
        exam.findViewById(R.id.ll_look_right).performClick();
        settle(100);
        Screens.tapItem((ListView) Screens.page(exam, "type", 1).findViewById(R.id.lv_title), 1);
        Screens.click(exam, R.id.tv_submit);
        settle(1500);
        assertEquals("不合格", Screens.text(exam, R.id.tv_answer_status));
        assertEquals("0", Screens.text(exam, R.id.tv_answer_score));
        // A partly right multiple-choice answer counts as wrong, so the right total is 0.
        assertEquals("0", Screens.text(exam, R.id.tv_answer_right_total));
        String points = Screens.get("activity/activityMe/getActivityScoreDetail?pageNum=1&pageSize=100&userId=2&activityId=1");
        assertEquals(0, Users.count(points, "\"scoreType\":70"));
    }

    /**
     * A deadline choice limits the list to unfinished required courses. Choosing the elective type
     * afterwards drops the deadline but keeps the completion filter.
     */
    @Test
    public void filterPanelDeadlineForcesRequiredAndElectiveDropsTheDeadline() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        Screens.tapItem((GridView) hub.findViewById(R.id.gv_type), 4);
        AllCourseActivity courses = (AllCourseActivity) Screens.next(hub);
        settle(1500);
        ViewGroup type = courses.findViewById(R.id.flow_type);
        ViewGroup deadline = courses.findViewById(R.id.flow_time);
        // "7天内到期" asks for required courses not yet done: the required course is due in 5 days
        courses.findViewById(R.id.rl_choose_type).performClick();
        assertEquals(View.VISIBLE, courses.findViewById(R.id.rl_show).getVisibility());
        // Child 4 of the deadline row is the "7天内到期" choice.
        deadline.getChildAt(4).performClick();
        Screens.click(courses, R.id.rl_search);
        settle(1500);
        // Running the search hides the filter panel again.
        assertEquals(View.GONE, courses.findViewById(R.id.rl_show).getVisibility());
        ListView list = Screens.page(courses, "status", "全部课程").findViewById(R.id.lv_learn);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("心肺复苏基础", ((CourseBean) list.getAdapter().getItem(0)).getName());

        // choosing 选修 then drops the deadline; the completion filter (未完成) stays
        Screens.click(courses, R.id.rl_choose_type);
        // Child 2 of the type row is the elective choice.
        type.getChildAt(2).performClick();
        Screens.click(courses, R.id.rl_search);
        settle(1500);
        list = Screens.page(courses, "status", "全部课程").findViewById(R.id.lv_learn);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("专科护理进阶", ((CourseBean) list.getAdapter().getItem(0)).getName());
    }
}
