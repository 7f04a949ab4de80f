// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** JSON and envelope helpers shared by the handlers. */
final class J {
    static final Gson GSON = new Gson();

    private J() {
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first non-empty string among the keys. */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    static Long lo(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.isEmpty()) {
            return null;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("参数格式错误：" + k);
        }
    }

    static long l(JsonObject o, String k) {
        Long v = lo(o, k);
        return v == null ? 0 : v;
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("参数格式错误：" + k);
        }
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static long need(JsonObject o, String k) {
        Long v = lo(o, k);
        if (v == null) {
            throw fail("缺少参数：" + k);
        }
        return v;
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) {
            if (e.getAsLong() == v) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray a, long v) {
        for (int k = a.size() - 1; k >= 0; k--) {
            if (a.get(k).getAsLong() == v) {
                a.remove(k);
            }
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static JsonObject env(String status, String msg, Object data) {
        return o("status", status, "msg", msg, "data", data);
    }

    static JsonObject ok(Object data) {
        return env("200", "成功", data);
    }

    static JsonObject ok(Object data, String msg) {
        return env("200", msg, data);
    }

    /** A page of items: list, pages (= totalPage), total, pageNum, pageSize. */
    static JsonObject page(List<? extends JsonElement> items, int num, int size) {
        num = Math.max(num, 1);
        size = Math.max(size, 1);
        int from = (int) Math.min((long) (num - 1) * size, items.size());
        int to = (int) Math.min((long) from + size, items.size());
        int pages = (items.size() + size - 1) / size;
        return o("list", arr(items.subList(from, to)), "pages", pages, "totalPage", pages, "total", items.size(),
                "pageNum", num, "pageSize", size);
    }

    static int pct(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }
}
