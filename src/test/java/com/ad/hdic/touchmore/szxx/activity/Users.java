/*
 * Shared helpers for the activity-job tests. login stores a seed user's sign-in, taking the name
 * from NAMES by user id; hub fetches the server's first page of activities, finds the bean with
 * the given id and launches the hub with it as the tab does; count counts how often a text occurs
 * in an answer.
 */
package com.ad.hdic.touchmore.szxx.activity;

import android.content.Intent;

import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.mvp.model.Activity;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;
import com.ad.hdic.touchmore.szxx.ui.activity.activity.ActivityDetailActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

/** What the activity-job tests share: a signed-in seed user, an activity's hub, matches counted in an answer. */
final class Users {
    private Users() {
    }

    /**
     * Indexed by user id: only 1 to 3 are valid, index 0 is never used, and other ids throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"", "张医生", "李护士", "王药师"};

    /** Writes the prefs the login writes, for seed user 1, 2 or 3. */
    static void login(int userId) {
        // The change is committed here, so a screen built right after this call sees the new user.
        Screens.signIn(userId, NAMES[userId], 1).putInt("ifFirst", 2).commit();
    }

    /**
     * Opens an activity's hub as the activity tab does: with the list row's bean, as the server lists it.
     */
    static ActivityDetailActivity hub(long activityId) throws Exception {
        // Only page 1, size 10, of activities with activityStatus=1 is read, so an activity
        // outside that page cannot be opened this way.
        ActivityModel model = new Gson().fromJson(Screens.getJson("activity/activity/queryMobileList/1/10?activityStatus=1")
                .get("data"), ActivityModel.class);
        for (Activity bean : model.getList()) {
            if (bean.getId() == activityId) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class);
                // The hub gets the bean exactly as the server listed it, rather than a bean the
                // test builds.
                intent.putExtra("activityBean", bean);
                ActivityDetailActivity hub = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
                Screens.settle(1500);
                return hub;
            }
        }
        // Reached when the id is not among the fetched rows.
        throw new IllegalArgumentException("no activity " + activityId);
    }

    /** How often the text occurs in the answer. */
    static int count(String answer, String text) {
        // With limit −1, split keeps trailing empty pieces, so "abab" split on "b" gives
        // ["a","a",""], 3 pieces, count 2; Pattern.quote makes regex characters in the text
        // literal.
        return answer.split(Pattern.quote(text), -1).length - 1;
    }
}
