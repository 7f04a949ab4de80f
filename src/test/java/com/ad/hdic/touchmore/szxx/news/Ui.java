package com.ad.hdic.touchmore.szxx.news;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Small helpers for the news tests: a signed-in user, clicks past the debounce, views by text. */
class Ui {

    /** Writes the prefs a login writes for a user. */
    static void login(long userId, String name, int originType) {
        ApplicationExtension.getInstance().getEditor(RuntimeEnvironment.getApplication()).clear()
                .putLong("userId", userId).putBoolean("isLogin", true).putString("userName", name)
                .putInt("originType", originType).putString("avatar", "").commit();
    }

    /** Clicks a view whose handler goes through Util.isNotFastClick, once its 500 ms (real clock) have passed. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(550);
        press(v);
    }

    /** Clicks a view, once ButterKnife's debounce (released on the main looper) has passed. */
    static void press(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The first shown view whose text equals the given one, or null. */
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

    /** The first edit field with the given hint, or null. */
    static EditText hint(View root, String hint) {
        if (root instanceof EditText && ((EditText) root).getHint() != null
                && hint.equals(((EditText) root).getHint().toString())) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = hint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the given text (built by the list's adapter, as scrolling to it would). */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            row.measure(0, 0);
            if (has(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Whether a view under root, shown or not, has the given text. */
    static boolean has(View root, String text) {
        if (root instanceof TextView) {
            return text.equals(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The answer of the server to GET path (relative to BASE_URL). */
    static JsonObject get(String path) throws Exception {
        Request request = new Request.Builder().url(Constants.BASE_URL + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The answer of the server to POST path with the given JSON body. */
    static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(Constants.BASE_URL + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The user's total points as the server counts them. */
    static String score(long userId) throws Exception {
        return get("mobile/mbScore/getScoreById?userId=" + userId).getAsJsonObject("data").get("score").getAsString();
    }

    /** A finger pulling the view down (positive distance) or up (negative), then lifting. */
    static void pull(View view, int distance) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = distance > 0 ? 50 : view.getHeight() - 50;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 4; k++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * k, android.view.MotionEvent.ACTION_MOVE, x, y + distance * k / 4f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /** The banner page now shown, once the page animation has run (the frame Android would draw). */
    static View bannerPage(View banner) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no banner page");
    }

    /** The position of the list row whose item has the given title. */
    static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean
                    && title.equals(((com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean) item).getArticleTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger tapping the centre of the given view (or of its ancestor) within the given parent view. */
    static void tap(View parent, View child) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        while (child.getParent() != parent) {
            child = (View) child.getParent();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first view of the given class under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Today's points of the user for the given point types, as the server counts them: "{type=points, ...}". */
    static String points(long userId, int... types) throws Exception {
        java.util.Map<Integer, Integer> sum = new java.util.LinkedHashMap<>();
        for (int type : types) {
            sum.put(type, 0);
        }
        for (com.google.gson.JsonElement e : get("mobile/mbScore/getDetailScoreGroup?userId=" + userId).getAsJsonArray("data")) {
            int type = e.getAsJsonObject().get("scoreType").getAsInt();
            if (sum.containsKey(type)) {
                sum.put(type, e.getAsJsonObject().get("score").getAsInt());
            }
        }
        return sum.toString();
    }

    /** Answers the permission request the activity made last, as the system's permission screen does. */
    static void answerPermissions(android.app.Activity activity, int result) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Opens the main screen, the news tab page, and the row'th article of it; returns the detail screen. */
    static android.app.Activity openFromNews(int tab, int row) throws Exception {
        android.content.Intent intent = newsIntent(tab, row);
        android.app.Activity detail = org.robolectric.Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        com.ad.hdic.touchmore.szxx.Screens.settle(1500);
        return detail;
    }

    /** Opens the main screen, the news tab page, taps its row'th article and returns the intent that started. */
    static android.content.Intent newsIntent(int tab, int row) throws Exception {
        com.ad.hdic.touchmore.szxx.ui.activity.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.ad.hdic.touchmore.szxx.ui.activity.MainActivity.class).setup().get();
        com.ad.hdic.touchmore.szxx.Screens.settle(1500);
        android.support.design.widget.TabLayout tabs = main.findViewById(com.ad.hdic.touchmore.szxx.R.id.tl_tab);
        tabs.getTabAt(tab).select();
        com.ad.hdic.touchmore.szxx.Screens.settle(1500);
        android.support.v4.view.ViewPager pager = main.findViewById(com.ad.hdic.touchmore.szxx.R.id.viewpager);
        ListView list = pager.getChildAt(tab).findViewById(com.ad.hdic.touchmore.szxx.R.id.lv_learn);
        Thread.sleep(550);
        list.performItemClick(list.getChildAt(row), row, row);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Lets the article page finish loading, as the WebView would, which makes the screen ask for the comments. */
    static void pageLoaded(android.app.Activity detail) throws InterruptedException {
        android.webkit.WebView page = detail.findViewById(com.ad.hdic.touchmore.szxx.R.id.webView);
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, Shadows.shadowOf(page).getLastLoadedUrl());
        com.ad.hdic.touchmore.szxx.Screens.settle(1000);
    }

    /** The latest toast, waiting up to 5 s for one shown from a worker thread. */
    static String toast() throws InterruptedException {
        for (int i = 0; i < 50 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            com.ad.hdic.touchmore.szxx.Screens.settle(100);
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
