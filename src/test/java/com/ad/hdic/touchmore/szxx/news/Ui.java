/*
 * Static helpers the news tests share. Most build MotionEvents in a view's own coordinates and
 * dispatch them straight to it. Others set Robolectric shadow state: the main looper, package
 * info, activity results, the WebView client and toasts. points reads the server's score list
 * through Screens.getJson. openFromNews is newsIntent followed by launching the intent it returns.
 */
package com.ad.hdic.touchmore.szxx.news;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Helpers of the news tests: fields by hint, list rows by text, fingers on views, points, the way to an article. */
class Ui {

    /** The first edit field with the given hint, or null. */
    static EditText hint(View root, String hint) {
        // getHint may be null and is a CharSequence, so it is checked and then compared as a
        // String.
        return Screens.first(root, EditText.class, e -> e.getHint() != null && hint.equals(e.getHint().toString()));
    }

    /** The row of the list that shows the given text (built by the list's adapter, as scrolling to it would). */
    static View row(ListView list, String text) {
        // Every adapter position is built and searched in order, so the first row showing the text
        // wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = Screens.row(list, i);
            // Measured with spec 0, which is UNSPECIFIED, in both directions.
            row.measure(0, 0);
            if (Screens.find(row, text) != null) {
                return row;
            }
        }
        // An AssertionError fails the calling test and names the missing text.
        throw new AssertionError("no row " + text);
    }

    /** A finger pulling the view down (positive distance) or up (negative), then lifting. */
    static void pull(View view, int distance) {
        // Example: distance 400 starts at y=50, moves to 150, 250, 350 and 450 at 10 ms steps, and
        // lifts at 450 at t+50. An upward pull starts 50 px above the bottom instead.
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
        // Runs one frame of the page scroll so getScrollX holds the settled offset.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page whose left edge equals the scroll offset is the one filling the viewport.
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
            // Items of any other type are skipped, not failed on.
            if (item instanceof com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean
                    && title.equals(((com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean) item).getArticleTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger tapping the centre of the given view (or of its ancestor) within the given parent view. */
    static void tap(View parent, View child) {
        // Pending looper work, such as layout, runs first so the positions read below are current.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Walks up to the direct child of parent, because getLeft and the other edges are relative
        // to the parent. child must lie under parent.
        while (child.getParent() != parent) {
            child = (View) child.getParent();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Today's points of the user for the given point types, as the server counts them: "{type=points, ...}". */
    static String points(long userId, int... types) throws Exception {
        // LinkedHashMap keeps the requested order, and each type starts at 0. For types 1 and 3
        // with data [{scoreType 1, score 5}] the result is "{1=5, 3=0}". Types not requested are
        // ignored, and a repeated type keeps its last score.
        java.util.Map<Integer, Integer> sum = new java.util.LinkedHashMap<>();
        for (int type : types) {
            sum.put(type, 0);
        }
        for (com.google.gson.JsonElement e : Screens.getJson("mobile/mbScore/getDetailScoreGroup?userId=" + userId).getAsJsonArray("data")) {
            int type = e.getAsJsonObject().get("scoreType").getAsInt();
            if (sum.containsKey(type)) {
                sum.put(type, e.getAsJsonObject().get("score").getAsInt());
            }
        }
        return sum.toString();
    }

    /** The version name of the app as installed on the device. */
    static void installedVersion(String versionName) {
        // The package info held by the shadow package manager is changed in place, so the app
        // reads this versionName.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = versionName;
    }

    /** Answers the permission request the activity made last, as the system's permission screen does. */
    static void answerPermissions(android.app.Activity activity, int result) {
        // Must follow a permission request: that intent carries the names array, and without it
        // names.length throws.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every requested permission gets the same result.
        java.util.Arrays.fill(results, result);
        Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Opens the main screen, the news tab page, and the row'th article of it; returns the detail screen. */
    static android.app.Activity openFromNews(int tab, int row) throws Exception {
        android.content.Intent intent = newsIntent(tab, row);
        android.app.Activity detail = Screens.launch(intent).get();
        Screens.settle(1500);
        return detail;
    }

    /** Opens the main screen, the news tab page, taps its row'th article and returns the intent that started. */
    static android.content.Intent newsIntent(int tab, int row) throws Exception {
        // Screens.main gives the main screen. After the tab is selected, 1500 ms let its page
        // load.
        com.ad.hdic.touchmore.szxx.ui.activity.MainActivity main = Screens.main();
        android.support.design.widget.TabLayout tabs = main.findViewById(com.ad.hdic.touchmore.szxx.R.id.tl_tab);
        tabs.getTabAt(tab).select();
        Screens.settle(1500);
        android.support.v4.view.ViewPager pager = main.findViewById(com.ad.hdic.touchmore.szxx.R.id.viewpager);
        // Takes the pager child at the tab's index, so this depends on the children matching the
        // tab order.
        ListView list = pager.getChildAt(tab).findViewById(com.ad.hdic.touchmore.szxx.R.id.lv_learn);
        // Real time passes, as the click guard test waits, before the row is clicked.
        Thread.sleep(550);
        // The row's view, its position and an id equal to the position are passed.
        list.performItemClick(list.getChildAt(row), row, row);
        // The shadow gives the next started activity intent, or null if the click started nothing.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Lets the article page finish loading, as the WebView would, which makes the screen ask for the comments. */
    static void pageLoaded(android.app.Activity detail) throws InterruptedException {
        android.webkit.WebView page = detail.findViewById(com.ad.hdic.touchmore.szxx.R.id.webView);
        // The shadow WebView loads nothing, so the client's onPageFinished is called directly with
        // the last URL it was asked to load.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, Shadows.shadowOf(page).getLastLoadedUrl());
        Screens.settle(1000);
    }

    /** The latest toast, waiting up to 5 s for one shown from a worker thread. */
    static String toast() throws InterruptedException {
        // Stops as soon as any toast has been recorded, after at most 50 steps of 100 ms.
        for (int i = 0; i < 50 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle(100);
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
