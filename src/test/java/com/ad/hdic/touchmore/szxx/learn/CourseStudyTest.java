package com.ad.hdic.touchmore.szxx.learn;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.greenDao.db.VideoDao;
import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.helper.GreenDaoManager;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.SubjectExamActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentDetail;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;

import org.junit.After;
import org.junit.Before;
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
    private Courses.Media media;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Courses.signIn();
        media = new Courses.Media();
    }

    @After
    public void tearDown() {
        media.remove();
    }

    static View tab(ProjectDetailActivity detail, String type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDetail && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        return null;
    }

    static View chapter(ProjectDetailActivity detail, int position) {
        GridView grid = tab(detail, "left").findViewById(R.id.gv_project_time);
        return grid.getAdapter().getView(position, null, grid);
    }

    static List<Video> rows() {
        return GreenDaoManager.getDaoSession().getVideoDao().queryBuilder()
                .where(VideoDao.Properties.CourseId.eq(1L), VideoDao.Properties.UserId.eq(1L))
                .orderAsc(VideoDao.Properties.VideoId).list();
    }

    /** Plays the chapter on screen for one tick of the screen's watch counter, then pauses. */
    void playOneTick(ProjectDetailActivity detail) throws Exception {
        MyJzvdStd player = detail.findViewById(R.id.vv_player);
        player.onStatePlaying();
        media.awaitTick();
        player.onStatePause();
        Screens.settle(1500);
    }

    @Test
    public void studyPlayerRecordsWatchedChapters() throws Exception {
        ProjectDetailActivity detail = Courses.openHotCourse(0);
        TabLayout tabs = detail.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("课程", tabs.getTabAt(0).getText());
        assertEquals("考试", tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vv_player).getVisibility());
        assertEquals(2, ((GridView) tab(detail, "left").findViewById(R.id.gv_project_time)).getAdapter().getCount());
        // one local progress row per chapter
        assertEquals(2, rows().size());
        assertEquals(Long.valueOf(1L), rows().get(0).getPlayTime());
        // the first chapter, watched past half, is recorded on the server and marked done
        playOneTick(detail);
        assertTrue(Courses.get("mobile/mbCourse/getCourseById?courseId=1&userId=1").contains("\"videoId\":1,\"videoTitle\":\"第一节 识别与呼救\",\"path\":\"video/sample.mp4\",\"fileType\":\"media\",\"videoTime\":\"1\",\"duration\":0,\"read\":true"));
        assertEquals(View.VISIBLE, chapter(detail, 0).findViewById(R.id.view_complete).getVisibility());
        assertEquals(View.GONE, chapter(detail, 1).findViewById(R.id.view_complete).getVisibility());
        // choosing the second chapter keeps the first one's watched time in the local database
        Courses.tapItem((GridView) tab(detail, "left").findViewById(R.id.gv_project_time), 1);
        assertEquals(1, rows().get(0).getDuration());
        // a blank comment is refused
        Thread.sleep(550);
        tab(detail, "left").findViewById(R.id.tv_publish).performClick();
        assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
    }
}
