package com.ad.hdic.touchmore.szxx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.Activity;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.regex.Pattern;

/** What the activity-job tests share: a signed-in user, typing a search, tapping a list row. */
final class Users {
    private Users() {
    }

    private static final String[] NAMES = {"", "张医生", "李护士", "王药师"};

    /** Writes the prefs the login writes, for seed user 1, 2 or 3. */
    static void login(int userId) {
        Context ctx = RuntimeEnvironment.getApplication();
        ApplicationExtension.getInstance().getEditor(ctx).putLong("userId", userId).putBoolean("isLogin", true)
                .putString("userName", NAMES[userId]).putInt("ifFirst", 2).putInt("originType", 1).commit();
    }

    /**
     * Opens an activity's hub as the activity tab does: with the list row's bean, as the server lists it.
     */
    static ActivityDetailActivity hub(long activityId) throws Exception {
        JsonObject body = new Gson().fromJson(get("activity/activity/queryMobileList/1/10?activityStatus=1"), JsonObject.class);
        ActivityModel model = new Gson().fromJson(body.get("data"), ActivityModel.class);
        for (Activity bean : model.getList()) {
            if (bean.getId() == activityId) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class);
                intent.putExtra("activityBean", bean);
                ActivityDetailActivity hub = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
                Screens.settle(1500);
                return hub;
            }
        }
        throw new IllegalArgumentException("no activity " + activityId);
    }

    /** What the server answers to a GET of the path. */
    static String get(String path) throws Exception {
        Request request = new Request.Builder().url(Constants.BASE_URL + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** How often the text occurs in the answer. */
    static int count(String answer, String text) {
        return answer.split(Pattern.quote(text), -1).length - 1;
    }

    /** What the server answers to a POST of the JSON body to the path. */
    static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(Constants.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Waits out the app's fast-click guard (real clock) and lets the views' click debounce reset
     * (a post on the main looper), so the next tap counts.
     */
    static void pause() throws InterruptedException {
        Thread.sleep(550);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the host's pager whose fragment has the given argument. */
    static View page(FragmentActivity host, String key, Object value) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && value.equals(f.getArguments().get(key)) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + value);
    }

    /** Types into the first text box under the view and presses the keyboard's send key. */
    static void search(View parent, String text) {
        EditText box = box(parent);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    static EditText box(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = box(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view under the view that shows the text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean has(View view, String text) {
        return find(view, text) != null;
    }

    /** Clicks the text shown under the view (a dialog's button, say). */
    static void click(View view, String text) {
        find(view, text).performClick();
    }

    /** Taps row n of a list or grid. */
    static void tap(AdapterView<?> list, int n) {
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
    }

    /** Builds row n of a list or grid as it is shown. */
    static View row(AdapterView<?> list, int n) {
        return list.getAdapter().getView(n, null, list);
    }
}
