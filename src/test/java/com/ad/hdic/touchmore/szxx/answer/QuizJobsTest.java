/*
 * Walks the quiz screens against the server started in setUp, with each test first signing in a
 * seed user through Steps.login. quiz builds the answering screen from an answerId and a type the
 * way the catalogue does, and QuizRulesTest reuses it. The tests go from the quiz home tab through
 * the catalogue, a set, the summary and the record list, checking totals, counts and the extras
 * passed on. The settle calls give the asynchronous loads and the timed page turns time to finish
 * before anything is read.
 */
package com.ad.hdic.touchmore.szxx.answer;

import static com.ad.hdic.touchmore.szxx.answer.Steps.answer;
import static com.ad.hdic.touchmore.szxx.answer.Steps.shown;
import static com.ad.hdic.touchmore.szxx.Screens.back;
import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.next;
import static com.ad.hdic.touchmore.szxx.Screens.post;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.tapItem;
import static com.ad.hdic.touchmore.szxx.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.CompleteActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.RecordListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialNextActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J30–J34: the quiz home, the special-quiz catalogue, answering a set, the summary and the record list. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** Opens a quiz set the way the catalogue does. */
    static AnswerContentActivity quiz(long answerId, int type) {
        // The screen starts directly, without the catalogue, so these two extras are all it
        // receives.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AnswerContentActivity.class);
        intent.putExtra("answerId", answerId);
        intent.putExtra("type", type);
        // setup takes the activity through to resumed, but the questions arrive later, so callers
        // settle before reading them.
        return Robolectric.buildActivity(AnswerContentActivity.class, intent).setup().get();
    }

    @Test
    public void j30QuizHomeShowsTotalsAndOpensTheQuizzes() throws Exception {
        Steps.login(2L, "李护士", "第一医院/护理部", "初级学员", 8);
        MainActivity main = Screens.mainTab(R.id.rb_answer);
        // The seed data for user 2 gives 1 answered set and 2 points.
        assertEquals("1", text(main, R.id.tv_answer_total));
        assertEquals("2", text(main, R.id.tv_score_total));

        click(main, R.id.rl_challenge);
        AnswerContentActivity challenge = next(main);
        // The challenge is opened with type 5, while catalogue sets use 40 (checked further down).
        assertEquals(5, challenge.getIntent().getIntExtra("type", 0));
        click(main, R.id.rl_special);
        assertTrue(next(main) instanceof SpecialActivity);
    }

    @Test
    public void j31CatalogueOpensAGroupThenASet() throws Exception {
        Steps.login(1L, "张医生", "第一医院/内科", "初级学员", 0);
        SpecialActivity top = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        settle(1500);
        ListView list = top.findViewById(R.id.lv_special);
        assertEquals(2, list.getAdapter().getCount());
        TextView start = Screens.row(list, 0).findViewById(R.id.tv_answer_start);
        assertEquals("进入专项", start.getText().toString());
        // Row 1's count cell is checked for its text "/2" only.
        assertEquals("/2", Screens.rowText(list, 1, R.id.tv_answer_count));

        tapItem(list, 0);
        SpecialNextActivity group = next(top);
        settle(1500);
        ListView sets = group.findViewById(R.id.lv_special);
        assertEquals(2, sets.getAdapter().getCount());
        assertEquals("内科基础", Screens.rowText(sets, 0, R.id.tv_special_type));
        Screens.shownIn(sets, 0, R.id.tv_user_count);

        tapItem(sets, 0);
        AnswerContentActivity set = next(group);
        assertEquals(2L, set.getIntent().getLongExtra("answerId", 0));
        // Set 2 opened from the catalogue carries type 40, the same pair that quiz(2L, 40) uses in
        // the next test.
        assertEquals(40, set.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void j32AnsweringMarksEachQuestionAndSavesThePoints() throws Exception {
        Steps.login(1L, "张医生", "第一医院/内科", "初级学员", 0);
        AnswerContentActivity a = quiz(2L, 40);
        settle(1500);
        assertEquals("/2", text(a, R.id.tv_title_total));
        assertEquals("单选题", text(a, R.id.tv_title_multi));

        click(a, R.id.tv_confirm);
        // Confirming with nothing chosen only shows a toast and stays on the question.
        assertEquals("请先选择答案!", ShadowToast.getTextOfLatestToast());

        answer(a, 1);                        // 140: right, the next question follows by itself
        assertFalse(shown(a, R.id.ll_error_show));
        // A right answer moves on by itself after a delay, which this wait covers.
        settle(600);
        assertEquals("2", text(a, R.id.tv_title_current));
        assertEquals("多选题", text(a, R.id.tv_title_multi));

        answer(a, 0);                        // only 多饮: wrong
        // A wrong answer opens the error panel with the right answer and waits for the next-page
        // press.
        assertTrue(shown(a, R.id.ll_error_show));
        assertEquals("答案：AB", text(a, R.id.tv_right_answer));
        press(a, R.id.ll_next_page);
        settle(1500);
        assertEquals("恭喜您，已经完成答题!", ShadowToast.getTextOfLatestToast());

        // The summary is the screen the set started after the completion toast.
        CompleteActivity done = next(a);
        assertEquals("1", text(done, R.id.tv_answer_total));
        // Worked: 1 of the 2 questions right gives 1 answered right and +1 point.
        assertEquals("+1", text(done, R.id.tv_score_add));
        // The server has stored the point under type 40 for today.
        assertEquals(1, Steps.todayScore(1L, 40));
        JsonArray records = getJson("mobile/mbTitleRecord/queryRecord?pageNum=1&pageSize=10&userId=1").getAsJsonObject("data").getAsJsonArray("list");
        // Index 0 is the newest record, the attempt just made.
        assertEquals(1, records.get(0).getAsJsonObject().get("rightSize").getAsInt());
    }

    @Test
    public void j33SummaryShowsTheResultAndOffersAnotherRound() throws Exception {
        Steps.login(1L, "张医生", "第一医院/内科", "初级学员", 0);
        AnswerContentActivity a = quiz(3L, 40);
        settle(1500);
        answer(a, 0);
        settle(600);
        answer(a, 0);
        press(a, R.id.ll_next_page);
        settle(1500);

        CompleteActivity done = next(a);
        // Two right answers give a 40% completion rate and +1 point, with no over-limit note.
        assertEquals("2", text(done, R.id.tv_answer_total));
        assertEquals("40%", text(done, R.id.tv_complete_rate));
        assertEquals("+1", text(done, R.id.tv_score_add));
        assertFalse(shown(done, R.id.tv_score_more));

        press(done, R.id.rl_complete);       // answer again: the set starts over
        back(done);
        settle(1500);
        // The set starts over at question 1 with the confirm button shown again.
        assertEquals("1", text(a, R.id.tv_title_current));
        assertTrue(shown(a, R.id.tv_confirm));

        answer(a, 1);
        press(a, R.id.ll_next_page);
        settle(100);
        answer(a, 1);
        press(a, R.id.ll_next_page);
        settle(1500);
        CompleteActivity second = next(a);
        // The second round has no right answers, so the total is 0.
        assertEquals("0", text(second, R.id.tv_answer_total));
        press(second, R.id.rl_cancel);       // leave: the set closes and tells the catalogue to close too
        back(second);
        assertTrue(a.isFinishing());
        assertEquals(2, org.robolectric.Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void j34RecordListShowsEachAttemptNewestFirst() throws Exception {
        Steps.login(2L, "李护士", "第一医院/护理部", "初级学员", 8);
        // Two records are posted with answerId 0, one right and one wrong, so they appear as the
        // newest row; the seed attempt follows.
        post("mobile/mbTitleRecord/insertTitleRecord?answerId=0&userId=2",
                "[{\"userId\":2,\"titleId\":1,\"ifRight\":1,\"integral\":1,\"titleType\":1},"
                        + "{\"userId\":2,\"titleId\":3,\"ifRight\":0,\"integral\":1,\"titleType\":1}]");
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        settle(1500);
        ListView list = records.findViewById(R.id.lv_record);
        assertEquals(2, list.getAdapter().getCount());
        android.view.View newest = Screens.row(list, 0);
        assertEquals("挑战答题", text(newest, R.id.tv_title_name));
        assertEquals("+1", text(newest, R.id.tv_title_score));
        // The newest row shows +1 and 1 right, from the single right record of the two posted.
        assertEquals("1", text(newest, R.id.tv_title_total));
        android.view.View older = Screens.row(list, 1);
        assertEquals("专项答题", text(older, R.id.tv_title_name));
        // The older row is the seed's catalogue attempt, worth 2 points.
        assertEquals("+2", text(older, R.id.tv_title_score));
    }
}
