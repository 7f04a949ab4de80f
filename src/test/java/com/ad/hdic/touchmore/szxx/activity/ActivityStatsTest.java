/*
 * Drives the tutor's statistics screens for activity 1 in Robolectric, against the server that
 * Screens.server() sets up. setUp records a check-in for user 2 through the server's scan endpoint
 * and then signs in user 1. Each test reaches its screen through menu(), which opens the hub and
 * taps the last tile of its module grid, and open(), which clicks a menu row and waits for the new
 * screen to load. The tests then check row counts, how search narrows or empties a list, the
 * empty-state text, and the extras handed to the next screen. The settle calls after each open or
 * search give the asynchronous loads time to fill the lists before anything is counted.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.LearningSituationActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SignDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.SignSituationActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.StatisticalManagerActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.VoteSituationActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.VoteWebViewActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.ad.hdic.touchmore.szxx.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J67-J71: the statistics a tutor sees. User 1 is a tutor of activity 1, users 2 and 3 its students. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStatsTest {

    @Before
    public void setUp() throws Exception {
        // This must come first, because the check-in request below and every screen load go to the
        // server it sets up.
        Screens.server();
        // user 2 has signed in to the opening check-in
        Screens.get("activity/voteResearchApp/checkScan?userId=2&activityId=1&checkId=1");
        // Signing in after the check-in keeps user 1 as the tutor for every test; that one
        // check-in is why the detail screen later shows 1 signed of 3.
        Users.login(1);
    }

    /** The tutor's statistics menu, opened from the hub's module grid. */
    private static StatisticalManagerActivity menu() throws Exception {
        ActivityDetailActivity hub = Users.hub(1);
        GridView grid = hub.findViewById(R.id.gv_type);
        // The statistics entry is taken to be the last tile of the grid; if another tile follows
        // it, this opens a different screen and the cast below fails.
        Screens.tapItem(grid, grid.getAdapter().getCount() - 1);
        // next returns the screen the hub just started, so a wrong tile fails here as a
        // ClassCastException rather than later.
        return (StatisticalManagerActivity) Screens.next(hub);
    }

    /** Opens the screen the menu row starts. */
    private static Activity open(int row) throws Exception {
        StatisticalManagerActivity menu = menu();
        Screens.click(menu, row);
        Activity screen = Screens.next(menu);
        // Without this wait the first load may not have reached the list yet, and callers would
        // count an empty adapter.
        settle(1500);
        return screen;
    }

    @Test
    public void j67_statisticsMenuIsOnlyForTutorsAndOpensThreeScreens() throws Exception {
        StatisticalManagerActivity menu = menu();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_study_situation, R.id.rl_sign_situation, R.id.rl_vote_situation};
        Class<?>[] screens = {LearningSituationActivity.class, SignSituationActivity.class, VoteSituationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Screens.click(menu, rows[i]);
            // getNextStartedActivity takes the queued intent off the queue, so each pass checks
            // only the intent from its own click.
            Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The default of 0 makes a missing activityId extra fail the check instead of passing
            // by chance.
            assertEquals(1L, started.getLongExtra("activityId", 0));
        }

        // a student's hub has no statistics entry
        Users.login(2);
        GridView grid = Users.hub(1).findViewById(R.id.gv_type);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each tile's label is compared with the statistics label, so the check holds wherever
            // the student's tiles are placed.
            assertFalse("统计管理".equals(Screens.rowText(grid, i, R.id.tv_type_name)));
        }
    }

    @Test
    public void j68_learningSituationListsAndSearchesMembers() throws Exception {
        LearningSituationActivity screen = (LearningSituationActivity) open(R.id.rl_study_situation);
        ListView list = screen.findViewById(R.id.lv_learn);
        // The three members of activity 1 are the tutor and its two students.
        assertEquals(3, list.getAdapter().getCount());
        Screens.shownIn(list, 2, R.id.tv_user_name);
        Screens.search(screen.findViewById(R.id.title_bar_load), "李");
        settle(1500);
        // A one-character search leaves one member, whose row shows 6 points and a 0% compulsory
        // rate from the seed data.
        assertEquals(1, list.getAdapter().getCount());
        View row = Screens.row(list, 0);
        assertEquals("李护士", Screens.text(row, R.id.tv_user_name));
        assertEquals("6", Screens.text(row, R.id.tv_score_total));
        assertEquals("0%", Screens.text(row, R.id.tv_compulsory_rate));
        Screens.search(screen.findViewById(R.id.title_bar_load), "没有这个人");
        settle(1500);
        // An unmatched search empties the adapter; the next line checks that the empty-state text
        // appears in its place.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_content).getVisibility());
    }

    @Test
    public void j69_checkInSessionsSearchAndOpen() throws Exception {
        SignSituationActivity screen = (SignSituationActivity) open(R.id.rl_sign_situation);
        ListView list = screen.findViewById(R.id.lv_sign);
        // Activity 1 has two check-in sessions before any search.
        assertEquals(2, list.getAdapter().getCount());
        Screens.search(screen.findViewById(R.id.title_bar_load), "结业");
        settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        Screens.search(screen.findViewById(R.id.title_bar_load), "没有这次签到");
        settle(1500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_content).getVisibility());
        // The box is emptied directly instead of through Screens.search, and the list is expected
        // to come back whole so that row 1 exists for the click below.
        Screens.first(screen.findViewById(R.id.title_bar_load), EditText.class).setText("");
        settle(1500);
        Screens.shownIn(list, 1, R.id.rl_sign_situation).performClick();
        Intent detail = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SignDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second session, so the detail screen gets checkId 2.
        assertEquals(2L, detail.getLongExtra("checkId", 0));
    }

    @Test
    public void j70_checkInDetailCountsFiltersAndSearchesWhoSigned() throws Exception {
        SignSituationActivity sessions = (SignSituationActivity) open(R.id.rl_sign_situation);
        // Row 0 is the opening check-in, the one user 2 signed in setUp.
        Screens.row((ListView) sessions.findViewById(R.id.lv_sign), 0).findViewById(R.id.rl_sign_situation).performClick();
        SignDetailActivity detail = (SignDetailActivity) Screens.next(sessions);
        settle(1500);
        assertEquals("开班签到", Screens.text(detail, R.id.tv_sign_title));
        assertEquals("1", Screens.text(detail, R.id.tv_sign_total));
        // Worked: 1 signed out of 3 members is 33.3%, shown as 33%, and 3 − 1 = 2 members have not
        // signed.
        assertEquals("33%", Screens.text(detail, R.id.tv_sign_rate));
        assertEquals("3", Screens.text(detail, R.id.tv_student_total));
        assertEquals("2", Screens.text(detail, R.id.tv_student_un_total));
        // Before any filter the page lists all 3 members.
        assertEquals(3, members(detail));

        // Item 1 of the group list narrows the page to the 1 who signed, and item 2 to the 2 who
        // did not; the later searches keep the item 2 filter.
        Screens.tapItem((ListView) page(detail).findViewById(R.id.lv_group), 1);
        settle(1500);
        assertEquals(1, members(detail));
        Screens.tapItem((ListView) page(detail).findViewById(R.id.lv_group), 2);
        settle(1500);
        assertEquals(2, members(detail));

        // the search box shows once the header is scrolled away
        ((ScrollableLayout) detail.findViewById(R.id.scrollview)).scrollTo(0, 10000);
        // Scrolling 10000 pixels goes far past the header, which is what makes the search box
        // visible.
        assertEquals(View.VISIBLE, Screens.first(detail.findViewById(R.id.title_bar_load), EditText.class).getVisibility());
        Screens.search(detail.findViewById(R.id.title_bar_load), "王");
        settle(1500);
        // Within the not-signed filter, the search leaves 1 member.
        assertEquals(1, members(detail));
        // the 未签到 filter still holds: the one who signed is not found
        Screens.search(detail.findViewById(R.id.title_bar_load), "李");
        settle(1500);
        assertEquals(0, members(detail));
        // The empty-state view is looked up on the fragment's page, not on the activity.
        assertEquals(View.VISIBLE, page(detail).findViewById(R.id.tv_no_content).getVisibility());
    }

    /**
     * Returns the view of the first fragment that has one, taken to be the page on screen; with no
     * such fragment it throws AssertionError, so the test fails the way a failed assertion does.
     */
    private static View page(SignDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page");
    }

    private static int members(SignDetailActivity detail) {
        // The view is cast to RecyclerView even though its id begins with lv_, so counts go
        // through getItemCount.
        return ((RecyclerView) page(detail).findViewById(R.id.lv_sign)).getAdapter().getItemCount();
    }

    @Test
    public void j71_voteOverviewSearchesAndOpensResults() throws Exception {
        VoteSituationActivity screen = (VoteSituationActivity) open(R.id.rl_vote_situation);
        ListView list = screen.findViewById(R.id.lv_vote);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0's button reads 投票结果; after the search below, the remaining row's button reads
        // 调研结果.
        assertEquals("投票结果", Screens.rowText(list, 0, R.id.tv_vote_result));
        Screens.shownIn(list, 1, R.id.tv_vote_result);
        Screens.search(screen.findViewById(R.id.title_bar_load), "调研");
        settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        View row = Screens.row(list, 0);
        assertEquals("调研结果", Screens.text(row, R.id.tv_vote_result));
        row.findViewById(R.id.tv_vote_result).performClick();
        Intent results = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(VoteWebViewActivity.class.getName(), results.getComponent().getClassName());
        // These extras ask VoteWebViewActivity for the results of voteResearchId 2.
        assertEquals(1, results.getIntExtra("onlyresult", 0));
        assertEquals(2, results.getIntExtra("memberStatus", 0));
        assertEquals(2L, results.getLongExtra("voteResearchId", 0));
        // A vote is posted to the survey page before the results screen is built; the tallies
        // checked below are what the page shows afterwards.
        Screens.post("files/html/vote2.html?userId=1&activityId=1&voteResearchId=2&onlyresult=2", "choice=0");
        // The results screen is built from the very intent the overview produced, which checks
        // that its extras are enough to load the page.
        VoteWebViewActivity page = Robolectric.buildActivity(VoteWebViewActivity.class, results).setup().get();
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Robolectric's WebView only records the URL it was given, so the test fetches that page
        // itself, stripping Constants.BASE_URL to get the path that Screens.get takes.
        String shown = Screens.get(url.substring(Constants.BASE_URL.length()));
        // The fetched HTML is passed as the failure message, so a mismatch shows what the page
        // held.
        assertTrue(shown, shown.contains("<p>满意：0 票</p>") && shown.contains("<p>不满意：1 票</p>"));
        // The overview screen is still usable after starting the results screen, so the
        // empty-search check runs on it.
        Screens.search(screen.findViewById(R.id.title_bar_load), "没有这个投票");
        settle(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(screen.findViewById(R.id.tv_no_content).getVisibility() == View.VISIBLE);
    }
}
