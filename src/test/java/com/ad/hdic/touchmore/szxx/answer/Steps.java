package com.ad.hdic.touchmore.szxx.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Helpers of the quiz, points and elegance tests: the logged-in user, screens opened for a result, the server read back. */
public final class Steps {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Map<Activity, Activity> PARENT = new WeakHashMap<>();
    private static final Map<Activity, Intent> STARTED_WITH = new WeakHashMap<>();

    private Steps() {
    }

    /**
     * Writes the prefs the login writes for a seed user, and signs the user in for today as the app
     * does when it comes to the foreground (the app's own sign then adds nothing, whenever it comes).
     */
    public static void login(long userId, String name, String insName, String level, int scoreAll) throws Exception {
        ApplicationExtension.getInstance().getEditor(RuntimeEnvironment.getApplication())
                .putLong("userId", userId).putBoolean("isLogin", true).putString("userName", name)
                .putString("insName", insName).putString("avatar", "img/avatar" + userId + ".png")
                .putString("level", level).putInt("scoreAll", scoreAll).putInt("originType", 1).commit();
        postJson("mobile/mbSign/saveSign", "{\"userId\":" + userId + ",\"phoneVersion\":\"test\"}");
    }

    /** Opens the activity the given one started last, remembering where to send its result. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity child = Robolectric.buildActivity(type, intent).setup().get();
            PARENT.put(child, from);
            STARTED_WITH.put(child, intent);
            return (T) child;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a finished activity back to the one that opened it. */
    public static void back(Activity child) {
        Activity parent = PARENT.remove(child);
        Shadows.shadowOf(parent).receiveResult(STARTED_WITH.remove(child), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Clicks a view whose handler goes through Util.isNotFastClick (one click per 500 ms of the real
     * clock), then lets the main looper run what is due (ButterKnife takes clicks again only then).
     */
    public static void slowClick(View v) throws InterruptedException {
        Thread.sleep(550);
        click(v);
    }

    public static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a row of a list as the user would. */
    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps the given options of the question shown, then confirms. */
    public static void answer(Activity a, int... options) throws InterruptedException {
        ListView list = a.findViewById(R.id.lv_title);
        for (int p : options) {
            tapRow(list, p);
        }
        slowClick(a.findViewById(R.id.tv_confirm));
    }

    /** The positions of the correct options of the question shown, read from the options listed. */
    public static int[] rightOptions(Activity a) {
        ListView list = a.findViewById(R.id.lv_title);
        int[] right = new int[list.getAdapter().getCount()];
        int n = 0;
        for (int i = 0; i < right.length; i++) {
            if ("1".equals(((OptionObject) list.getAdapter().getItem(i)).getIf_correct())) {
                right[n++] = i;
            }
        }
        return java.util.Arrays.copyOf(right, n);
    }

    /** The first wrong option of the question shown. */
    public static int wrongOption(Activity a) {
        ListView list = a.findViewById(R.id.lv_title);
        for (int i = 0; ; i++) {
            if (!"1".equals(((OptionObject) list.getAdapter().getItem(i)).getIf_correct())) {
                return i;
            }
        }
    }

    /** Clicks the view showing the given text in the dialog shown last. */
    public static void tapDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        v.performClick();
    }

    /** Clicks the view of the activity showing the given text. */
    public static void clickText(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        slowClick(v);
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The data of a GET on the server stand-in. */
    public static JsonElement get(String pathAndQuery) throws Exception {
        return call(new Request.Builder().url(Constants.BASE_URL + pathAndQuery).build());
    }

    /** The data of a POST with an empty body on the server stand-in. */
    public static JsonElement post(String pathAndQuery) throws Exception {
        return call(new Request.Builder().url(Constants.BASE_URL + pathAndQuery)
                .post(RequestBody.create(null, new byte[0])).build());
    }

    /** The data of a POST with a JSON body on the server stand-in. */
    public static JsonElement postJson(String pathAndQuery, String json) throws Exception {
        return call(new Request.Builder().url(Constants.BASE_URL + pathAndQuery)
                .post(RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build());
    }

    private static JsonElement call(Request request) throws Exception {
        try (Response r = HTTP.newCall(request).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject().get("data");
        }
    }

    /** Today's points of the user for one score type, as the server sums them. */
    public static int todayScore(long userId, int type) throws Exception {
        for (JsonElement g : get("mobile/mbScore/getDetailScoreGroup?userId=" + userId + "&scoreTime=" + today()).getAsJsonArray()) {
            if (g.getAsJsonObject().get("scoreType").getAsInt() == type) {
                return g.getAsJsonObject().get("score").getAsInt();
            }
        }
        return 0;
    }

    public static void settle() throws InterruptedException {
        Screens.settle(1500);
    }
}
