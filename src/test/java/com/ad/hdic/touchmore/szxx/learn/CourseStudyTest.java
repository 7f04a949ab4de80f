/*
 * Robolectric tests that drive the course study screen through its player, chapter grid, exam tab
 * and in-video quiz dialogs, against the stub server and the local GreenDao database. The
 * Courses.Study rule resets the server, signs in user 1 and installs a Media engine before each
 * test. Each test opens a course through Courses, advances playback one watch-counter tick at a
 * time with study.media.playOneTick, and then checks the server's replies via Screens.get, the
 * local progress rows and the views. The rule's after step closes every screen the test opened and
 * puts the original media engine back.
 */
package com.ad.hdic.touchmore.szxx.learn;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectExamActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23 course study player, J24 the exam tab, J25 the in-video quiz dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CourseStudyTest {
    /**
     * The course request whose reply the first test reads back, so it can see chapter one's read
     * flag on the server.
     */
    private static final String COURSE_ONE = "mobile/mbCourse/getCourseById?courseId=1&userId=1";
    /**
     * Chapter one's JSON in that reply, cut off just before its read value; appending "false" or
     * "true" checks the flag.
     */
    private static final String CHAPTER_ONE = "\"videoTitle\":\"第一节 识别与呼救\",\"path\":\"video/sample.mp4\","
            + "\"fileType\":\"media\",\"videoTime\":\"3\",\"duration\":0,\"read\":";
    /**
     * Runs Courses.start and installs a Media before each test; after each test it closes the
     * opened screens and restores the engine.
     */
    @Rule
    public final Courses.Study study = new Courses.Study();

    /**
     * Finds the chapter grid on the course ("left") tab and returns its row at position, so a test
     * can read that row's complete marker.
     */
    static View chapter(ProjectDetailActivity detail, int position) {
        GridView grid = Courses.tab(detail, "left").findViewById(R.id.gv_project_time);
        return Screens.row(grid, position);
    }

    /**
     * Local progress rows for course 1 and user 1, sorted by video id so that index 0 is chapter
     * one.
     */
    static List<Video> rows() {
        return GreenDaoManager.getDaoSession().getVideoDao().queryBuilder()
                .where(VideoDao.Properties.CourseId.eq(1L), VideoDao.Properties.UserId.eq(1L))
                .orderAsc(VideoDao.Properties.VideoId).list();
    }

    @Test
    public void studyPlayerRecordsWatchedChapters() throws Exception {
        ProjectDetailActivity detail = Courses.openHotCourse(0);
        TabLayout tabs = detail.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("课程", tabs.getTabAt(0).getText());
        assertEquals("考试", tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vv_player).getVisibility());
        assertEquals(2, ((GridView) Courses.tab(detail, "left").findViewById(R.id.gv_project_time)).getAdapter().getCount());
        // one local progress row per chapter
        assertEquals(2, rows().size());
        assertEquals(Long.valueOf(1L), rows().get(0).getPlayTime());
        // the first chapter lasts 3 s: one second watched is not yet half; two are, and it is recorded and marked done
        study.media.playOneTick(detail);
        assertTrue(Screens.get(COURSE_ONE).contains(CHAPTER_ONE + "false"));
        assertEquals(View.GONE, chapter(detail, 0).findViewById(R.id.view_complete).getVisibility());
        study.media.playOneTick(detail);
        assertTrue(Screens.get(COURSE_ONE).contains(CHAPTER_ONE + "true"));
        assertEquals(View.VISIBLE, chapter(detail, 0).findViewById(R.id.view_complete).getVisibility());
        assertEquals(View.GONE, chapter(detail, 1).findViewById(R.id.view_complete).getVisibility());
        // choosing the second chapter keeps the first one's watched time in the local database
        Thread.sleep(550);
        Screens.tapItem((GridView) Courses.tab(detail, "left").findViewById(R.id.gv_project_time), 1);
        // The two ticks played before the switch show up as a duration of 2 on chapter one's row.
        assertEquals(2, rows().get(0).getDuration());
        // a blank comment is refused; a like is taken
        View bar = Courses.tab(detail, "left").findViewById(R.id.rl_project_detail);
        Screens.click(bar.findViewById(R.id.tv_publish));
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        Screens.click(bar.findViewById(R.id.ll_like));
        // Gives the like request up to 1.5 s of app time to answer before the toast and the total
        // are read.
        Screens.settle(1500);
        assertEquals("课程点赞成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("4", Screens.text(bar, R.id.tv_like_total));
    }

    @Test
    public void examTabStartsTheExamOnceEveryChapterIsWatched() throws Exception {
        ProjectDetailActivity detail = Courses.openHotCourse(0);
        // Two ticks complete chapter one, as in the first test, and leave chapter two unwatched.
        study.media.playOneTick(detail);
        study.media.playOneTick(detail);
        TextView start = Courses.tab(detail, "right").findViewById(R.id.tv_start_test);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("开始考试", start.getText().toString());
        // one chapter still to watch
        Screens.click(start);
        assertEquals("请先完成课程学习!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(550);
        Screens.tapItem((GridView) Courses.tab(detail, "left").findViewById(R.id.gv_project_time), 1);
        Screens.settle(1500);
        // A single tick on chapter two is enough for its complete marker, which shownIn checks on
        // grid row 1.
        study.media.playOneTick(detail);
        Screens.shownIn((GridView) Courses.tab(detail, "left").findViewById(R.id.gv_project_time), 1, R.id.view_complete);
        Screens.click(Courses.tab(detail, "right").findViewById(R.id.tv_start_test));
        // Settles with no extra time, so the exam start posted by the click runs before the
        // started intent is read.
        Screens.settle(0);
        // The exam screen is handed course 1, a positive exam id, the compulsory flag, a subject
        // count of 0 and a subject model with four subjects.
        Intent exam = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SubjectExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1L, exam.getLongExtra("courseId", 0));
        assertTrue(exam.getLongExtra("examId", 0) > 0);
        assertTrue(exam.getBooleanExtra("meCompulsory", false));
        assertEquals(0, exam.getIntExtra("useSubjectCount", -1));
        assertEquals(4, ((SubjectModel) exam.getSerializableExtra("subjectModel")).getCourseSubjectList().size());
    }

    @Test
    public void quizDialogsAskAtTheMarkAndRecordTheRightAnswer() throws Exception {
        // Opens the study screen directly with course id 1, as a list row would, rather than
        // through the course centre.
        ProjectDetailActivity detail = Courses.openCourse(1);
        // the video reaches the quiz mark at 1 s
        study.media.mark = 1000;
        // The main thread reads 3000 at all times, and so do background samples once the mark has
        // been used up.
        study.media.position = 3000;
        study.media.playOneTick(detail);
        // Passing null waits for any dialog at all, because no earlier dialog needs to be skipped.
        Dialog answer = Courses.awaitDialog(null);
        assertEquals("发现患者倒地后，首先应当做什么？", ((TextView) answer.findViewById(R.id.tv_title_content)).getText().toString());
        ListView options = answer.findViewById(R.id.lv_title);
        assertEquals(3, options.getAdapter().getCount());
        // confirming with nothing chosen is refused
        answer.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择答案!", ShadowToast.getTextOfLatestToast());
        // a wrong answer gets the error dialog; trying again returns to the question
        Screens.tapItem(options, 1);
        answer.findViewById(R.id.tv_confirm).performClick();
        // The error dialog is the latest one shown, stacked over the question dialog, which stays
        // open behind it.
        Dialog error = Courses.dialog();
        error.findViewById(R.id.tv_error_confirm).performClick();
        assertTrue(answer.isShowing());
        // the right answer: "继续观看" counts down, then both dialogs close and the answer is recorded
        Screens.tapItem(options, 0);
        answer.findViewById(R.id.tv_confirm).performClick();
        Dialog confirm = Courses.dialog();
        // A zero settle lets the confirm dialog draw the first text of its countdown.
        Screens.settle(0);
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_confirm)).getText().toString().startsWith("继续观看"));
        // 2.5 s of app time lets the countdown finish, which closes both dialogs.
        Screens.settle(2500);
        assertTrue(!answer.isShowing() && !confirm.isShowing());
        // The server's record holds subject 3 at the 1000 ms mark, which appears as 00:00:01 with
        // read 0.
        assertTrue(Screens.get("mobile/mbCourse/getVideoSubjectInfo?courseId=1&videoId=1&userId=1").contains("\"subjectId\":3,\"playTime\":\"00:00:01\",\"read\":0"));
        // next visit: the answered quiz shows its question and answer, and closing it resumes
        Courses.closeAll();
        detail = Courses.openCourse(1);
        // The mark is set again because the first sample of the earlier visit has already cleared
        // it.
        study.media.mark = 1000;
        study.media.playOneTick(detail);
        // The latest dialog would still be the earlier confirm dialog, so the wait skips it and
        // looks for a new one.
        Dialog shown = Courses.awaitDialog(confirm);
        assertTrue(shown.isShowing());
        assertEquals("发现患者倒地后，首先应当做什么？", ((TextView) shown.findViewById(R.id.tv_title_result_content)).getText().toString());
        shown.findViewById(R.id.tv_result_close_icon).performClick();
        assertTrue(!shown.isShowing());
    }
}
