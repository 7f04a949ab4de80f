package com.ad.hdic.touchmore.szxx.learn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentDetail;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentLearn;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.video.MyJzvdStd;

import org.robolectric.Robolectric;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;

/** Shared steps of the course tests: the signed-in user, the way into the course centre, the player's media. */
final class Courses {

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Courses() {
    }

    /** Writes what the login writes for the seed user 1. */
    static void signIn() {
        ApplicationExtension.getInstance().getEditor(RuntimeEnvironment.getApplication()).putLong("userId", 1L)
                .putBoolean("isLogin", true).putInt("originType", 1).putString("userName", "张三").commit();
    }

    /** MainActivity's course tab, as the user opens it from the start; returns MainActivity. */
    static MainActivity courseCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_project).performClick();
        Screens.settle(1500);
        return main;
    }

    /** The course-list page of the course centre now on screen. */
    static View page(MainActivity main) {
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        Thread.sleep(550);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the row of the hot-course list (0 心肺复苏基础, 1 常见外科急症处理, 2 专科护理进阶). */
    static <T extends android.app.Activity> T openHotCourse(int row) throws Exception {
        MainActivity main = courseCentre();
        tapRow((RecyclerView) page(main).findViewById(R.id.lv_learn), row);
        @SuppressWarnings("unchecked")
        T detail = (T) open(Shadows.shadowOf(main).getNextStartedActivity()).get();
        Screens.settle(1500);
        return detail;
    }

    /** A tab page ("left" 课程, "right" 考试/练习) of the course study screen. */
    static View tab(ProjectDetailActivity detail, String type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDetail && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        return null;
    }

    /** What the user had watched of 心肺复苏基础 before: both chapters, as the app records them. */
    static void watchedCourseOneBefore() throws Exception {
        for (int video = 1; video <= 2; video++) {
            post("mobile/mbCourseSubjectRecord/save", "{\"userId\":1,\"courseId\":1,\"videoId\":" + video + "}");
        }
    }

    /** The course study screen, opened with what a course list row passes. */
    static ProjectDetailActivity openCourse(long courseId) throws Exception {
        ProjectDetailActivity detail = (ProjectDetailActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ProjectDetailActivity.class).putExtra("courseId", courseId)).get();
        Screens.settle(1500);
        return detail;
    }

    /**
     * Starts the activity of the intent as Android would, and keeps it to close at the end of the
     * test: a study screen left open keeps its one-second watch counter running.
     */
    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        OPENED.add(controller);
        return controller;
    }

    /** Closes what the test opened through {@link #open}, as the user leaving it would. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Taps an item of a list or grid (where the app throttles taps, wait 550 ms before). */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The shown TextView of the tree with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets requests answer until a dialog other than the given one shows (at most 3 s of app time). */
    static Dialog awaitDialog(Dialog before) throws InterruptedException {
        for (int i = 0; i < 30 && (dialog() == null || dialog() == before); i++) {
            Screens.settle(100);
        }
        return dialog();
    }

    static String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(Constants.BASE_URL + path).build()).execute()
                .body().string();
    }

    static String post(String path, String json) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return new OkHttpClient().newCall(new Request.Builder().url(Constants.BASE_URL + path).post(body).build())
                .execute().body().string();
    }

    /**
     * The player's media engine as the device would run it: the position it reports to the
     * screen's once-a-second sampling. The next sample sees {@code mark} (when set), later ones
     * {@code position}.
     */
    static final class Media extends JZMediaInterface {
        private final Thread main = Thread.currentThread();
        private final Semaphore samples = new Semaphore(0);
        private final JZMediaInterface original;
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
            player.onStatePlaying();
            awaitTick();
            player.onStatePause();
            Screens.settle(1500);
        }

        /** Waits for the screen's next sampling of the position (its one-second tick). */
        void awaitTick() throws InterruptedException {
            samples.drainPermits();
            assertTrue("no tick", samples.tryAcquire(3, TimeUnit.SECONDS));
        }

        @Override
        public long getCurrentPosition() {
            if (Thread.currentThread() == main) {
                return position;
            }
            long p = mark >= 0 ? mark : position;
            mark = -1;
            samples.release();
            return p;
        }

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
