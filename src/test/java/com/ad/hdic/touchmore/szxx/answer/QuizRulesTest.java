/*
 * Robolectric tests that drive the quiz screens against the server started by Screens.server().
 * They pin down how answers are marked, how many points a challenge earns, the daily points cap
 * and the limit on scoring attempts. Each test starts the server and logs in user 1 in setUp,
 * opens quizzes through QuizJobsTest.quiz and answers with the Steps helpers. It then checks both
 * the screens and the records the server returns. The round helper plays a whole five-question
 * challenge, so the scoring test can run two of them back to back on the same activity.
 */
package com.ad.hdic.touchmore.szxx.answer;

import static com.ad.hdic.touchmore.szxx.answer.Steps.answer;
import static com.ad.hdic.touchmore.szxx.answer.Steps.rightOptions;
import static com.ad.hdic.touchmore.szxx.answer.Steps.shown;
import static com.ad.hdic.touchmore.szxx.answer.Steps.todayScore;
import static com.ad.hdic.touchmore.szxx.answer.Steps.wrongOption;
import static com.ad.hdic.touchmore.szxx.Screens.back;
import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.next;
import static com.ad.hdic.touchmore.szxx.Screens.post;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.tapDialog;
import static com.ad.hdic.touchmore.szxx.Screens.tapItem;
import static com.ad.hdic.touchmore.szxx.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.CompleteActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialNextActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The rules answering rests on: right/wrong marking, points by right answers, the daily cap, the attempt limit. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Steps.login(1L, "张医生", "", "", 0);
    }

    /** Answers the five questions of a challenge, the first `right` of them rightly, then finishes. */
    static CompleteActivity round(AnswerContentActivity a, int right) throws Exception {
        // A right answer is followed only by a 600 ms wait, a wrong one by a press on next. With
        // round(a, 3), questions 0 to 2 are answered rightly and questions 3 and 4 wrongly, each
        // wrong one pressed on.
        for (int q = 0; q < 5; q++) {
            if (q < right) {
                answer(a, rightOptions(a));
                settle(600);
            } else {
                answer(a, wrongOption(a));
                press(a, R.id.ll_next_page);
            }
        }
        // When all five are right, the last question has had only the wait and no press on next,
        // so one is added here. With any wrong answer, the last question is already a wrong one
        // that was pressed on.
        if (right == 5) {
            press(a, R.id.ll_next_page);
        }
        settle(1500);
        // The CompleteActivity returned is the screen reached after the final press and wait.
        return next(a);
    }

    @Test
    public void challengePointsFollowTheRightAnswersUpToTheDailyCap() throws Exception {
        // The day starts at 3 points under the same key 5 that todayScore reads. With the cap of
        // 6, that leaves room for the first round's 2 points and then only 1 for the second.
        ScoreJobsTest.award(1L, 3, 5);
        AnswerContentActivity a = QuizJobsTest.quiz(0L, 5);
        settle(1500);
        assertFalse(shown(a, R.id.ll_look_hint));

        CompleteActivity first = round(a, 3);              // 3 right: 2 points, under the cap of 6
        assertEquals("+2", text(first, R.id.tv_score_add));
        // 3 of 5 right gives the 60% rate.
        assertEquals("60%", text(first, R.id.tv_complete_rate));
        assertFalse(shown(first, R.id.tv_score_more));
        assertEquals(5, todayScore(1L, 5));

        // The second round is played on the same activity a once the summary is closed and left.
        press(first, R.id.rl_complete);
        back(first);
        settle(1500);
        CompleteActivity second = round(a, 5);             // 5 right: 3 points, but only 1 is left today
        assertEquals("+1", text(second, R.id.tv_score_add));
        assertTrue(shown(second, R.id.tv_score_more));
        assertEquals(6, todayScore(1L, 5));

        // Records come newest first: entry 0 is the second round, with 5 right but only 1 point
        // credited, and entry 1 is the first round with 3 right.
        JsonArray records = getJson("mobile/mbTitleRecord/queryRecord?pageNum=1&pageSize=10&userId=1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(5, records.get(0).getAsJsonObject().get("rightSize").getAsInt());
        assertEquals(1, records.get(0).getAsJsonObject().get("integral").getAsInt());
        assertEquals(3, records.get(1).getAsJsonObject().get("rightSize").getAsInt());
    }

    @Test
    public void usedUpAttemptsStillAnswerButGiveNoPoints() throws Exception {
        // Two records posted for answer set 4 use up its scoring attempts before the quiz opens,
        // so the round played below is the third.
        String used = "[{\"userId\":1,\"titleId\":5,\"ifRight\":1,\"integral\":1,\"titleType\":0}]";
        post("mobile/mbTitleRecord/insertTitleRecord?answerId=4&userId=1", used);
        post("mobile/mbTitleRecord/insertTitleRecord?answerId=4&userId=1", used);

        AnswerContentActivity leave = QuizJobsTest.quiz(4L, 40);
        settle(1500);
        // With the attempts used up, the quiz first asks whether to leave or go on; leaving
        // finishes the activity at once.
        tapDialog("返回上一页");
        assertTrue(leave.isFinishing());

        AnswerContentActivity a = QuizJobsTest.quiz(4L, 40);
        settle(1500);
        tapDialog("继续答题");
        answer(a, 0);
        settle(600);
        // Both answers are the right ones for this set, as the marking test below shows, so the +0
        // comes from the used-up attempts and not from the marking.
        answer(a, 0, 1);
        press(a, R.id.ll_next_page);
        settle(1500);
        CompleteActivity done = next(a);
        assertEquals("+0", text(done, R.id.tv_score_add));
        assertEquals("超过积分次数上限", text(done, R.id.tv_score_more));
        assertTrue(shown(done, R.id.tv_score_more));
        assertEquals(0, todayScore(1L, 40));

        // The back key is sent to the summary before it is left, and the quiz then reports result
        // code 2 to whatever started it.
        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(done);
        assertEquals(2, Shadows.shadowOf(a).getResultCode());

        SpecialActivity catalogue = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        settle(1500);
        ListView list = catalogue.findViewById(R.id.lv_special);
        // Row 1 is read after the third attempt, and it shows 2, not 3.
        android.view.View row = Screens.row(list, 1);
        assertEquals("2", text(row, R.id.tv_user_count));   // 3 used, shown as 2/2
    }

    @Test
    public void markingNeedsExactlyTheRightOptionsInAnyOrder() throws Exception {
        AnswerContentActivity a = QuizJobsTest.quiz(2L, 40);
        settle(1500);
        // Before any answer on this question, the hint is refused with a toast.
        click(a, R.id.ll_look_hint);
        assertEquals("本题不可查看提示！", ShadowToast.getTextOfLatestToast());

        answer(a, 0, 1);                                    // changed the mind: the last tap counts
        assertFalse(shown(a, R.id.ll_error_show));
        settle(600);
        answer(a, 1, 0);                                    // both right options, tapped the other way round
        assertFalse(shown(a, R.id.ll_error_show));
        assertTrue(shown(a, R.id.ll_next_page));

        AnswerContentActivity b = QuizJobsTest.quiz(4L, 40);
        settle(1500);
        answer(b, 1);
        assertTrue(shown(b, R.id.ll_error_show));
        assertEquals("答案：A", text(b, R.id.tv_right_answer));
        click(b, R.id.ll_look_hint);       // after answering the hint may be read
        PopupWindow hint = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        press(b, R.id.ll_next_page);
        answer(b, 0, 2, 2);                                 // 客观, then 随意涂改 on and off again: only A
        // The selected A differs from the right AB, so the question counts as wrong even though A
        // is one of the right options.
        assertEquals("答案：AB", text(b, R.id.tv_right_answer));
        press(b, R.id.ll_next_page);
        settle(1500);
        CompleteActivity done = next(b);
        // Neither question of set 4 was right here, so the total right is 0 and no points are
        // added; the server record agrees.
        assertEquals("0", text(done, R.id.tv_answer_total));
        assertEquals("+0", text(done, R.id.tv_score_add));
        JsonArray records = getJson("mobile/mbTitleRecord/queryRecord?pageNum=1&pageSize=10&userId=1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(0, records.get(0).getAsJsonObject().get("rightSize").getAsInt());
    }

    @Test
    public void catalogueReloadsOnReturnAndClosesWhenTheSetIsLeft() throws Exception {
        // The answer tab's totals start at 0 and are read again at the end, after the catalogue
        // screens are left.
        MainActivity main = Screens.mainTab(R.id.rb_answer);
        assertEquals("0", text(main, R.id.tv_answer_total));
        click(main, R.id.rl_special);
        SpecialActivity top = next(main);
        settle(1500);
        tapItem((ListView) top.findViewById(R.id.lv_special), 0);
        SpecialNextActivity group = next(top);
        settle(1500);
        tapItem((ListView) group.findViewById(R.id.lv_special), 1);
        AnswerContentActivity set = next(group);
        settle(1500);
        answer(set, 0);
        settle(600);
        answer(set, 0);
        press(set, R.id.ll_next_page);
        settle(1500);
        CompleteActivity done = next(set);
        press(done, R.id.tv_left_icon);                     // leave the summary for the catalogue
        back(done);
        back(set);
        settle(1500);
        // Going back from the quiz closes the group list too, and going back from that closes the
        // top catalogue, so the user lands straight on the main screen.
        assertTrue(group.isFinishing());
        back(group);
        assertTrue(top.isFinishing());
        back(top);
        settle(1500);
        // The main tab reloads on return, showing one more answered and one point from this set.
        assertEquals("1", text(main, R.id.tv_answer_total));
        assertEquals("1", text(main, R.id.tv_score_total));
    }

    @Test
    public void cataloguesDropTheirRowsWhenNoListArrives() throws Exception {
        SpecialActivity top = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        settle(1500);
        ListView list = top.findViewById(R.id.lv_special);
        tapItem(list, 0);
        SpecialNextActivity group = next(top);
        settle(1500);
        ListView sets = group.findViewById(R.id.lv_special);
        assertEquals(2, list.getChildCount());
        assertEquals(2, sets.getChildCount());
        // A null list from the server clears the rows of both catalogues rather than keeping the
        // old ones.
        top.onSpecialSuccess(null);
        group.onSpecialSuccess(null);
        settle(500);
        assertEquals(0, list.getChildCount() + sets.getChildCount());
    }
}
