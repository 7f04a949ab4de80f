/*
 * Robolectric tests for the compulsory course exam and the review of a past attempt. The helpers
 * start the exam from the course detail's exam tab, build SubjectExamActivity from the recorded
 * request, answer questions by option row, and move with the next button, settling before and
 * after each step. Results are checked on screen, in the stub server's records and, after the exam
 * result is forwarded by hand, back on the detail tab. tookExamBefore writes an earlier attempt
 * through the app's own save and update requests, so the review test starts with data already on
 * the server.
 */
package com.ad.hdic.touchmore.szxx.learn;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordVo;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectExamActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectTestActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26 course exam, J27 exam record review. */
@RunWith(RobolectricTestRunner.class)
public class CourseExamTest {
    /**
     * The rule wraps each test in the course study setup. Its media field is also used by
     * CourseRulesTest.
     */
    @Rule
    public final Courses.Study study = new Courses.Study();

    /** The page of question n (0-based) of an exam or review screen. */
    static View question(android.support.v4.app.FragmentActivity screen, int n) {
        // Question pages are looked up through Screens.page with the key "type" and an index that
        // counts from 0.
        return Screens.page(screen, "type", n);
    }

    /** The exam of a watched 心肺复苏基础 started from the exam tab; returns the started request. */
    static ShadowActivity.IntentForResult startExam(ProjectDetailActivity detail) throws Exception {
        // The start button sits in the exam tab, called "right".
        Screens.click(Courses.tab(detail, "right").findViewById(R.id.tv_start_test));
        Screens.settle(0);
        // Robolectric only records the request, so callers build SubjectExamActivity from the
        // returned intent themselves.
        return Shadows.shadowOf(detail).getNextStartedActivityForResult();
    }

    /** Answers question n with the option at the given row, moving there with the next button. */
    static void answer(SubjectExamActivity exam, int n, int option) throws Exception {
        ListView options = question(exam, n).findViewById(R.id.lv_title);
        // Only taps the option row of question n. Moving between pages is left to next().
        Screens.tapItem(options, option);
    }

    static void next(android.app.Activity screen) throws Exception {
        // Settling first lets the earlier tap finish; the 100 ms afterwards lets the pager reach
        // the new page.
        Screens.settle(0);
        screen.findViewById(R.id.ll_look_right).performClick();
        Screens.settle(100);
    }

    @Test
    public void examIsAnsweredSubmittedAndScored() throws Exception {
        // The course must already count as watched for the exam to start.
        Courses.watchedCourseOneBefore();
        ProjectDetailActivity detail = Courses.openHotCourse(0);
        ShadowActivity.IntentForResult started = startExam(detail);
        // setup() takes the activity through create, start and resume, so its questions are loaded
        // once the settle has run.
        SubjectExamActivity exam = Robolectric.buildActivity(SubjectExamActivity.class, started.intent).setup().get();
        Screens.settle(100);
        assertEquals("1/4", Screens.text(exam, R.id.tv_choose_page));
        // Going left from the first question stays put and shows a toast.
        exam.findViewById(R.id.ll_look_left).performClick();
        assertEquals("当前已经是第一题!", ShadowToast.getTextOfLatestToast());
        // leaving is asked about; the user stays
        Screens.settle(0);
        // The exit button asks first; choosing to go on dismisses the dialog and keeps the exam
        // open.
        exam.findViewById(R.id.tv_exit).performClick();
        Dialog leave = Courses.dialog();
        assertTrue(Screens.findShown(leave.getWindow().getDecorView(), "若退出，本次考试无效，\n是否确定退出考试？") != null);
        Screens.findShown(leave.getWindow().getDecorView(), "继续作答").performClick();
        assertTrue(!leave.isShowing() && !exam.isFinishing());
        // Q1 right (B), Q2 right (B), Q3 wrong (B), Q4 left open
        answer(exam, 0, 1);
        next(exam);
        answer(exam, 1, 1);
        next(exam);
        assertEquals("3/4", Screens.text(exam, R.id.tv_choose_page));
        answer(exam, 2, 1);
        // Submitting with one question unanswered brings up a prompt with the count 1 before
        // anything is sent.
        Screens.click(exam, R.id.tv_submit);
        Dialog ask = Courses.dialog();
        assertTrue(Screens.findShown(ask.getWindow().getDecorView(), "您有1题未完成，\n 是否继续作答？") != null);
        Screens.findShown(ask.getWindow().getDecorView(), "交卷").performClick();
        Screens.settle(1500);
        View root = exam.getWindow().getDecorView();
        assertEquals(View.VISIBLE, exam.findViewById(R.id.rl_submit_end).getVisibility());
        // Two of four right gives 2 / 4 × 100 = 50, shown without decimals and rated 不合格.
        assertEquals("50", Screens.text(root, R.id.tv_answer_score));
        assertEquals("2", Screens.text(root, R.id.tv_answer_right_total));
        assertEquals("/4", Screens.text(root, R.id.tv_answer_total));
        assertEquals("不合格", Screens.text(root, R.id.tv_answer_status));
        // The server keeps the same attempt as score 50.0, record "2/4" and finishType 1.
        assertTrue(Screens.get("mobile/mbCourse/getExamRecord?userId=1&courseId=1")
                .contains("\"score\":50.0,\"examRecord\":\"2/4\",\"finishType\":1"));
        // closing the result returns 3: the exam tab shows the attempt
        exam.findViewById(R.id.rl_complete).performClick();
        // Result code 3 is forwarded to the detail by hand, because the harness does not pass
        // results between built activities.
        assertEquals(3, Shadows.shadowOf(exam).getResultCode());
        Shadows.shadowOf(detail).receiveResult(started.intent, 3, null);
        Screens.settle(1500);
        View tab = Courses.tab(detail, "right");
        // After one attempt the button offers a retake, and the record list holds that one
        // attempt.
        assertEquals("重新考试", Screens.text(tab, R.id.tv_start_test));
        assertEquals("不合格", Screens.text(tab, R.id.tv_score_status));
        assertEquals(1, ((ListView) tab.findViewById(R.id.lv_exam_record)).getAdapter().getCount());
    }

    /** The exam of 心肺复苏基础 as the user handed it in before, in the app's own request form. */
    static void tookExamBefore(String[] keys, int[] statuses, String score, String record) throws Exception {
        // Saving opens an empty attempt for user 1 and course 1. The new record's id is read from
        // data.id in the reply.
        String saved = Screens.post("mobile/mbCourse/saveExamRecord", "{\"userId\":1,\"courseId\":1,\"compulsoryStatus\":0,\"finishType\":0}");
        long id = new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("data").get("id").getAsLong();
        String subjects = Screens.get("mobile/mbCourse/getExamSubjectList?courseId=1");
        // The course's question list is parsed into SubjectModel so each answer can copy its
        // question's own fields.
        SubjectModel model = new Gson().fromJson(new JsonParser().parse(subjects).getAsJsonObject().get("data"), SubjectModel.class);
        List<ExamRecordVo> answers = new ArrayList<>();
        // keys and statuses are parallel arrays with one entry per question in list order. Keys
        // longer than the question list would fail on get(i).
        for (int i = 0; i < keys.length; i++) {
            TitleBean t = model.getCourseSubjectList().get(i);
            // Each answer copies description, hint, type, option JSON and editor from question i,
            // and adds the given key and status, where 1 is right and 2 is wrong.
            answers.add(new ExamRecordVo(t.getDescription(), t.getHint(), 1L, keys[i], t.getSubjectType(),
                    new Gson().toJson(t.getOptionObject()), statuses[i], t.getEditor()));
        }
        // The update fills the attempt with score, time taken "01:05", right/total record and the
        // answers.
        Screens.post("mobile/mbCourse/updateExamRecord", new Gson().toJson(new ExamBean(id, 1L, 1L, score, "01:05",
                1, record, 0, answers)));
    }

    @Test
    public void recordReviewPagesThroughTheAnswers() throws Exception {
        // Q1 B right, Q2 C wrong, Q3 A right, Q4 A and B right
        tookExamBefore(new String[]{"B", "C", "A", "AB"}, new int[]{1, 2, 1, 1}, "75", "3/4");
        ProjectDetailActivity detail = Courses.openHotCourse(0);
        // the attempt in the exam tab opens its review
        Screens.tapItem((ListView) Courses.tab(detail, "right").findViewById(R.id.lv_exam_record), 0);
        // Tapping the attempt row opens the review screen.
        SubjectTestActivity review = (SubjectTestActivity) Screens.next(detail);
        Screens.settle(1500);
        View root = review.getWindow().getDecorView();
        // The score stored as "75" is shown as 75.0 here. A score of 3/4 still reads 不合格.
        assertEquals("75.0", Screens.text(root, R.id.tv_answer_score));
        assertEquals("3/4", Screens.text(root, R.id.tv_answer_right_total));
        assertEquals("不合格", Screens.text(root, R.id.tv_answer_status));
        // rl_complete hides the result panel and shows the questions from number 1.
        review.findViewById(R.id.rl_complete).performClick();
        assertEquals(View.GONE, review.findViewById(R.id.rl_submit_end).getVisibility());
        assertEquals("1/4", Screens.text(root, R.id.tv_choose_page));
        assertEquals("答案：B", Screens.text(question(review, 0), R.id.tv_answer_result));
        Screens.settle(0);
        review.findViewById(R.id.ll_look_left).performClick();
        assertEquals("当前已经是第一题!", ShadowToast.getTextOfLatestToast());
        next(review);
        assertEquals("2/4", Screens.text(root, R.id.tv_choose_page));
        assertEquals("答案：B", Screens.text(question(review, 1), R.id.tv_answer_result));
        // the wrong choice C is marked as an error
        ListView second = question(review, 1).findViewById(R.id.lv_title);
        // Row 2 is option C, the wrong choice, and its code view shows the fonts_error string
        // instead of a letter.
        assertEquals(review.getString(R.string.fonts_error), Screens.rowText(second, 2, R.id.tv_title_code));
        // a swipe to the last question keeps the buttons and the counter in step
        ((ViewPager) review.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Setting the pager directly still updates the counter and the buttons.
        Screens.settle(100);
        assertEquals("4/4", Screens.text(root, R.id.tv_choose_page));
        assertEquals("多选题", Screens.text(question(review, 3), R.id.tv_title_status));
        assertEquals("答案：AB", Screens.text(question(review, 3), R.id.tv_answer_result));
        // Going next from the last question stays put and shows a toast; going left then moves to
        // 3/4.
        next(review);
        assertEquals("当前已经是最后一题!", ShadowToast.getTextOfLatestToast());
        Screens.settle(0);
        review.findViewById(R.id.ll_look_left).performClick();
        assertEquals("3/4", Screens.text(root, R.id.tv_choose_page));
    }
}
