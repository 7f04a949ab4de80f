/*
 * Shared steps for the course tests. start resets the stub server and signs in user 1. category,
 * page, tapRow and openHotCourse walk from the main screen's course tab to a study screen. open
 * records every activity it launches so that closeAll can pause, stop and destroy them in reverse
 * order. Media takes the place of JZMediaManager's media interface, which lets a test choose the
 * position the screen's sampling thread reads and wait for each of its samples. The Study rule
 * joins these: before runs start and installs a Media, and after closes the screens and then
 * restores the engine.
 */
package com.ad.hdic.touchmore.szxx.learn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.View;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentLearn;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;

import static org.junit.Assert.assertTrue;

/** Shared steps of the course tests: the signed-in user, the course lists and study screens, the player's media. */
final class Courses {

    /**
     * Controllers of every activity started through open, in launch order; the list is static, so
     * it carries over between tests until closeAll empties it.
     */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Courses() {
    }

    /** How each course test begins: the server reset, the seed user 1 signed in as the login does. */
    static void start() throws Exception {
        Screens.server();
        Screens.signIn(1L, "张三", 1);
    }

    /**
     * For the tests that play chapters: {@link #start}, the player's media engine played by a
     * {@link Media}; at the end the screens opened through {@link #open} are closed and the engine restored.
     */
    static final class Study extends ExternalResource {
        Media media;

        @Override
        protected void before() throws Throwable {
            start();
            // Constructing a Media installs it at once, so the engine is replaced before the test
            // body runs.
            media = new Media();
        }

        @Override
        protected void after() {
            // Screens are closed before the engine is restored, so their watch counters stop
            // before the original interface comes back.
            closeAll();
            media.remove();
        }
    }

    /** The course centre on the category tab at that position (0 热门课程, 1 临床医学, 2 护理学), once its list answered. */
    static MainActivity category(int tab) throws Exception {
        // Screens.mainTab selects the course-centre tab, the pager moves to the chosen category,
        // and 1.5 s of app time lets its list request answer.
        MainActivity main = Screens.mainTab(R.id.rb_project);
        ((ViewPager) main.getSupportFragmentManager().findFragmentByTag("FragmentProject").getView()
                .findViewById(R.id.viewpager)).setCurrentItem(tab);
        Screens.settle(1500);
        return main;
    }

    /** The course-list page of the course centre now on screen. */
    static View page(MainActivity main) {
        // Returns the view of the first child page whose isVisible flag is set, or null when none
        // is; the cast assumes every child is a FragmentLearn.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("FragmentProject")
                .getChildFragmentManager().getFragments()) {
            if (((FragmentLearn) f).isVisible) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps a row of a course list (laid out first, as on a screen). */
    static void tapRow(RecyclerView rv, int position) throws InterruptedException {
        // Measures and lays out the list at a fixed 1080 × 5000 so that its rows get view holders;
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, and
        // the click would then fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        Thread.sleep(550);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the row of the hot-course list (0 心肺复苏基础, 1 常见外科急症处理, 2 专科护理进阶). */
    static <T extends android.app.Activity> T openHotCourse(int row) throws Exception {
        MainActivity main = Screens.mainTab(R.id.rb_project);
        tapRow((RecyclerView) page(main).findViewById(R.id.lv_learn), row);
        // Launches the intent that the list row started through open, so closeAll will close it,
        // and casts the activity to the type the caller expects.
        @SuppressWarnings("unchecked")
        T detail = (T) open(Shadows.shadowOf(main).getNextStartedActivity()).get();
        Screens.settle(1500);
        return detail;
    }

    /** A tab page ("left" 课程, "right" 考试/练习) of the course study screen. */
    static View tab(ProjectDetailActivity detail, String type) {
        // Screens.page finds the tab page whose "type" argument matches the value given.
        return Screens.page(detail, "type", type);
    }

    /** What the user had watched of 心肺复苏基础 before: both chapters, as the app records them. */
    static void watchedCourseOneBefore() throws Exception {
        // Posts one subject record for each of videos 1 and 2 of course 1, as user 1.
        for (int video = 1; video <= 2; video++) {
            Screens.post("mobile/mbCourseSubjectRecord/save", "{\"userId\":1,\"courseId\":1,\"videoId\":" + video + "}");
        }
    }

    /** The course study screen, opened with what a course list row passes. */
    static ProjectDetailActivity openCourse(long courseId) throws Exception {
        // Goes through open, so this screen is also closed by closeAll.
        ProjectDetailActivity detail = (ProjectDetailActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ProjectDetailActivity.class).putExtra("courseId", courseId)).get();
        Screens.settle(1500);
        return detail;
    }

    /**
     * Starts the activity of the intent as Android would, and keeps it to close at the end of the
     * test: a study screen left open keeps its one-second watch counter running.
     */
    static ActivityController<? extends Activity> open(Intent intent) {
        ActivityController<? extends Activity> controller = Screens.launch(intent);
        OPENED.add(controller);
        return controller;
    }

    /** Closes what the test opened through {@link #open}, as the user leaving it would. */
    static void closeAll() {
        // Walks from the newest screen to the oldest and skips any already destroyed, so destroy
        // is not called a second time.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        // Emptied so that the next test starts with no screens recorded.
        OPENED.clear();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets requests answer until a dialog other than the given one shows (at most 3 s of app time). */
    static Dialog awaitDialog(Dialog before) throws InterruptedException {
        // Polls at most 30 times at 100 ms of app time each, which is 3 s; when time runs out it
        // returns the latest dialog anyway, and that may be null or the same as before.
        for (int i = 0; i < 30 && (dialog() == null || dialog() == before); i++) {
            Screens.settle(100);
        }
        return dialog();
    }

    /**
     * The player's media engine as the device would run it: the position it reports to the
     * screen's once-a-second sampling. The next sample sees {@code mark} (when set), later ones
     * {@code position}.
     */
    static final class Media extends JZMediaInterface {
        /**
         * The thread that built this Media, which is the test thread; getCurrentPosition uses it
         * to tell the test's own reads apart from the screen's samples.
         */
        private final Thread main = Thread.currentThread();
        /**
         * Gets one permit for each background sample; awaitTick drops old permits and then waits
         * for a new one.
         */
        private final Semaphore samples = new Semaphore(0);
        /**
         * The engine that was in place before, which remove puts back.
         */
        private final JZMediaInterface original;
        /**
         * -1 means no mark is set; both fields are volatile because the test thread writes them
         * and the sampling thread reads them, and clears the mark.
         */
        volatile long mark = -1;
        volatile long position;

        Media() {
            original = JZMediaManager.instance().jzMediaInterface;
            JZMediaManager.instance().jzMediaInterface = this;
        }

        void remove() {
            JZMediaManager.instance().jzMediaInterface = original;
        }

        /** Plays the chapter on screen for one tick of the screen's watch counter, then pauses. */
        void playOneTick(ProjectDetailActivity detail) throws Exception {
            MyJzvdStd player = detail.findViewById(R.id.vv_player);
            // Playing starts the screen's watch counter; after one sample the player pauses, and
            // 1.5 s of app time lets the requests sent on that tick answer.
            player.onStatePlaying();
            awaitTick();
            player.onStatePause();
            Screens.settle(1500);
        }

        /** Waits for the screen's next sampling of the position (its one-second tick). */
        void awaitTick() throws InterruptedException {
            // Dropping old permits means only a sample taken after this call counts; the assertion
            // fails with "no tick" after 3 s of real time.
            samples.drainPermits();
            assertTrue("no tick", samples.tryAcquire(3, TimeUnit.SECONDS));
        }

        @Override
        public long getCurrentPosition() {
            // Reads on the main thread neither use up the mark nor count as a sample.
            if (Thread.currentThread() == main) {
                return position;
            }
            // With mark 1000 and position 3000, the first background sample returns 1000 and
            // resets the mark to -1, and every later sample returns 3000.
            long p = mark >= 0 ? mark : position;
            mark = -1;
            samples.release();
            return p;
        }

        /**
         * The playback calls do nothing, so no real media is ever opened.
         */
        @Override
        public void start() {
        }

        @Override
        public void prepare() {
        }

        @Override
        public void pause() {
        }

        @Override
        public boolean isPlaying() {
            // Always reports playing, so the screen keeps treating the video as running between
            // the calls that start and pause it.
            return true;
        }

        @Override
        public void seekTo(long time) {
        }

        @Override
        public void release() {
        }

        @Override
        public long getDuration() {
            // Reports a fixed duration of 1000 whatever chapter is on screen.
            return 1000;
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
        }

        @Override
        public void setSpeed(float speed) {
        }
    }
}
