package com.ad.hdic.touchmore.szxx.account;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Small helpers of the account tests: typing, clicking, finding texts, the server read over HTTP. */
final class Ui {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Ui() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks a view whose handler goes through Util.isNotFastClick (one click per 500 ms); the
     * main looper runs what is due before and after (ButterKnife enables its clicks again there).
     */
    static void click(Activity a, int id) throws InterruptedException {
        Thread.sleep(550);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        TextView t = find(a.getWindow().getDecorView(), text);
        return t != null && t.isShown();
    }

    /** Taps the link span of a rule text whose words are the given ones. */
    static void tapSpan(TextView rule, String words) {
        Spanned text = (Spanned) rule.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (words.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(rule);
                return;
            }
        }
        throw new AssertionError("no link " + words);
    }

    /** Process start again with what is stored now: the Application's onCreate on a clean slate. */
    static void restartApp() {
        Application app = ApplicationExtension.getInstance();
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        callbacks.clear();
        app.onCreate();
    }

    /** The server's answer to a GET of BASE_URL + path. */
    static JsonObject get(String path) throws IOException {
        return call(new Request.Builder().url(Constants.BASE_URL + path).build());
    }

    /** The server's answer to a password login (its own endpoint). */
    static JsonObject login(String phone, String password) throws IOException {
        String body = "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}";
        return call(new Request.Builder().url(Constants.BASE_URL + "security/self/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build());
    }

    private static JsonObject call(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    static String status(JsonObject envelope) {
        return envelope.get("status").getAsString();
    }

    static JsonObject user(List<JsonObject> users, String phone) {
        for (JsonObject u : users) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }
}
