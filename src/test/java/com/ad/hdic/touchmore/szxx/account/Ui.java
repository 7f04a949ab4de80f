/*
 * Small static helpers for the account tests: filling fields, finding visible text, tapping a span
 * by its words, rerunning the Application's start, and calling the server's password login
 * directly. Tests use them together with Screens; only restartApp changes app state beyond what a
 * user action would.
 */
package com.ad.hdic.touchmore.szxx.account;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.Screens;
import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** Small helpers of the account tests: typing, rule links, a process restart, the server's password login. */
final class Ui {
    private Ui() {
    }

    /**
     * setText triggers the field's text watchers just as typing would.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * isShown also needs every ancestor to be visible, so text on a hidden page or panel counts as
     * not shown.
     */
    static boolean shows(Activity a, String text) {
        TextView t = Screens.find(a.getWindow().getDecorView(), text);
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

    /** The server's answer to a password login (its own endpoint). */
    static JsonObject login(String phone, String password) throws IOException {
        // Phone and password are pasted into the JSON unescaped, so they must not contain quotes
        // or backslashes.
        return Screens.postJson("security/self/login", "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    static String status(JsonObject envelope) {
        return envelope.get("status").getAsString();
    }

    /**
     * Linear search of the server's user records by phone; every record must have a phone, the
     * first match wins, and null means no such user.
     */
    static JsonObject user(List<JsonObject> users, String phone) {
        for (JsonObject u : users) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }
}
