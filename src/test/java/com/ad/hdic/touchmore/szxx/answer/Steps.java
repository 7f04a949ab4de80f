/*
 * Shared helpers for the quiz, points and elegance tests. login seeds the prefs a signed-in user
 * has and posts today's sign. answer, rightOptions and wrongOption work on the question list
 * shown. todayScore asks the server for today's sum of one score type. The option helpers read
 * OptionObject items from the adapter of lv_title, so they only work on a screen holding that
 * list.
 */
package com.ad.hdic.touchmore.szxx.answer;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Helpers of the quiz, points and elegance tests: the logged-in user with points, answering, today's points. */
public final class Steps {
    /**
     * The class holds only static helpers; the private constructor keeps it from being
     * instantiated.
     */
    private Steps() {
    }

    /**
     * Writes the prefs the login writes for a seed user, and signs the user in for today as the app
     * does when it comes to the foreground (the app's own sign then adds nothing, whenever it comes).
     */
    public static void login(long userId, String name, String insName, String level, int scoreAll) throws Exception {
        // One editor takes every extra key and a single commit. The sign posted afterwards is
        // where each test's login point for today comes from.
        Screens.signIn(userId, name, 1).putString("insName", insName).putString("avatar", "img/avatar" + userId + ".png")
                .putString("level", level).putInt("scoreAll", scoreAll).commit();
        Screens.post("mobile/mbSign/saveSign", "{\"userId\":" + userId + ",\"phoneVersion\":\"test\"}");
    }

    public static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the given options of the question shown, then confirms. */
    public static void answer(Activity a, int... options) throws InterruptedException {
        ListView list = a.findViewById(R.id.lv_title);
        for (int p : options) {
            // Options are tapped in the order given, by list position, and confirmed once at the
            // end.
            Screens.tapItem(list, p);
        }
        Screens.click(a, R.id.tv_confirm);
    }

    /** The positions of the correct options of the question shown, read from the options listed. */
    public static int[] rightOptions(Activity a) {
        ListView list = a.findViewById(R.id.lv_title);
        // right is sized for the case where every option is correct, and n counts the filled
        // slots. copyOf trims the array, so 4 options with 0 and 2 correct give {0, 2}. It is
        // empty when none are correct.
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
            // Any if_correct other than "1", null included, counts as wrong, since the literal's
            // equals is false for null.
            if (!"1".equals(((OptionObject) list.getAdapter().getItem(i)).getIf_correct())) {
                return i;
            }
        }
    }

    private static String today() {
        // The local date as yyyy-MM-dd, the form in which scoreTime is sent.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Today's points of the user for one score type, as the server sums them. */
    public static int todayScore(long userId, int type) throws Exception {
        // The first group whose scoreType matches gives the server's sum; a type with no points
        // today falls through to 0.
        for (JsonElement g : Screens.getJson("mobile/mbScore/getDetailScoreGroup?userId=" + userId + "&scoreTime=" + today())
                .getAsJsonArray("data")) {
            if (g.getAsJsonObject().get("scoreType").getAsInt() == type) {
                return g.getAsJsonObject().get("score").getAsInt();
            }
        }
        return 0;
    }
}
