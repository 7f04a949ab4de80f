package com.ad.hdic.touchmore.szxx.learn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.PdfActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectExamActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the course jobs rest on: watched time kept locally, completion and points, exam scoring, utilities. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {
    /**
     * Its media field sets the play position and advances playback one tick at a time.
     */
    @Rule
    public final Courses.Study study = new Courses.Study();

    static ActivityController<ProjectDetailActivity> course(long courseId) throws Exception {
        // Opens the detail screen straight from an intent carrying only courseId, skipping the
        // lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("courseId", courseId);
        @SuppressWarnings("unchecked")
        ActivityController<ProjectDetailActivity> controller = (ActivityController<ProjectDetailActivity>) Courses.open(intent);
        Screens.settle(1500);
        return controller;
    }

    /**
     * The server's points for user 1, grouped by type. Tests search it for a "scoreType" entry and
     * its score.
     */
    static String todaysPoints() throws Exception {
        return Screens.get("mobile/mbScore/getDetailScoreGroup?userId=1");
    }

    @Test
    public void watchedSecondsAndPositionAreKeptAcrossVisits() throws Exception {
        // first visit: one second of the 3 s chapter, at 1.5 s into the video, then the user leaves
        study.media.position = 1500;
        ActivityController<ProjectDetailActivity> first = course(1);
        // One tick counts one second of watching for the current chapter.
        study.media.playOneTick(first.get());
        // The local row is read only after the full pause, stop and destroy sequence.
        first.pause().stop().destroy();
        // The row is keyed by course, video and user. unique() gives null when none matches, so
        // the next line would fail.
        Video row = GreenDaoManager.getDaoSession().getVideoDao().queryBuilder()
                .where(VideoDao.Properties.CourseId.eq(1L), VideoDao.Properties.VideoId.eq(1L), VideoDao.Properties.UserId.eq(1L))
                .unique();
        // duration is in seconds (1) and playTime in milliseconds (1500).
        assertEquals(1, row.getDuration());
        assertEquals(Long.valueOf(1500L), row.getPlayTime());
        // One of the chapter's 3 seconds is not yet enough to mark it read.
        assertFalse(Screens.get("mobile/mbCourse/getCourseById?courseId=1&userId=1").contains("\"read\":true"));
        // second visit resumes there, and one more second passes half of the chapter
        ProjectDetailActivity second = course(1).get();
        // The stored 1500 ms comes back as the player's start position.
        assertEquals(1500L, ((MyJzvdStd) second.findViewById(R.id.vv_player)).seekToInAdvance);
        study.media.playOneTick(second);
        // A second tick brings the total to 2 of 3 seconds, past half, so the chapter is reported
        // read.
        assertTrue(Screens.get("mobile/mbCourse/getCourseById?courseId=1&userId=1").contains("\"videoId\":1,\"videoTitle\""
                + ":\"第一节 识别与呼救\",\"path\":\"video/sample.mp4\",\"fileType\":\"media\",\"videoTime\":\"3\",\"duration\":0,\"read\":true"));
    }

    @Test
    public void electiveFinishedByItsDocumentEarnsPointsAndMarksItsRow() throws Exception {
        // 临床医学, third row: 合理用药指导, an elective course of one document
        MainActivity main = Courses.category(1);
        // The list of the current category page.
        RecyclerView rows = Courses.page(main).findViewById(R.id.lv_learn);
        Courses.tapRow(rows, 2);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // The detail is built from the exact intent the list started, so leaving later reports
        // back to that request.
        ProjectDetailActivity detail = (ProjectDetailActivity) Courses.open(opened.intent).get();
        Screens.settle(1500);
        // A document course hides the video player, and its second tab is 练习.
        assertEquals(View.GONE, detail.findViewById(R.id.vv_player).getVisibility());
        assertEquals("练习", ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(1).getText());
        // the document opens for reading; read to the end it comes back with 5
        detail.findViewById(R.id.iv_pdf).performClick();
        ShadowActivity.IntentForResult pdf = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PdfActivity.class.getName(), pdf.intent.getComponent().getClassName());
        assertTrue(pdf.intent.getStringExtra("path").endsWith("files/pdf/sample.pdf"));
        // Result code 5 stands for a document read to the end; it completes the course and earns
        // type 20 points of 6.
        Shadows.shadowOf(detail).receiveResult(pdf.intent, 5, null);
        Screens.settle(1500);
        assertTrue(todaysPoints().contains("{\"scoreType\":20,\"score\":6}"));
        // back: the course was finished in this visit, so the list row shows it done
        detail.findViewById(R.id.tv_left_icon).performClick();
        // Result code 2 marks a course finished during this visit. Forwarding it with its result
        // intent lets the list update that row.
        assertEquals(2, Shadows.shadowOf(detail).getResultCode());
        Shadows.shadowOf(main).receiveResult(opened.intent, 2, Shadows.shadowOf(detail).getResultIntent());
        Screens.settle(100);
        // The row is bound by hand to check its view without a layout pass.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(2));
        rows.getAdapter().bindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_learn_complete).getVisibility());
    }

    /** Runs the one-question practice of 合理用药指导 from the given start, answering the option at that row. */
    static SubjectExamActivity practise(Intent start, int option) throws Exception {
        // Each call builds a fresh exam from the same intent, answers question 0 and submits.
        SubjectExamActivity exam = Robolectric.buildActivity(SubjectExamActivity.class, start).setup().get();
        Screens.settle(100);
        Screens.tapItem((ListView) CourseExamTest.question(exam, 0).findViewById(R.id.lv_title), option);
        Screens.click(exam, R.id.tv_submit);
        Screens.settle(1500);
        return exam;
    }

    @Test
    public void electivePracticeAlwaysCountsAsDoneAndPaysOnlyPassesBelowTenAttempts() throws Exception {
        ProjectDetailActivity detail = course(5).get();
        detail.findViewById(R.id.iv_pdf).performClick();
        // Reading the document first, result 5, allows the practice to start.
        Shadows.shadowOf(detail).receiveResult(Shadows.shadowOf(detail).getNextStartedActivityForResult().intent, 5, null);
        Screens.settle(1500);
        Screens.click(Courses.tab(detail, "right").findViewById(R.id.tv_start_test));
        // The practice is started without a result, so it is read from the plain started-activity
        // queue.
        Intent start = Shadows.shadowOf(detail).getNextStartedActivity();
        // The default true would hide a missing extra; false shows an elective practice.
        assertFalse(start.getBooleanExtra("meCompulsory", true));
        // a wrong answer: 0, not passed, yet recorded as finished; no points
        SubjectExamActivity exam = practise(start, 1);
        // A wrong answer scores 0 and is not a pass, yet finishType 2 records it as done.
        assertEquals("0", Screens.text(exam, R.id.tv_answer_score));
        assertEquals("不合格", Screens.text(exam, R.id.tv_answer_status));
        assertTrue(Screens.get("mobile/mbCourse/getExamRecord?userId=1&courseId=5").contains("\"score\":0.0,\"examRecord\":\"0/1\",\"finishType\":2"));
        assertFalse(todaysPoints().contains("\"scoreType\":70"));
        // a right answer passes and pays
        exam = practise(start, 0);
        assertEquals("合格", Screens.text(exam, R.id.tv_answer_status));
        // A pass earns type 70 points of 6.
        assertTrue(todaysPoints().contains("{\"scoreType\":70,\"score\":6}"));
        // from the tenth attempt on, a warning, and a pass pays nothing more
        start.putExtra("useSubjectCount", 10);
        // With useSubjectCount 10, the screen warns on opening before any answer.
        exam = Robolectric.buildActivity(SubjectExamActivity.class, start).setup().get();
        android.app.Dialog warning = Courses.dialog();
        assertTrue(Screens.findShown(warning.getWindow().getDecorView(), "您已超过有效积分完成次数，重新答题不会获取积分，是否继续答题？") != null);
        Screens.findShown(warning.getWindow().getDecorView(), "继续答题").performClick();
        Screens.settle(100);
        Screens.tapItem((ListView) CourseExamTest.question(exam, 0).findViewById(R.id.lv_title), 0);
        Screens.click(exam, R.id.tv_submit);
        Screens.settle(1500);
        assertEquals("合格", Screens.text(exam, R.id.tv_answer_status));
        // After the pass the type 70 entry still reads 6.
        assertTrue(todaysPoints().contains("{\"scoreType\":70,\"score\":6}"));
    }

    @Test
    public void passingTheCompulsoryExamCompletesTheCourse() throws Exception {
        // The exam needs the course already watched.
        Courses.watchedCourseOneBefore();
        ProjectDetailActivity detail = course(1).get();
        ShadowActivity.IntentForResult started = CourseExamTest.startExam(detail);
        SubjectExamActivity exam = Robolectric.buildActivity(SubjectExamActivity.class, started.intent).setup().get();
        Screens.settle(100);
        // Right option rows for questions 1 to 3; the loop answers each and moves next.
        int[] right = {1, 1, 0};
        for (int n = 0; n < 3; n++) {
            Screens.tapItem((ListView) CourseExamTest.question(exam, n).findViewById(R.id.lv_title), right[n]);
            CourseExamTest.next(exam);
        }
        // the multiple-choice question takes both of its right options
        ListView multi = CourseExamTest.question(exam, 3).findViewById(R.id.lv_title);
        Screens.tapItem(multi, 0);
        // Two taps select both rows, since the last question takes several answers.
        Screens.tapItem(multi, 1);
        Screens.click(exam, R.id.tv_submit);
        Screens.settle(1500);
        // All four right gives 4 / 4 × 100 = 100, a pass, and the server marks the course
        // complete.
        assertEquals("100", Screens.text(exam, R.id.tv_answer_score));
        assertEquals("合格", Screens.text(exam, R.id.tv_answer_status));
        assertTrue(Screens.get("mobile/mbCourse/getCourseById?courseId=1&userId=1").contains("\"meComplement\":true"));
        // the exam tab shows the pass, the course reads as done, and leaving reports it to the list
        Shadows.shadowOf(detail).receiveResult(started.intent, 3, null);
        Screens.settle(1500);
        assertEquals("合格", Screens.text(Courses.tab(detail, "right"), R.id.tv_score_status));
        Screens.settle(0);
        detail.findViewById(R.id.tv_left_icon).performClick();
        // Leaving after the pass reports code 2, the same as a course finished in this visit.
        assertEquals(2, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void unknownCourseIsReportedAndNothingIsBuilt() throws Exception {
        // An id the server does not know shows a toast and leaves the tab bar hidden.
        ProjectDetailActivity detail = course(99).get();
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_tab).getVisibility());
    }

    @Test
    public void timeAndCountFormats() {
        // quiz marks as the player's seconds
        assertEquals(1, Util.transSecond("00:00:01"));
        // Minutes and seconds: 1 × 60 + 30 = 90. Surrounding spaces are ignored.
        assertEquals(90, Util.transSecond("1:30"));
        assertEquals(5, Util.transSecond(" 5 "));
        // Empty, null or non-numeric input gives -1 rather than an exception.
        assertEquals(-1, Util.transSecond(""));
        assertEquals(-1, Util.transSecond(null));
        assertEquals(-1, Util.transSecond("1:x"));
        // exam time taken
        assertEquals("00:59", Util.getUserTime(59));
        // 3599 = 59 × 60 + 59 stays in minutes:seconds; 3661 = 1 h 1 min 1 s adds the hour field.
        assertEquals("59:59", Util.getUserTime(3599));
        assertEquals("01:01:01", Util.getUserTime(3661));
        // A negative time shows as 00:00.
        assertEquals("00:00", Util.getUserTime(-3));
        // like counts of ten thousand and more
        assertEquals("1.2", Util.deciMal(12345, 10000));
        // 12345 / 10000 = 1.2345 is cut to one decimal, 1.2. An even 10000 still shows "1.0", and
        // a divisor of 0 gives "0".
        assertEquals("1.0", Util.deciMal(10000, 10000));
        assertEquals("0", Util.deciMal(5, 0));
    }
}
