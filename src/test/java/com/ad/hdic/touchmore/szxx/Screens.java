/*
 * Static helpers shared by the Robolectric tests. They keep one StubServer for the whole JVM,
 * advance the main looper in 100 ms steps so network callbacks land, and record which activity
 * opened which so next() and back() pass results as Android would. View lookups walk the tree
 * depth-first, the HTTP helpers query the server directly with their own client, and save() draws
 * a window to a PNG. Call server() before anything that reaches the app's network code.
 */
package com.ad.hdic.touchmore.szxx;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import szxx.server.StubServer;

/**
 * Test helpers: the server stand-in and its HTTP answers, the main looper while requests run, a
 * signed-in user, screens opened and their results, clicks, views found by text, screenshots.
 */
public class Screens {
    /**
     * A plain client with no interceptors, used only by call() to query the server directly,
     * outside the app's own network setup.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Maps each activity launched by next() to the activity it came from; weak keys let finished
     * activities be collected, and back() removes the entry it uses.
     */
    private static final Map<Activity, Activity> OPENER = new WeakHashMap<>();
    /**
     * The intent each child was launched with, which back() hands to receiveResult so the result
     * is matched to that start.
     */
    private static final Map<Activity, Intent> STARTED_WITH = new WeakHashMap<>();
    /**
     * Created on the first server() call and kept for the JVM's lifetime, so later tests only
     * reset it instead of binding the address again.
     */
    private static StubServer server;

    /**
     * Starts the server stand-in once at the address Constants uses, or resets its state. Also
     * enables ButterKnife's clicks again: its debouncing flag is static and stays off when a
     * test ended before the main looper ran the post that turns it back on.
     */
    public static StubServer server() throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = StubServer.start(Constants.SERVER);
        } else {
            server.reset();
        }
        return server;
    }

    /** Runs the main looper for the given milliseconds of app time, letting requests answer. */
    public static void settle(long millis) throws InterruptedException {
        // Advances in 100 ms slices with a 20 ms real sleep between, so request threads get real
        // time to post their answers; settle(1500) makes 15 slices and about 300 ms of wall time.
        for (long t = 0; t < millis; t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever the last slice posted without moving the clock further.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes and commits the prefs every login writes for the user; returns the app's editor for
     * what else the test's user has (the caller commits that).
     */
    public static SharedPreferences.Editor signIn(long userId, String name, int originType) {
        // Taken from ApplicationExtension rather than built here, so the values go to the same
        // prefs the app's getEditor serves.
        SharedPreferences.Editor editor = ApplicationExtension.getInstance().getEditor(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so an activity built right after signIn already finds
        // these values.
        editor.putLong("userId", userId).putBoolean("isLogin", true).putString("userName", name)
                .putInt("originType", originType).commit();
        return editor;
    }

    /** The main screen as the app starts it (on its first tab), once its requests answered. */
    public static MainActivity main() throws InterruptedException {
        // setup() runs create, start, resume and visible before the 1.5 s of looper time is given
        // to the first tab's requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        return main;
    }

    /** The main screen as the app starts it, on the tab of the given radio button once its requests answered. */
    public static MainActivity mainTab(int tab) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pressed without the 550 ms pause that click() adds, and before the settle, so the chosen
        // tab's requests are the ones given time to answer.
        press(main.findViewById(tab));
        settle(1500);
        return main;
    }

    /** Starts the activity of the intent as Android would. */
    public static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            // Resolves the class from the explicit component name; an intent without a component
            // would fail here, which next() avoids by returning null first.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            // A started activity that is not on the test classpath fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the activity that the given one started last, as Android would, remembering where
     * {@link #back} sends its result; null if none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // The activity's own record is checked first, then the application's, where starts made
        // from a non-activity context are recorded.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        }
        // Intents without a component, such as implicit actions, are not launched and read as
        // nothing opened.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        // launch() runs the full setup lifecycle, so the child is already resumed when it is
        // recorded.
        Activity child = launch(intent).get();
        // Keyed by the child, so back() finds the opener and launch intent without the test
        // passing them.
        OPENER.put(child, from);
        STARTED_WITH.put(child, intent);
        return (T) child;
    }

    /** Hands the result of an activity opened by {@link #next} back to the one that opened it. */
    public static void back(Activity child) {
        // Both entries are removed, so back() works once per child; a child not opened through
        // next() gives a null opener and fails here. receiveResult delivers the child's result
        // code and intent to the opener.
        Shadows.shadowOf(OPENER.remove(child)).receiveResult(STARTED_WITH.remove(child),
                Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
    }

    /**
     * Waits out Util.isNotFastClick (one click per 500 ms of the real clock) and lets the main
     * looper run what is due (ButterKnife takes clicks again only then).
     */
    public static void pause() throws InterruptedException {
        // 50 ms over the guard's 500 ms window, so a click right after an earlier one still passes
        // with scheduling jitter.
        Thread.sleep(550);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view whose handler goes through Util.isNotFastClick, once its guard has passed. */
    public static void click(View v) throws InterruptedException {
        pause();
        press(v);
    }

    public static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    /** Clicks a view at once; the main looper runs what is due before and after. */
    public static void press(View v) {
        // Idling first delivers pending posts such as ButterKnife re-enabling clicks; idling after
        // runs what the click posted, so callers can assert straight away.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void press(Activity a, int id) {
        press(a.findViewById(id));
    }

    /** The text of the TextView with that id. */
    public static String text(Activity a, int id) {
        // A missing id or a view that is not a TextView fails with NullPointerException or
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root, shown or not, whose text is exactly the given one, or null. */
    public static TextView find(View root, String text) {
        // Matches the whole text, not a substring, and ignores visibility, so a hidden view with
        // the same text can be returned before a shown one.
        return first(root, TextView.class, t -> text.equals(t.getText().toString()));
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    public static TextView findShown(View root, String text) {
        // isShown() also requires every ancestor to be visible, so text inside a hidden page or
        // collapsed layout is skipped.
        return first(root, TextView.class, t -> text.equals(t.getText().toString()) && t.isShown());
    }

    /** The first view of the given class under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        return first(root, type, t -> true);
    }

    /** The first view of the given class under root (root included) that passes the test, or null. */
    public static <T extends View> T first(View root, Class<T> type, Predicate<? super T> test) {
        // Pre-order depth-first: root is tested before its children and children in index order,
        // so the first match in layout order wins.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the TextView under root showing the given text (a dialog's button, say). */
    public static void tapText(View root, String text) {
        TextView v = find(root, text);
        if (v == null) {
            // Naming the missing text makes the failure readable instead of a NullPointerException
            // on the click.
            throw new AssertionError("no \"" + text + "\" shown");
        }
        // Clicks directly, without pause or looper idling, so a guarded handler may ignore it and
        // posted work only runs at the next idle or settle.
        v.performClick();
    }

    /** Clicks the view showing the given text in the dialog shown last. */
    public static void tapDialog(String text) {
        // Searches the whole decor view of the latest dialog; with no dialog shown yet,
        // getLatestDialog gives null and this throws.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Types into the first text box under the view (or the view itself) and presses the keyboard's send key. */
    public static void search(View parent, String text) {
        // No EditText under parent leaves box null and throws on the next line.
        EditText box = first(parent, EditText.class);
        box.setText(text);
        // onEditorAction runs the box's OnEditorActionListener with IME_ACTION_SEND, as the
        // keyboard's send key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Builds the row at that position of a list or grid, as it is shown. */
    public static View row(AdapterView<?> list, int position) {
        // A fresh row built with no convertView; it is never attached or laid out, so its texts
        // can be read but not its visibility or size.
        return list.getAdapter().getView(position, null, list);
    }

    /** The view with that id in the row at that position as the list lays it out; fails unless it is shown with a height. */
    public static View shownIn(ViewGroup list, int position, int id) {
        // RecyclerView rows come from the layout manager by adapter position; an AdapterView has
        // children only for visible rows, so the position is offset: position 7 with first visible
        // 5 is child 2.
        View row = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(position)
                : list.getChildAt(position - ((AdapterView<?>) list).getFirstVisiblePosition());
        View v = row == null ? null : row.findViewById(id);
        // Zero height catches views that count as visible but were collapsed by the layout.
        if (v == null || !v.isShown() || v.getHeight() == 0) {
            throw new AssertionError("row " + position + " does not show " + list.getResources().getResourceEntryName(id));
        }
        return v;
    }

    /** The comment row at that position as laid out: its time fits on one line, and no "more replies" bar shows. */
    public static void commentRowFits(ListView list, int position) {
        // shownIn already guarantees the row is laid out and the time view has a height, so its
        // line count is meaningful.
        TextView time = (TextView) shownIn(list, position, R.id.tv_create_time);
        // getLineCount reflects the real layout, so a time wrapped to two lines counts as
        // squeezed; every row must contain rl_look_more or this throws NullPointerException.
        if (time.getLineCount() != 1 || list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.rl_look_more).isShown()) {
            throw new AssertionError("comment row " + position + " is squeezed or shows the more-replies bar");
        }
    }

    /** The text of the TextView with that id in the row at that position. */
    public static String rowText(AdapterView<?> list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Taps the item at that position of a list or grid (where the app throttles taps, pause before). */
    public static void tapItem(AdapterView<?> list, int position) {
        // Passes the position as the id too, and a freshly built row rather than the laid-out
        // child.
        list.performItemClick(row(list, position), position, position);
    }

    /** The view of the host's fragment whose argument of that key equals the value. */
    public static View page(FragmentActivity host, String key, Object value) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Only fragments with arguments and a created view count; a null value throws on
            // equals, and an Integer argument never equals a Long value.
            if (f.getArguments() != null && value.equals(f.getArguments().get(key)) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + value);
    }

    /** What the server answers to a GET of BASE_URL + path. */
    public static String get(String path) throws IOException {
        // Plain concatenation: path is appended as given, with any query string written into it,
        // as score() does.
        return call(new Request.Builder().url(Constants.BASE_URL + path).build());
    }

    /** What the server answers to a POST of the JSON body to BASE_URL + path. */
    public static String post(String path, String json) throws IOException {
        return call(new Request.Builder().url(Constants.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build());
    }

    /** The server's envelope answering a GET of BASE_URL + path. */
    public static JsonObject getJson(String path) throws IOException {
        // A body that is not a JSON object, such as an HTML page, throws from the parser or
        // getAsJsonObject.
        return new JsonParser().parse(get(path)).getAsJsonObject();
    }

    /** The server's envelope answering a POST of the JSON body to BASE_URL + path. */
    public static JsonObject postJson(String path, String json) throws IOException {
        return new JsonParser().parse(post(path, json)).getAsJsonObject();
    }

    private static String call(Request request) throws IOException {
        // try-with-resources closes the response; the status code is not checked, so an error page
        // comes back as its body.
        try (Response response = HTTP.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The user's total points as the server counts them. */
    public static String score(long userId) throws IOException {
        // A missing data object makes getAsJsonObject return null and the get throws
        // NullPointerException.
        return getJson("mobile/mbScore/getScoreById?userId=" + userId).getAsJsonObject("data").get("score").getAsString();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Clamped to at least 1 by 1, because createBitmap rejects zero sizes when the window has
        // not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The mkdirs result is ignored; the path is relative to the working directory, the module
        // root under Maven.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; an existing file of the same
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
