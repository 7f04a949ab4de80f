/*
 * Robolectric tests for the course centre on the main screen's project tab, the category lists
 * with their filters, and course search. Each test drives real activities through the Screens and
 * Courses helpers. It checks list counts after Screens.settle has let the reloads finish, and it
 * checks started intents through the shadow activity. Counts depend on the course data set up by
 * Courses.start before every test.
 */
package com.ad.hdic.touchmore.szxx.learn;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SearchProjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.TopicDetailActivity;
import com.ad.hdic.touchmore.szxx.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;

/** J20 course centre, J21 course list with filters, J22 course search. */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest {

    /**
     * Runs before each test, so every count below starts from the same course data.
     */
    @Before
    public void setUp() throws Exception {
        Courses.start();
    }

    /**
     * On a course page the list is a RecyclerView with id lv_learn.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(R.id.lv_learn);
    }

    @Test
    public void courseCentreShowsCategoryTabsAndHotCourses() throws Exception {
        MainActivity main = Screens.mainTab(R.id.rb_project);
        // The fragment is found by its tag. Its root holds the category tabs, the filter toggle
        // and the search bar, while the list sits on the current page from Courses.page.
        View centre = main.getSupportFragmentManager().findFragmentByTag("FragmentProject").getView();
        TabLayout tabs = centre.findViewById(R.id.tl_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("热门课程", tabs.getTabAt(0).getText());
        assertEquals("临床医学", tabs.getTabAt(1).getText());
        assertEquals("护理学", tabs.getTabAt(2).getText());
        // the hot tab lists the recommended courses
        assertEquals(3, list(Courses.page(main)).getAdapter().getItemCount());
        // Row 1 of the hot list is expected to show its title in tv_learn_title.
        Screens.shownIn(list(Courses.page(main)), 1, R.id.tv_learn_title);
        // the filter toggle opens and closes the current page's panel
        View panel = Courses.page(main).findViewById(R.id.rl_show);
        // The toggle lives on the centre view but shows the panel of the current page. The first
        // click opens it and the second click closes it.
        centre.findViewById(R.id.rl_choose_type).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Runs the work left queued by the first click before the second click toggles again.
        Screens.settle(0);
        centre.findViewById(R.id.rl_choose_type).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // the search bar opens the course search
        Screens.click(Screens.first(centre.findViewById(R.id.title_bar_load), EditText.class));
        // getNextStartedActivity removes the recorded intent, so each check sees only the latest
        // start.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchProjectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void categoryListFiltersAndOpensCourseOrTopic() throws Exception {
        // Index 1 is the second tab, the first real category after the hot courses.
        MainActivity main = Courses.category(1);
        View page = Courses.page(main);
        // 临床医学: three courses and one special topic; chips 全部, 内科学, 外科学
        assertEquals(4, list(page).getAdapter().getItemCount());
        HorizontalListView chips = page.findViewById(R.id.hlv);
        assertEquals(3, chips.getAdapter().getCount());
        // Chip positions count from 0, so position 2 is the third chip. The 1500 ms settle lets
        // the list reload to its single matching row.
        chips.performItemClick(null, 2, 0);
        Screens.settle(1500);
        assertEquals(1, list(page).getAdapter().getItemCount());
        // filter 必修 over the whole category: only the compulsory course
        chips.performItemClick(null, 0, 0);
        Screens.settle(1500);
        ((ViewGroup) page.findViewById(R.id.flow_type)).getChildAt(1).performClick();
        // Choices in the flow layouts only take effect when rl_search is pressed.
        page.findViewById(R.id.rl_search).performClick();
        Screens.settle(1500);
        assertEquals(1, list(page).getAdapter().getItemCount());
        // a deadline nobody has passed: nothing found, the empty hint shows
        ((ViewGroup) page.findViewById(R.id.flow_time)).getChildAt(1).performClick();
        // The time filter stacks on the type filter already chosen.
        page.findViewById(R.id.rl_search).performClick();
        Screens.settle(1500);
        assertEquals(0, list(page).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_content).getVisibility());
        // reset brings every row back; a course row opens the course, a topic row the topic
        page.findViewById(R.id.rl_all).performClick();
        // After the reset, all four rows return without re-picking a chip.
        Screens.settle(1500);
        RecyclerView rv = list(page);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Row 1 is the topic, so it shows tv_topic_title rather than the course title view.
        Screens.shownIn(rv, 1, R.id.tv_topic_title);
        Courses.tapRow(rv, 0);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 would show the extra was missing; course rows pass only the id.
        assertEquals(1L, next.getLongExtra("courseId", 0));
        Courses.tapRow(rv, 1);
        next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // Topic rows pass the whole CourseBean as a serializable extra, and the topic is
        // identified by its special id.
        assertEquals(Long.valueOf(1L), ((CourseBean) next.getSerializableExtra("courseBean")).getSpecialId());
    }

    @Test
    public void searchFindsCoursesAndTopicsByName() throws Exception {
        MainActivity main = Screens.mainTab(R.id.rb_project);
        Screens.click(Screens.first(main.getSupportFragmentManager().findFragmentByTag("FragmentProject").getView()
                .findViewById(R.id.title_bar_load), EditText.class));
        // Screens.next returns the activity just started from main, here the search screen.
        SearchProjectActivity search = (SearchProjectActivity) Screens.next(main);
        EditText box = Screens.first(search.findViewById(R.id.title_bar_load), EditText.class);
        ListView rows = search.findViewById(R.id.lv_learn);
        // Screens.search enters the query, and the settle lets the filtered rows arrive.
        Screens.search(box, "护理");
        Screens.settle(1500);
        // 专科护理进阶 and the topic 护理质量专题
        assertEquals(2, rows.getAdapter().getCount());
        // A name that matches nothing empties the ListView and shows tv_no_content.
        Screens.search(box, "无此课程");
        Screens.settle(1500);
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_content).getVisibility());
        // clearing the box lists every course and topic again
        box.setText("");
        // Clearing the box also reloads, without a search action: 7 rows are every course and
        // topic.
        Screens.settle(1500);
        assertEquals(7, rows.getAdapter().getCount());
        // a course opened from here and closed again: the search reports a change on leaving
        Thread.sleep(550);
        Screens.tapItem(rows, 0);
        // The search opens the course for a result, so the request is read from the for-result
        // queue.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ProjectDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Even a cancelled return reloads the list, which stays at 7 rows.
        Shadows.shadowOf(search).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(1500);
        assertEquals(7, rows.getAdapter().getCount());
        // The back key is sent straight to onKeyDown so the search sets its result before
        // finishing.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Result code 4 is what this screen sets after a course was opened from it and closed.
        assertEquals(4, Shadows.shadowOf(search).getResultCode());
    }
}
