/*
 * Helpers for the personal-area tests. signIn writes the seed user's session through
 * Screens.signIn, adds phone, avatar and ifFirst preferences, and commits them. mineTab opens the
 * main screen on 我的, sp gives the app's preferences for assertions, and shown and dialogTitle
 * inspect views.
 */
package com.ad.hdic.touchmore.szxx.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the personal-area tests: a signed-in user, the mine tab, rows and dialogs. */
final class Mine {
    private Mine() {
    }

    /**
     * Writes what the login writes for the seed user (1 张医生 or 3 王药师, originType 2). Also
     * re-arms ButterKnife's click filter, which a test ending right after a click leaves shut.
     */
    static void signIn(long userId) {
        // Sets DebouncingOnClickListener's static "enabled" field to true by reflection.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Index 0 is an empty filler so userId can index the array directly; only ids 1 to 3 fit,
        // and any other id throws.
        String[] phone = {"", "13800000001", "13800000002", "13800000003"};
        // Id 3 gets 王药师 and a third argument of 2, id 2 gets 李护士, and any other id gets 张医生, both
        // with 1; commit writes the preferences at once.
        Screens.signIn(userId, userId == 3 ? "王药师" : userId == 2 ? "李护士" : "张医生", userId == 3 ? 2 : 1)
                .putString("phone", phone[(int) userId])
                .putString("avatar", "img/avatar" + userId + ".png")
                .putInt("ifFirst", 2)
                .commit();
    }

    /** The app's start for a signed-in user, then the 我的 tab once its requests answered. */
    static Activity mineTab() throws Exception {
        Activity main = Screens.mainTab(R.id.rb_mine);
        Screens.settle(1000);
        return main;
    }

    static SharedPreferences sp() {
        return ApplicationExtension.getInstance().getSp(RuntimeEnvironment.getApplication());
    }

    /** Whether the view with that id in a list row is drawn: it and each parent up to the row are visible. */
    static boolean shown(View row, int id) {
        View v = row.findViewById(id);
        // Climbs from the view to the row and fails on the first view that is not VISIBLE; an id
        // missing from the row gives null and so false.
        while (v != null && v != row) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            v = (View) v.getParent();
        }
        return v == row && row.getVisibility() == View.VISIBLE;
    }

    /** The title of the dialog shown last (its first text). */
    static String dialogTitle() {
        // Takes the first TextView in the latest dialog's decor view.
        return Screens.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString();
    }
}
