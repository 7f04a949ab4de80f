/*
 * Persists cookies per host in SharedPreferences so they survive restarts, and keeps an in-memory
 * copy keyed by host and then by name, domain and path. The constructor rebuilds the memory map
 * from the saved string sets. saveFromResponse merges new cookies, drops expired ones and rewrites
 * the host's whole set. loadForRequest returns only the unexpired cookies that match the request
 * URL.
 */
package com.ad.hdic.touchmore.szxx.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 持久化的 Cookie：按域名保存在 SharedPreferences 中，重启后仍然有效
 */
public class SharedPrefsCookieStore implements CookieJar {

    private static final String COOKIE_PREFS = "cookie_prefs";

    /**
     * A private preferences file in which each key is a host and each value is a set of cookie
     * strings.
     */
    private final SharedPreferences cookiePrefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SharedPrefsCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // 读取上次保存的 Cookie
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Skips any entry that is not a string set.
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            String host = entry.getKey();
            // The saved host is rebuilt as a plain http URL only so that Cookie.parse has an
            // origin to check the domain against.
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object value : (Set<?>) entry.getValue()) {
                // parse returns null for a string it cannot accept, and that cookie is skipped.
                Cookie cookie = Cookie.parse(url, String.valueOf(value));
                if (cookie != null) {
                    // Keying by name, domain and path means a later cookie with the same triple
                    // replaces the earlier one.
                    hostCookies.put(cookieKey(cookie), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        // Cookies are grouped by the exact response host. A cookie received from one subdomain is
        // never offered to a sibling subdomain, even if its domain attribute would allow it.
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        for (Cookie cookie : list) {
            // A cookie that arrives already expired is how a server deletes one, so it removes the
            // stored entry with the same name, domain and path instead of being stored.
            if (isExpired(cookie)) {
                hostCookies.remove(cookieKey(cookie));
            } else {
                hostCookies.put(cookieKey(cookie), cookie);
            }
        }
        // putStringSet replaces the previous set for the host, so the whole current map is written
        // out. apply() writes asynchronously.
        Set<String> values = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            values.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(host, values).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                // Expiry is checked again because stored cookies can expire after saving.
                // matches() checks the domain, path and secure flag against the URL.
                if (!isExpired(cookie) && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static String cookieKey(Cookie cookie) {
        // For example, a cookie named sid with domain h and path / gets the key "sid|h|/".
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        // OkHttp gives session cookies a far-future expiresAt, so they never count as expired here
        // and are saved like the rest.
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
