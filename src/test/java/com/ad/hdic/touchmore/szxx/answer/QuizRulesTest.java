package com.ad.hdic.touchmore.szxx.answer;

import static com.ad.hdic.touchmore.szxx.answer.Steps.answer;
import static com.ad.hdic.touchmore.szxx.answer.Steps.back;
import static com.ad.hdic.touchmore.szxx.answer.Steps.click;
import static com.ad.hdic.touchmore.szxx.answer.Steps.get;
import static com.ad.hdic.touchmore.szxx.answer.Steps.open;
import static com.ad.hdic.touchmore.szxx.answer.Steps.postJson;
import static com.ad.hdic.touchmore.szxx.answer.Steps.rightOptions;
import static com.ad.hdic.touchmore.szxx.answer.Steps.settle;
import static com.ad.hdic.touchmore.szxx.answer.Steps.shown;
import static com.ad.hdic.touchmore.szxx.answer.Steps.slowClick;
import static com.ad.hdic.touchmore.szxx.answer.Steps.tapDialog;
import static com.ad.hdic.touchmore.szxx.answer.Steps.tapRow;
import static com.ad.hdic.touchmore.szxx.answer.Steps.text;
import static com.ad.hdic.touchmore.szxx.answer.Steps.todayScore;
import static com.ad.hdic.touchmore.szxx.answer.Steps.wrongOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
        for (int q = 0; q < 5; q++) {
            if (q < right) {
                answer(a, rightOptions(a));
                Screens.settle(600);
            } else {
                answer(a, wrongOption(a));
                click(a, R.id.ll_next_page);
            }
        }
        if (right == 5) {
            click(a, R.id.ll_next_page);
        }
        settle();
        return open(a);
    }

    @Test
    public void challengePointsFollowTheRightAnswersUpToTheDailyCap() throws Exception {
        ScoreJobsTest.award(1L, 3, 5);
        AnswerContentActivity a = QuizJobsTest.quiz(0L, 5);
        settle();
        assertFalse(shown(a, R.id.ll_look_hint));

        CompleteActivity first = round(a, 3);              // 3 right: 2 points, under the cap of 6
        assertEquals("+2", text(first, R.id.tv_score_add));
        assertEquals("60%", text(first, R.id.tv_complete_rate));
        assertFalse(shown(first, R.id.tv_score_more));
        assertEquals(5, todayScore(1L, 5));

        click(first, R.id.rl_complete);
        back(first);
        settle();
        CompleteActivity second = round(a, 5);             // 5 right: 3 points, but only 1 is left today
        assertEquals("+1", text(second, R.id.tv_score_add));
        assertTrue(shown(second, R.id.tv_score_more));
        assertEquals(6, todayScore(1L, 5));

        JsonArray records = get("mobile/mbTitleRecord/queryRecord?pageNum=1&pageSize=10&userId=1").getAsJsonObject().getAsJsonArray("list");
        assertEquals(5, records.get(0).getAsJsonObject().get("rightSize").getAsInt());
        assertEquals(1, records.get(0).getAsJsonObject().get("integral").getAsInt());
        assertEquals(3, records.get(1).getAsJsonObject().get("rightSize").getAsInt());
    }

    @Test
    public void usedUpAttemptsStillAnswerButGiveNoPoints() throws Exception {
        String used = "[{\"userId\":1,\"titleId\":5,\"ifRight\":1,\"integral\":1,\"titleType\":0}]";
        postJson("mobile/mbTitleRecord/insertTitleRecord?answerId=4&userId=1", used);
        postJson("mobile/mbTitleRecord/insertTitleRecord?answerId=4&userId=1", used);

        AnswerContentActivity leave = QuizJobsTest.quiz(4L, 40);
        settle();
        tapDialog("返回上一页");
        assertTrue(leave.isFinishing());

        AnswerContentActivity a = QuizJobsTest.quiz(4L, 40);
        settle();
        tapDialog("继续答题");
        answer(a, 0);
        Screens.settle(600);
        answer(a, 0, 1);
        click(a, R.id.ll_next_page);
        settle();
        CompleteActivity done = open(a);
        assertEquals("+0", text(done, R.id.tv_score_add));
        assertEquals("超过积分次数上限", text(done, R.id.tv_score_more));
        assertTrue(shown(done, R.id.tv_score_more));
        assertEquals(0, todayScore(1L, 40));

        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(done);
        assertEquals(2, Shadows.shadowOf(a).getResultCode());

        SpecialActivity catalogue = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        settle();
        ListView list = catalogue.findViewById(R.id.lv_special);
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_user_count)).getText().toString());   // 3 used, shown as 2/2
    }

    @Test
    public void markingNeedsExactlyTheRightOptionsInAnyOrder() throws Exception {
        AnswerContentActivity a = QuizJobsTest.quiz(2L, 40);
        settle();
        slowClick(a.findViewById(R.id.ll_look_hint));
        assertEquals("本题不可查看提示！", ShadowToast.getTextOfLatestToast());

        answer(a, 0, 1);                                    // changed the mind: the last tap counts
        assertFalse(shown(a, R.id.ll_error_show));
        Screens.settle(600);
        answer(a, 1, 0);                                    // both right options, tapped the other way round
        assertFalse(shown(a, R.id.ll_error_show));
        assertTrue(shown(a, R.id.ll_next_page));

        AnswerContentActivity b = QuizJobsTest.quiz(4L, 40);
        settle();
        answer(b, 1);
        assertTrue(shown(b, R.id.ll_error_show));
        assertEquals("答案：A", text(b, R.id.tv_right_answer));
        slowClick(b.findViewById(R.id.ll_look_hint));       // after answering the hint may be read
        PopupWindow hint = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        click(b, R.id.ll_next_page);
        answer(b, 0, 2, 2);                                 // 客观, then 随意涂改 on and off again: only A
        assertEquals("答案：AB", text(b, R.id.tv_right_answer));
        click(b, R.id.ll_next_page);
        settle();
        CompleteActivity done = open(b);
        assertEquals("0", text(done, R.id.tv_answer_total));
        assertEquals("+0", text(done, R.id.tv_score_add));
        JsonArray records = get("mobile/mbTitleRecord/queryRecord?pageNum=1&pageSize=10&userId=1").getAsJsonObject().getAsJsonArray("list");
        assertEquals(0, records.get(0).getAsJsonObject().get("rightSize").getAsInt());
    }

    @Test
    public void catalogueReloadsOnReturnAndClosesWhenTheSetIsLeft() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_answer);
        settle();
        assertEquals("0", text(main, R.id.tv_answer_total));
        slowClick(main.findViewById(R.id.rl_special));
        SpecialActivity top = open(main);
        settle();
        tapRow((ListView) top.findViewById(R.id.lv_special), 0);
        SpecialNextActivity group = open(top);
        settle();
        tapRow((ListView) group.findViewById(R.id.lv_special), 1);
        AnswerContentActivity set = open(group);
        settle();
        answer(set, 0);
        Screens.settle(600);
        answer(set, 0);
        click(set, R.id.ll_next_page);
        settle();
        CompleteActivity done = open(set);
        click(done, R.id.tv_left_icon);                     // leave the summary for the catalogue
        back(done);
        back(set);
        settle();
        assertTrue(group.isFinishing());
        back(group);
        assertTrue(top.isFinishing());
        back(top);
        settle();
        assertEquals("1", text(main, R.id.tv_answer_total));
        assertEquals("1", text(main, R.id.tv_score_total));
    }
}
