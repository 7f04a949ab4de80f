/*
 * Drives the points screens under Robolectric against the stub server and checks their text
 * against the server's data. Each test stores points through award, signs a user in with
 * Steps.login, then opens a screen either from the main screen's mine tab or directly. The sign
 * posted by login adds today's login point on top of the awards. Every screen is read only after
 * settle has given its requests time to answer. ScoreRulesTest reuses award, so the shape of its
 * request matters there too.
 */
package com.ad.hdic.touchmore.szxx.answer;

import static com.ad.hdic.touchmore.szxx.Screens.back;
import static com.ad.hdic.touchmore.szxx.Screens.click;
import static com.ad.hdic.touchmore.szxx.Screens.find;
import static com.ad.hdic.touchmore.szxx.Screens.getJson;
import static com.ad.hdic.touchmore.szxx.Screens.next;
import static com.ad.hdic.touchmore.szxx.Screens.post;
import static com.ad.hdic.touchmore.szxx.Screens.press;
import static com.ad.hdic.touchmore.szxx.Screens.rowText;
import static com.ad.hdic.touchmore.szxx.Screens.score;
import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static com.ad.hdic.touchmore.szxx.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.answer.SpecialActivity;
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

/** J35–J38: points management with the daily tasks, the points history, the ranking and the title card. */
@RunWith(RobolectricTestRunner.class)
public class ScoreJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins by calling Screens.server() afresh.
        Screens.server();
    }

    /** Adds points of a type today, as the screens that award them do. */
    static void award(long userId, int value, int type) throws Exception {
        // The query string carries every field and the body is an empty JSON object; the points
        // are stored for today, whatever screen is open.
        post("mobile/mbScore/saveScore?userId=" + userId + "&scoreValue=" + value + "&type=" + type + "&phoneVersion=test", "{}");
    }

    /**
     * Two awards are stored before the sign in, so when the management screen loads, row 4 shows
     * +2 with a task still open and row 5 shows done. Tapping the open task ends the screen
     * itself. back then returns to main, which must have switched to the special quiz area and
     * started SpecialActivity.
     */
    @Test
    public void j35TasksShowTodaysPointsAndSwitchTheMainTab() throws Exception {
        award(2L, 2, 40);
        award(2L, 6, 5);
        Steps.login(2L, "李护士", "", "", 0);
        MainActivity main = Screens.mainTab(R.id.rb_mine);
        click(main, R.id.rl_score_manger);
        ScoreMangerActivity tasks = next(main);
        // settle(1500) gives the screen's requests time to answer; asserting earlier could read
        // the screen before its data arrives.
        settle(1500);
        assertEquals(score(2), text(tasks, R.id.tv_score_total));
        assertEquals("初级学员", text(tasks, R.id.tv_score_type));
        ListView list = tasks.findViewById(R.id.lv_score);
        // The list has 8 task rows. Rows are addressed by position here and in ScoreRulesTest, so
        // changing the task order moves every row index used in both files.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("专项答题奖励", rowText(list, 4, R.id.tv_score_type));
        assertEquals("+2", rowText(list, 4, R.id.tv_score_total));
        assertEquals("去答题", rowText(list, 4, R.id.tv_btn_look));
        assertEquals("已完成", rowText(list, 5, R.id.tv_btn_look));

        // Row 4 is scrolled into view and the list laid out with settle(0) before its button is
        // taken, so the tap hits the row as the list shows it.
        list.setSelection(4);
        settle(0);
        Screens.shownIn(list, 4, R.id.tv_btn_look).performClick();
        assertTrue(tasks.isFinishing());
        back(tasks);
        settle(300);
        assertTrue(main.findViewById(R.id.rl_special).isShown());
        assertTrue(next(main) instanceof SpecialActivity);
    }

    /**
     * The awards of 2 and then 1 come after the sign, so newest first gives the +1 at row 0, the
     * +2 at row 1 and the login at row 2, three rows in all.
     */
    @Test
    public void j36HistoryListsTodaysPointsNewestFirst() throws Exception {
        Steps.login(1L, "张医生", "", "", 0);              // today's login point first
        award(1L, 2, 40);
        award(1L, 1, 8);
        ScoreMangerActivity tasks = Robolectric.buildActivity(ScoreMangerActivity.class).setup().get();
        settle(1500);
        // The history is opened by its visible label, searched for anywhere in the window's views
        // rather than by id.
        click(find(tasks.getWindow().getDecorView(), "积分明细"));
        ScoreDetailActivity history = next(tasks);
        settle(1500);
        ListView list = history.findViewById(R.id.lv_score_detail);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("点赞", rowText(list, 0, R.id.tv_score_type));
        assertEquals("+1", rowText(list, 0, R.id.tv_score_add));
        assertEquals("专项答题奖励", rowText(list, 1, R.id.tv_score_type));
        Screens.shownIn(list, 1, R.id.tv_score_type);
        assertEquals("+2", rowText(list, 1, R.id.tv_score_add));
        // The time column shows only hours and minutes, two digits each, so a pattern is checked
        // rather than the exact clock.
        assertTrue(rowText(list, 1, R.id.tv_score_time).matches("\\d\\d:\\d\\d"));
        assertEquals("登录", rowText(list, 2, R.id.tv_score_type));
    }

    /**
     * User 1's awards of 6 and 4 make the 10 shown in the first row, and user 3 signs in with
     * scoreAll 1 and comes last of three. Pressing ll_rank must select the user's own row,
     * position 2. Tapping the title text opens the title card.
     */
    @Test
    public void j37RankingShowsOwnRankAverageAndScrollsToIt() throws Exception {
        award(1L, 6, 40);
        award(1L, 4, 5);
        Steps.login(3L, "王药师", "示范市第一人民医院/药剂科", "初级学员", 1);
        ScoreRankActivity rank = Robolectric.buildActivity(ScoreRankActivity.class).setup().get();
        settle(1500);
        assertEquals("3", text(rank, R.id.tv_my_rank));
        assertEquals("共 3 人", text(rank, R.id.tv_rank_total));
        assertEquals("7", text(rank, R.id.tv_average_total));     // (10 + 8 + 1 + today's login) / 3
        assertEquals("药剂科", text(rank, R.id.tv_score_temp_level));
        ListView list = rank.findViewById(R.id.lv_score);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张医生", rowText(list, 0, R.id.tv_user_name));
        assertEquals("10 分", rowText(list, 0, R.id.tv_score_total));
        assertEquals("王药师", rowText(list, 2, R.id.tv_user_name));

        press(rank, R.id.ll_rank);
        assertEquals(2, list.getSelectedItemPosition());
        click(rank, R.id.tv_score_type);
        assertTrue(next(rank) instanceof ScoreTitleActivity);
    }

    /**
     * Login stores an empty insName and scoreAll 0, yet the card must show the server's total and
     * the hospital name. The assertions can only hold if opening the mine tab put those values
     * where the card reads them.
     */
    @Test
    public void j38TitleCardShowsWhatTheMineTabStored() throws Exception {
        award(2L, 6, 40);
        Steps.login(2L, "李护士", "", "", 0);
        MainActivity main = Screens.mainTab(R.id.rb_mine);
        click(main, R.id.tv_score_type);
        ScoreTitleActivity card = next(main);
        // The expected total is read from the server when the assertion runs, so it already
        // includes the award above and the login point without the test adding them up.
        int total = getJson("mobile/mbScore/getScoreById?userId=2").getAsJsonObject("data").get("score").getAsInt();
        assertEquals(total + "", text(card, R.id.tv_score_total));
        assertEquals("初级学员", text(card, R.id.tv_score_level));
        assertEquals("李护士", text(card, R.id.tv_user_name));
        assertEquals("示范市第一人民医院", text(card, R.id.tv_score_temp));
        View band = card.findViewById(R.id.ll_score);
        // getCreatedFromResId gives the drawable resource the band's background came from, which
        // is how the level colour is checked.
        assertEquals(R.drawable.shape_bg_level1, Shadows.shadowOf(band.getBackground()).getCreatedFromResId());
    }
}
