// Stand-in for the app's REST backend (not available): state in memory, seeded from seed.json,
// files served under /files/ from files/ and from the upload folder.
package szxx.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static szxx.server.J.*;

/**
 * Usage: java -Dszxx.server=127.0.0.1:8090 [-Dszxx.server.dir=stubs/server] szxx.server.StubServer
 */
public class StubServer {
    interface Route {
        JsonObject run(Req q, Db d) throws Exception;
    }

    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final String hostPort;
    private final Path dir;
    private final Path uploads;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private Db db;

    public static void main(String[] args) throws IOException {
        StubServer s = start(System.getProperty("szxx.server", "127.0.0.1:8090"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[server] 已启动 http://" + s.hostPort + "/ ，数据目录 " + s.dir.toAbsolutePath());
    }

    public static StubServer start(String hostPort) throws IOException {
        StubServer s = new StubServer(hostPort);
        s.http.start();
        return s;
    }

    private StubServer(String hostPort) throws IOException {
        this.hostPort = hostPort;
        dir = Paths.get(System.getProperty("szxx.server.dir", "stubs/server"));
        uploads = Files.createTempDirectory("szxx-uploads");
        db = Db.load(dir.resolve("seed.json"), dir.resolve("files"), uploads);
        Account.register(this);
        News.register(this);
        Learn.register(this);
        Events.register(this);
        int c = hostPort.lastIndexOf(':');
        http = HttpServer.create(new InetSocketAddress(hostPort.substring(0, c), Integer.parseInt(hostPort.substring(c + 1))), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        clearUploads();
        try {
            Files.deleteIfExists(uploads);
        } catch (IOException ignored) {
        }
    }

    /** Back to the seed state; uploaded files are removed. */
    public synchronized void reset() throws IOException {
        clearUploads();
        db = Db.load(dir.resolve("seed.json"), dir.resolve("files"), uploads);
    }

    /** The SMS code last issued for the phone (also printed to stdout), or null. */
    public synchronized String smsCode(String phone) {
        return db.sms.get(phone);
    }

    /** Copies of the records the server holds in a collection (e.g. "users", "operations"), or an empty list. */
    public synchronized List<JsonObject> records(String coll) {
        return db.all(coll).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    void on(String verb, String path, Route r) {
        routes.put(verb + " " + path, r);
    }

    private void clearUploads() {
        try (Stream<Path> s = Files.walk(uploads)) {
            s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(uploads)).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Req q = new Req(ex, path);
            if (path.startsWith("files/")) {
                String rel = URLDecoder.decode(path.substring(6), "UTF-8");
                if (rel.matches("html/vote\\d+\\.html") && ("POST".equals(q.method) || "1".equals(q.s("onlyresult")))) {
                    String page;
                    synchronized (this) {
                        page = Events.votePage(q, db, rel);
                    }
                    send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                serve(ex, rel);
                return;
            }
            JsonObject env;
            int code = 200;
            Route r = route(q);
            if (r == null) {
                code = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + q.path)) ? 405 : 404;
                env = env(String.valueOf(code), code == 405 ? "请求方式不支持" : "接口不存在", null);
            } else {
                synchronized (this) {
                    try {
                        env = r.run(q, db).deepCopy();
                    } catch (Fail f) {
                        env = env("500", f.getMessage(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        env = env("500", "服务器内部错误", null);
                    }
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            absolute(env, "http://" + (host == null ? hostPort : host) + "/files/");
            System.out.println("[server] " + q.method + " /" + path + (q.q.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery())
                    + " -> " + env.get("status").getAsString() + " " + env.get("msg").getAsString());
            send(ex, code, "application/json;charset=utf-8", OUT.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", OUT.toJson(env("500", "服务器内部错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Exact route, or the route of the path without its trailing /{pageNum}/{pageSize}. */
    private Route route(Req q) {
        Route r = routes.get(q.method + " " + q.path);
        String[] seg = q.path.split("/");
        int n = seg.length;
        if (r == null && n > 2 && seg[n - 1].matches("\\d{1,9}") && seg[n - 2].matches("\\d{1,9}")) {
            r = routes.get(q.method + " " + String.join("/", Arrays.copyOf(seg, n - 2)));
            if (r != null) {
                q.pathNum = Integer.valueOf(seg[n - 2]);
                q.pathSize = Integer.valueOf(seg[n - 1]);
                q.path = String.join("/", Arrays.copyOf(seg, n - 2));
            }
        }
        return r;
    }

    /** Strings written "@/x" in the seed are URLs the app loads as they are: made absolute here. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(absolute(m.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                a.set(k, absolute(a.get(k), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/")) {
            return new JsonPrimitive(base + e.getAsString().substring(2));
        }
        return e;
    }

    /** Stores an upload under upload/<kind>/ and returns its path relative to the files URL. */
    static String store(Db d, Object[] part, String kind) throws IOException {
        byte[] data = (byte[]) part[1];
        if (data.length == 0) {
            throw fail("上传的文件为空");
        }
        String name = (String) part[0];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        ext = ext.matches("[a-z0-9]{1,5}") ? ext : "jpg";
        String rel = kind + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        Path p = d.uploads.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, data);
        return "upload/" + rel;
    }

    /** The file behind a path relative to the files URL, or null. */
    static Path file(Db d, String rel) {
        Path base = rel.startsWith("upload/") ? d.uploads : d.files;
        Path p = base.resolve(rel.startsWith("upload/") ? rel.substring(7) : rel).normalize();
        return p.startsWith(base) && Files.isRegularFile(p) ? p : null;
    }

    private void serve(HttpExchange ex, String rel) throws IOException {
        Path p;
        synchronized (this) {
            p = file(db, rel);
        }
        if (p == null) {
            send(ex, 404, "application/json;charset=utf-8", OUT.toJson(env("404", "文件不存在", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = p.getFileName().toString().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.matches(".*\\.jpe?g") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        long len = Files.size(p);
        long from = 0;
        long to = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !"bytes=-".equals(range)) {
            String[] r = range.substring(6).split("-", -1);
            if (r[0].isEmpty()) {
                from = Math.max(0, len - Long.parseLong(r[1]));
            } else {
                from = Long.parseLong(r[0]);
                to = r[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(r[1]));
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        byte[] data = new byte[(int) Math.max(0, to - from + 1)];
        try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "r")) {
            f.seek(from);
            f.readFully(data);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, code, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(data);
            }
        }
    }
}
