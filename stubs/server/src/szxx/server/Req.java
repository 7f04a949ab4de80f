// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static szxx.server.J.fail;

/** One request: verb, normalised path, query, body; paging taken from the path when present. */
final class Req {
    final String method;
    String path;
    final Map<String, String> q = new HashMap<>();
    final byte[] body;
    final String type;
    final String auth;
    Integer pathNum;
    Integer pathSize;
    private JsonElement json;

    Req(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                if (kv.isEmpty()) {
                    continue;
                }
                int e = kv.indexOf('=');
                q.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        body = out.toByteArray();
        type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
    }

    private static String dec(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    String s(String n) {
        String v = q.get(n);
        return v == null ? "" : v.trim();
    }

    Long l(String n) {
        String v = s(n);
        if (v.isEmpty() || "null".equals(v)) {
            return null;
        }
        try {
            return Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw fail("参数格式错误：" + n);
        }
    }

    Integer in(String n) {
        Long v = l(n);
        return v == null ? null : v.intValue();
    }

    long need(String n) {
        Long v = l(n);
        if (v == null) {
            throw fail("缺少参数：" + n);
        }
        return v;
    }

    int i(String n, int def) {
        Long v = l(n);
        return v == null ? def : v.intValue();
    }

    int pageNum() {
        return pathNum != null ? pathNum : i("pageNum", i("pageNumber", 1));
    }

    int pageSize() {
        return pathSize != null ? pathSize : i("pageSize", 10);
    }

    String token() {
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private JsonElement json() {
        if (json == null) {
            try {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw fail("请求数据格式错误");
            }
        }
        return json;
    }

    JsonObject obj() {
        if (!json().isJsonObject()) {
            throw fail("请求数据格式错误");
        }
        return json.getAsJsonObject();
    }

    JsonArray arr() {
        if (!json().isJsonArray()) {
            throw fail("请求数据格式错误");
        }
        return json.getAsJsonArray();
    }

    /** The multipart part with that name: {filename, bytes}, or a failure when absent. */
    Object[] part(String name) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !m.find()) {
            throw fail("请使用文件上传格式提交");
        }
        byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (n.find() && name.equals(n.group(1))) {
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                    return new Object[]{f.find() ? f.group(1) : "", data};
                }
            }
            at = next;
        }
        throw fail("请选择要上传的文件");
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) {
                if (h[i + j] != n[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
