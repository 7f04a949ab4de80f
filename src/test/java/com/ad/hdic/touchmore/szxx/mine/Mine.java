package com.ad.hdic.touchmore.szxx.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the personal-area tests: a signed-in user, clicks on texts and dialog buttons. */
final class Mine {
    private Mine() {
    }

    /**
     * Writes what the login writes for the seed user (1 张医生 or 3 王药师, originType 2). Also
     * re-arms ButterKnife's click filter, which a test ending right after a click leaves shut.
     */
    static void signIn(long userId) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Context ctx = RuntimeEnvironment.getApplication();
        String[] phone = {"", "13800000001", "13800000002", "13800000003"};
        ApplicationExtension.getInstance().getEditor(ctx)
                .putLong("userId", userId)
                .putBoolean("isLogin", true)
                .putString("userName", userId == 3 ? "王药师" : userId == 2 ? "李护士" : "张医生")
                .putString("phone", phone[(int) userId])
                .putString("avatar", "img/avatar" + userId + ".png")
                .putInt("originType", userId == 3 ? 2 : 1)
                .putInt("ifFirst", 2)
                .commit();
    }

    /** The first view under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int k = 0; k < group.getChildCount(); k++) {
                TextView found = text(group.getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view with that id in a list row is drawn: it and each parent up to the row are visible. */
    static boolean shown(View row, int id) {
        View v = row.findViewById(id);
        while (v != null && v != row) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            v = (View) v.getParent();
        }
        return v == row && row.getVisibility() == View.VISIBLE;
    }

    /** Clicks the button with that text in the dialog shown last. */
    static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), button).performClick();
    }

    /** The title of the dialog shown last (its first text). */
    static String dialogTitle() {
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().toString();
    }

    private static TextView first(View root) {
        if (root instanceof TextView) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = first(((ViewGroup) root).getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view that goes through Util.isNotFastClick. */
    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    static void tap(View view) throws InterruptedException {
        Thread.sleep(550);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** GET of the server stand-in, the body as text. */
    static String get(String path) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Constants.BASE_URL + path).build()).execute()) {
            return r.body().string();
        }
    }

    /** POST of a JSON body to the server stand-in, the body as text. */
    static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(Constants.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }
}
