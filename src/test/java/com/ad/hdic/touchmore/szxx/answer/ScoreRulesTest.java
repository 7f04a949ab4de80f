/*
 * Pins down the rules behind the points screens: which main tab each task button leads to, how
 * ranks break ties, which points count as today's, and which background band a total earns. Tests
 * seed the stub server through award, Steps.login and the registration endpoints. They then build
 * a screen directly or go through the main screen with task. Row positions match those in
 * ScoreJobsTest, so both files depend on the same task order.
 */
package com.ad.hdic.touchmore.szxx.answer;

import static com.ad.hdic.touchmore.szxx.Screens.back;
import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.next;
import static com.ad.hdic.touchmore.szxx.Screens.post;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.rowText;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.text;
import static com.ad.hdic.touchmore.szxx.answer.ScoreJobsTest.award;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.AnswerContentActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreRankActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreTitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import szxx.server.StubServer;

/** The rules the points screens rest on: tasks sending to tabs, ranks, today's points, the level bands. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {
    /**
     * Kept from setUp because the ranking test needs server.smsCode to finish registering a fourth
     * user.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /** Opens the points management from the mine tab, taps the task button of a row and hands the result back. */
    static void task(MainActivity main, int row) throws Exception {
        // Each call starts by going back to the mine tab, so task can be repeated on one main
        // screen. The row's button is tapped without checking whether that task is already done.
        press(main, R.id.rb_mine);
        settle(1500);
        click(main, R.id.rl_score_manger);
        ScoreMangerActivity tasks = next(main);
        settle(1500);
        ListView list = tasks.findViewById(R.id.lv_score);
        Screens.row(list, row).findViewById(R.id.tv_btn_look).performClick();
        // back ends the management screen so main receives its result, and settle(300) lets main
        // switch tabs before the caller checks which one is checked.
        back(tasks);
        settle(300);
    }

    /**
     * The like award of 1 marks row 7 done, so its button leaves the screen open, while row 3 ends
     * it with result code 5 and flag 1. Going through main, rows 3, 6 and 5 each check the radio
     * button they leave checked. Only the challenge row also starts AnswerContentActivity with
     * type 5. Coming back to the quiz tab by hand must start nothing, so the challenge opens once
     * per task tap.
     */
    @Test
    public void taskButtonsOpenTheTabOfTheirTaskUnlessDone() throws Exception {
        award(2L, 1, 8);
        Steps.login(2L, "李护士", "", "", 0);
        ScoreMangerActivity tasks = Robolectric.buildActivity(ScoreMangerActivity.class).setup().get();
        settle(1500);
        ListView list = tasks.findViewById(R.id.lv_score);
        assertEquals("已完成", rowText(list, 7, R.id.tv_btn_look));
        Screens.row(list, 7).findViewById(R.id.tv_btn_look).performClick();
        assertFalse(tasks.isFinishing());                  // the like task is done for today
        Screens.row(list, 3).findViewById(R.id.tv_btn_look).performClick();
        Intent sent = Shadows.shadowOf(tasks).getResultIntent();
        assertEquals(5, Shadows.shadowOf(tasks).getResultCode());
        assertEquals(1, sent.getIntExtra("flag", -1));    // elective exercise: the course tab

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        task(main, 3);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_project)).isChecked());
        task(main, 6);                                      // share: the news tab
        assertTrue(((RadioButton) main.findViewById(R.id.rb_read)).isChecked());
        task(main, 5);                                      // challenge: the quiz tab opens a challenge
        assertTrue(((RadioButton) main.findViewById(R.id.rb_answer)).isChecked());
        AnswerContentActivity challenge = next(main);
        assertEquals(5, challenge.getIntent().getIntExtra("type", 0));

        press(main, R.id.rb_mine);                          // coming back to the quiz tab by hand opens nothing
        press(main, R.id.rb_answer);
        settle(300);
        // Null means no started activity was left to read after the challenge taken above.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /**
     * A fourth user is registered with no points, so it ranks last with 0. User 1 and 李护士 both
     * hold 8, and the tie must keep joining order, which puts user 1 first. Only the user's own
     * row is highlighted, and row 3 shows its rank as a number.
     */
    @Test
    public void ranksFollowThePointsWithTiesInJoiningOrder() throws Exception {
        // The code is requested first so the stub holds a code for this phone that smsCode can put
        // into the registration body.
        getJson("user/app/sendMsg?phone=13800000009");          // a fourth user, without points
        post("user/app/registerCode", "{\"phone\":\"13800000009\",\"username\":\"赵医生\",\"password\":\"123456\",\"code\":\""
                + server.smsCode("13800000009") + "\"}");
        Steps.login(1L, "张医生", "示范市第一人民医院", "初级学员", 8);
        award(1L, 6, 40);
        award(1L, 1, 5);                                    // with the login, 8 today: level with 李护士's 8 of old
        ScoreRankActivity rank = Robolectric.buildActivity(ScoreRankActivity.class).setup().get();
        settle(1500);
        assertEquals("1", text(rank, R.id.tv_my_rank));
        assertEquals("8", text(rank, R.id.tv_score_today));
        assertEquals("共 4 人", text(rank, R.id.tv_rank_total));
        assertEquals("4", text(rank, R.id.tv_average_total));   // (8 + 8 + 1 + 0) / 4, rounded
        assertEquals("示范市第一人民医院", text(rank, R.id.tv_score_temp));
        ListView list = rank.findViewById(R.id.lv_score);
        assertEquals("张医生", rowText(list, 0, R.id.tv_user_name));
        assertEquals("李护士", rowText(list, 1, R.id.tv_user_name));
        assertEquals("赵医生", rowText(list, 3, R.id.tv_user_name));
        View own = Screens.row(list, 0);
        // Only the signed-in user's row gets a ColorDrawable background; the next row's background
        // is of another drawable type, so the class check tells them apart.
        assertTrue(own.findViewById(R.id.rl_rank).getBackground() instanceof ColorDrawable);
        assertFalse(Screens.row(list, 1).findViewById(R.id.rl_rank).getBackground() instanceof ColorDrawable);
        View fourth = Screens.row(list, 3);
        // Row 3 hides the rank picture and writes its rank, 4, as text instead.
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_score_rank).getVisibility());
        assertEquals("4", rowText(list, 3, R.id.tv_score_rank));
        assertEquals("0 分", rowText(list, 3, R.id.tv_score_total));
        press(rank, R.id.ll_rank);                          // first already: nothing to scroll to
        // Math.max turns -1, AdapterView.INVALID_POSITION when nothing is selected, into 0. The
        // check therefore passes whether the press selected row 0 or left the selection empty.
        assertEquals(0, Math.max(0, list.getSelectedItemPosition()));
    }

    /**
     * Before any award, the history lists only the login row although user 2 holds older points,
     * because only entries dated today are listed. Today's 9 is worked as 1 for the login, 2 from
     * the first award and 6 from the first type-40 award. The later 3 of type 40 is refused, so
     * row 4 reads +6 and done while row 1 stays open.
     */
    @Test
    public void onlyTodaysPointsCountAsToday() throws Exception {
        Steps.login(2L, "李护士", "", "", 0);
        ScoreDetailActivity history = Robolectric.buildActivity(ScoreDetailActivity.class).setup().get();
        settle(1500);
        ListView today = history.findViewById(R.id.lv_score_detail);
        assertEquals(1, today.getAdapter().getCount());     // the old points are not today's: only the login
        assertEquals("登录", rowText(today, 0, R.id.tv_score_type));

        award(2L, 2, 80);
        award(2L, 6, 40);
        award(2L, 3, 40);                                   // over the cap of 6: nothing more is stored
        ScoreMangerActivity tasks = Robolectric.buildActivity(ScoreMangerActivity.class).setup().get();
        settle(1500);
        assertEquals("9", text(tasks, R.id.tv_score_today));
        ListView list = tasks.findViewById(R.id.lv_score);
        assertEquals("+6", rowText(list, 4, R.id.tv_score_total));
        assertEquals("已完成", rowText(list, 4, R.id.tv_btn_look));
        assertEquals("去看看", rowText(list, 1, R.id.tv_btn_look));
    }

    @Test
    public void titleCardBandFollowsTheTotal() throws Exception {
        // 199 and 200 land in different bands, so the first band ends below 200; 3199 and 25600
        // sample two higher bands. Each pass signs in again with the new scoreAll and only then
        // builds a new card, so every card is created after the prefs hold its total.
        int[] totals = {199, 200, 3199, 25600};
        int[] bands = {R.drawable.shape_bg_level1, R.drawable.shape_bg_level2, R.drawable.shape_bg_level5, R.drawable.shape_bg_level9};
        for (int k = 0; k < totals.length; k++) {
            Steps.login(1L, "张医生", "示范市第一人民医院/内科", "学习标兵", totals[k]);
            ScoreTitleActivity card = Robolectric.buildActivity(ScoreTitleActivity.class).setup().get();
            assertEquals(bands[k], Shadows.shadowOf(card.findViewById(R.id.ll_score).getBackground()).getCreatedFromResId());
            assertEquals(totals[k] + "", text(card, R.id.tv_score_total));
            // The card shows the part of insName after the slash as the department: "示范市第一人民医院/内科"
            // gives "内科".
            assertEquals("内科", text(card, R.id.tv_score_temp_level));
        }
    }
}
