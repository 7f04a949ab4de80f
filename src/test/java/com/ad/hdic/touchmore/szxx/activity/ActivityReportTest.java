/*
 * Checks an activity's voting, study report and rankings against the test server, logging a user
 * in per test instead of in setUp. report opens activity 1's study report from the hub's sixth
 * grid cell as a given user. earn posts activity points straight to the server, so a test can set
 * up scores before the screens load. The expected totals combine the points each user starts with
 * and whatever the test earns first.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityScoreDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.StudentCompulsoryRateActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.StudentScoreRankActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.StudyReportActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.VoteWebViewActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J62-J66: voting, the study report and what it opens: points history and the two rankings; then the rankings' rules. */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportTest {

    @Before
    public void setUp() throws Exception {
        // Only the server is started here. Each test picks its user itself through Users.login or
        // report.
        Screens.server();
    }

    /** The study report of activity 1, opened from the hub's module grid. */
    private static StudyReportActivity report(int userId) throws Exception {
        // Login comes first so the hub and report load for this user. Grid cell 5 is the report
        // entry, right after activity 1's five server modules.
        Users.login(userId);
        ActivityDetailActivity hub = Users.hub(1);
        Screens.tapItem((GridView) hub.findViewById(R.id.gv_type), 5);
        StudyReportActivity report = (StudyReportActivity) Screens.next(hub);
        settle(1500);
        return report;
    }

    /** Activity points as the app records them (a course completed, 20, or its exercise passed, 70). */
    private static void earn(long userId, int type, int courseId) throws Exception {
        // Each call records 6 points whatever the type; type picks the reason and courseId the
        // course. All fields go in the query, and the body is only an empty JSON object.
        Screens.post("activity/activityMe/saveActivityScore?userId=" + userId + "&activityId=1&scoreValue=6&type=" + type
                + "&courseId=" + courseId + "&phoneVersion=test", "{}");
    }

    @Test
    public void j62_voteButtonOpensTheResearchPageForThisUser() throws Exception {
        Users.login(2);
        ActivityDetailActivity hub = Users.hub(1);
        ListView votes = hub.findViewById(R.id.lv_vote);
        // Row 0 is a vote and row 1 a research, told apart by their button labels.
        assertEquals("去投票", Screens.rowText(votes, 0, R.id.tv_vote_input));
        View research = Screens.row(votes, 1);
        assertEquals("参与调研", Screens.text(research, R.id.tv_vote_input));
        research.findViewById(R.id.rl_vote_input).performClick();
        VoteWebViewActivity page = (VoteWebViewActivity) Screens.next(hub);
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL carries user 2, activity 1 and the research's id 2 along with the
        // onlyresult and memberStatus flags.
        assertEquals(Constants.IMG_URL + "html/vote2.html?userId=2&activityId=1&voteResearchId=2&onlyresult=2&memberStatus=1", url);
        // Cutting off BASE_URL leaves the path that Screens.get and post take, so this relies on
        // IMG_URL starting with BASE_URL.
        String form = url.substring(Constants.BASE_URL.length());
        assertTrue(Screens.get(form).contains("您对本次培训是否满意？"));
        // the form posts the choice to the address it was opened with; a second answer is not counted
        assertTrue(Screens.post(form, "choice=1").contains("<p>满意：1 票</p>"));
        // The second post makes the other choice, but the tallies stay at 1 and 0. The first
        // argument prints the page if the check fails.
        String again = Screens.post(form, "choice=0");
        assertTrue(again, again.contains("<p>满意：1 票</p>") && again.contains("<p>不满意：0 票</p>"));
        // The left title icon closes the vote page.
        page.findViewById(R.id.tv_left_icon).performClick();
        assertTrue(page.isFinishing());

        // the ended activity's vote does not open
        ActivityDetailActivity ended = Users.hub(2);
        // The ended activity 2's vote button is refused with the toast and starts nothing.
        Screens.row((ListView) ended.findViewById(R.id.lv_vote), 0).findViewById(R.id.rl_vote_input).performClick();
        assertEquals("该活动已结束!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void j63_studyReportForAStudentAndForATutor() throws Exception {
        // Points are earned before report so the screen loads with them. For user 2, 12 is these 6
        // plus the 6 it already holds, as the last test shows.
        earn(2, 70, 4);
        StudyReportActivity student = report(2);
        assertEquals("李护士", Screens.text(student, R.id.tv_user_name));
        assertEquals("学员 · 毕业", Screens.text(student, R.id.tv_user_identity));
        assertEquals("12", Screens.text(student, R.id.tv_activity_score));
        assertEquals("1", Screens.text(student, R.id.tv_my_required_total));
        // One required course and none completed, so the attendance rate reads 0%.
        assertEquals("0", Screens.text(student, R.id.tv_complete_required_total));
        assertEquals("0%", Screens.text(student, R.id.tv_attendance_rate));
        assertEquals("1", Screens.text(student, R.id.tv_electives_complete));
        assertEquals(View.GONE, student.findViewById(R.id.tv_alarm_icon).getVisibility());

        // As the tutor, user 1 shows 0 points and the alarm icon, and tapping the icon shows why
        // tutors take no points.
        StudyReportActivity tutor = report(1);
        assertEquals("导师", Screens.text(tutor, R.id.tv_user_identity));
        assertEquals("0", Screens.text(tutor, R.id.tv_activity_score));
        tutor.findViewById(R.id.tv_alarm_icon).performClick();
        assertEquals("导师不参与活动积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j64_pointsHistoryListsTheActivityPointsNewestFirst() throws Exception {
        // This adds a second record, for course 3. Newest first puts the exercise entry in row 0
        // and the older completion in row 1.
        earn(2, 70, 3);
        StudyReportActivity report = report(2);
        Screens.tapText(report.findViewById(R.id.title_bar_load), "积分明细");
        ActivityScoreDetailActivity history = (ActivityScoreDetailActivity) Screens.next(report);
        settle(1500);
        ListView list = history.findViewById(R.id.lv_score_detail);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("选修课后练习", Screens.rowText(list, 0, R.id.tv_score_type));
        assertEquals("选修课完成", Screens.rowText(list, 1, R.id.tv_score_type));
        // shownIn checks that row 1 is actually on screen before its +6 is read.
        Screens.shownIn(list, 1, R.id.tv_score_type);
        assertEquals("+6", Screens.rowText(list, 1, R.id.tv_score_add));
        assertEquals(View.GONE, history.findViewById(R.id.tv_no_content).getVisibility());

        // a user with no points in the activity sees the empty note
        StudyReportActivity other = report(3);
        Screens.tapText(other.findViewById(R.id.title_bar_load), "积分明细");
        ActivityScoreDetailActivity none = (ActivityScoreDetailActivity) Screens.next(other);
        settle(1500);
        assertEquals(0, ((ListView) none.findViewById(R.id.lv_score_detail)).getAdapter().getCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_content).getVisibility());
    }

    @Test
    public void j65_pointsRankingShowsOwnRankAndAverage() throws Exception {
        // User 3 earns 6 twice, 12 in all, and passes user 2's 6. The average is (12 + 6 + 0) / 3
        // = 6, and user 2 ranks 2nd of 3.
        earn(3, 20, 4);
        earn(3, 70, 4);
        StudyReportActivity report = report(2);
        Screens.click(report, R.id.ll_score_rank);
        StudentScoreRankActivity rank = (StudentScoreRankActivity) Screens.next(report);
        settle(1500);
        ListView list = rank.findViewById(R.id.lv_score);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("王药师", Screens.rowText(list, 0, R.id.tv_user_name));
        assertEquals("12 分", Screens.rowText(list, 0, R.id.tv_score_total));
        assertEquals("6 分", Screens.rowText(list, 1, R.id.tv_score_total));
        assertEquals("2", Screens.text(rank, R.id.tv_my_rank));
        assertEquals("6", Screens.text(rank, R.id.tv_my_score));
        assertEquals("6", Screens.text(rank, R.id.tv_average_total));
        assertEquals("共 3 人", Screens.text(rank, R.id.tv_rank_total));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.rl_my_score).getVisibility());
    }

    @Test
    public void j66_requiredCourseRankingByCompletionRate() throws Exception {
        // user 3 passes the required course's exam
        String record = Screens.post("mobile/mbCourse/saveExamRecord", "{\"userId\":3,\"courseId\":1,\"compulsoryStatus\":1}");
        // The record id is pulled out of the response with a regex; (?s) lets .* span line breaks.
        // If no id is found, the whole response is left in place and goes into the update body.
        String id = record.replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        // A score of 100 on course 1 is how user 3 completes the required course.
        Screens.post("mobile/mbCourse/updateExamRecord", "{\"userId\":3,\"id\":" + id + ",\"courseId\":1,\"score\":100,\"list\":[]}");
        StudyReportActivity report = report(2);
        Screens.click(report, R.id.rl_compulsory_rank);
        StudentCompulsoryRateActivity rank = (StudentCompulsoryRateActivity) Screens.next(report);
        settle(1500);
        ListView list = rank.findViewById(R.id.lv_course);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("王药师", Screens.rowText(list, 0, R.id.tv_user_name));
        // User 2 has completed nothing, so it ranks 3rd at 0.0%. One user at 100% and two at 0%
        // average to 100 / 3 = 33.3%.
        assertEquals("3", Screens.text(rank, R.id.tv_my_rank));
        assertEquals("0.0%", Screens.text(rank, R.id.tv_complete_rate));
        assertEquals("33.3%", Screens.text(rank, R.id.tv_average_total));
        assertEquals("学员 · 毕业", Screens.text(rank, R.id.tv_user_identity));
    }

    @Test
    public void rankingsMarkTheUsersOwnRowAndHideATutorsOwnBlock() throws Exception {
        // user 2 leads with the 6 points it has; the others have none
        StudyReportActivity student = report(2);
        Screens.click(student, R.id.ll_score_rank);
        StudentScoreRankActivity rank = (StudentScoreRankActivity) Screens.next(student);
        settle(1500);
        ListView list = rank.findViewById(R.id.lv_score);
        assertEquals("1", Screens.text(rank, R.id.tv_my_rank));
        // The user's own row is marked by a ColorDrawable background, and other rows do not have
        // one.
        assertTrue(Screens.row(list, 0).findViewById(R.id.rl_rank).getBackground() instanceof ColorDrawable);
        assertFalse(Screens.row(list, 1).findViewById(R.id.rl_rank).getBackground() instanceof ColorDrawable);
        // Row 2 shows the rank image and hides the rank number text.
        assertEquals(View.VISIBLE, Screens.row(list, 2).findViewById(R.id.iv_score_rank).getVisibility());
        assertEquals(View.GONE, Screens.row(list, 2).findViewById(R.id.tv_score_rank).getVisibility());

        StudyReportActivity tutor = report(1);
        Screens.click(tutor, R.id.ll_score_rank);
        StudentScoreRankActivity tutorRank = (StudentScoreRankActivity) Screens.next(tutor);
        settle(1500);
        // For the tutor, the own-score block is hidden while all three rows still show. The
        // completion ranking hides rl_my_rate the same way.
        assertEquals(View.GONE, tutorRank.findViewById(R.id.rl_my_score).getVisibility());
        assertEquals(3, ((ListView) tutorRank.findViewById(R.id.lv_score)).getAdapter().getCount());
        // Both rankings are opened from the same tutor report, one after the other.
        Screens.click(tutor, R.id.rl_compulsory_rank);
        StudentCompulsoryRateActivity tutorRate = (StudentCompulsoryRateActivity) Screens.next(tutor);
        settle(1500);
        assertEquals(View.GONE, tutorRate.findViewById(R.id.rl_my_rate).getVisibility());
        assertEquals(3, ((ListView) tutorRate.findViewById(R.id.lv_course)).getAdapter().getCount());
    }
}
