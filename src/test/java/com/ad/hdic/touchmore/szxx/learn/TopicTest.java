/*
 * Robolectric tests of the special-topic detail screen and the chapter-quiz screen. setUp resets
 * the stub server and signs in user 1. The first test goes from the course centre's 临床医学 list to a
 * topic and checks its header and course list, the like, the comment publishing, and the result
 * the screen returns on back. The second only builds CourseTopicsActivity with a bare intent and
 * looks for its title text.
 */
package com.ad.hdic.touchmore.szxx.learn;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.CourseTopicsActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.TopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J28 special-topic detail, J29 the chapter-quiz details screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Before
    public void setUp() throws Exception {
        Courses.start();
    }

    @Test
    public void topicShowsItsCoursesTakesLikesAndComments() throws Exception {
        // 临床医学 tab of the course centre, second row: the topic 急救技能专题
        MainActivity main = Courses.category(1);
        // Screens.next returns the activity that the row tap started.
        Courses.tapRow((RecyclerView) Courses.page(main).findViewById(R.id.lv_learn), 1);
        TopicDetailActivity topic = (TopicDetailActivity) Screens.next(main);
        Screens.settle(1500);
        View root = topic.getWindow().getDecorView();
        assertEquals("急救技能专题", Screens.text(root, R.id.tv_title));
        assertEquals("学习  31", Screens.text(root, R.id.tv_read_total));
        assertEquals("0", Screens.text(root, R.id.tv_progress_complete));
        assertEquals("/2", Screens.text(root, R.id.tv_progress_total));
        assertEquals("2", Screens.text(root, R.id.tv_like_total));
        // its two courses; a row opens the course
        RecyclerView courses = Screens.page(topic, "arg_title", "课程").findViewById(R.id.rv_topic);
        assertEquals(2, courses.getAdapter().getItemCount());
        Courses.tapRow(courses, 0);
        Intent course = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), course.getComponent().getClassName());
        // like
        Screens.click(topic, R.id.ll_like);
        // Lets the like request answer; the total then rises from 2 to 3.
        Screens.settle(1500);
        assertEquals("专题点赞成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Screens.text(root, R.id.tv_like_total));
        // comments: a blank one is refused, a written one is published and listed
        ((ViewPager) topic.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.settle(500);
        View bar = topic.findViewById(R.id.rl_discuss);
        assertEquals(View.VISIBLE, bar.getVisibility());
        Screens.click(bar.findViewById(R.id.tv_publish));
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
        EditText box = bar.findViewById(R.id.et_discuss);
        box.setText("急救知识很实用");
        Screens.click(bar.findViewById(R.id.tv_publish));
        Screens.settle(3000);
        // The server's comment list for article 1, type 9, holds the text, which shows that the
        // comment was posted.
        assertTrue(Screens.get("mobile/mbComment/getList?pageNum=1&pageSize=10&userId=1&articleId=1&type=9")
                .contains("急救知识很实用"));
        RecyclerView comments = Screens.page(topic, "arg_title", "评论").findViewById(R.id.rv_comment);
        assertEquals(1, comments.getAdapter().getItemCount());
        // The box is emptied once a comment has been published.
        assertEquals("", box.getText().toString());
        box.setText("处置流程很清楚");
        Screens.click(bar.findViewById(R.id.tv_publish));
        Screens.settle(3000);
        comments = Screens.page(topic, "arg_title", "评论").findViewById(R.id.rv_comment);
        assertEquals(2, comments.getAdapter().getItemCount());
        Screens.shownIn(comments, 1, R.id.tv_comment);
        // the host's bar is the one input, and it stands on the screen
        assertFalse(Screens.page(topic, "arg_title", "课程").findViewById(R.id.rl_comment).isShown());
        int[] at = new int[2];
        // Checks that the bar's bottom, in window coordinates, fits within the height of the decor
        // view.
        bar.getLocationInWindow(at);
        assertTrue(at[1] + bar.getHeight() <= topic.getWindow().getDecorView().getHeight());
        // back hands the like and progress to the list
        Screens.settle(0);
        topic.findViewById(R.id.rl_back).performClick();
        Intent result = Shadows.shadowOf(topic).getResultIntent();
        // Back sets result code 2 with the praised flag, the like total of 3 and a specialCount of
        // 2, matching the progress total.
        assertEquals(2, Shadows.shadowOf(topic).getResultCode());
        assertTrue(result.getBooleanExtra("praised", false));
        assertEquals(3, result.getIntExtra("praiseNumber", 0));
        assertEquals(2, result.getIntExtra("specialCount", 0));
    }

    @Test
    public void chapterQuizDetailsScreenOpens() {
        // The intent carries no extras; the check is only that the screen builds and shows its
        // title.
        CourseTopicsActivity screen = Robolectric.buildActivity(CourseTopicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseTopicsActivity.class)).setup().get();
        assertNotNull(Screens.findShown(screen.getWindow().getDecorView(), "章节测验"));
    }
}
