// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static szxx.server.J.*;

/** The in-memory state, loaded from seed.json, and the lookups and figures the handlers share. */
final class Db {
    /**
     * This stub keeps all state in memory and never writes it back to seed.json. Registrations,
     * points, uploads' records, SMS codes and tokens are gone when the process stops.
     */
    final JsonObject root;
    final Path files;
    final Path uploads;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    private long seq = 1000;

    private Db(JsonObject root, Path files, Path uploads) {
        this.root = root;
        this.files = files;
        this.uploads = uploads;
    }

    static Db load(Path seed, Path files, Path uploads) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        // Placeholders such as {today}, {today+3} or {today-2} in the seed become the date for
        // offset 0, 3 or -2 from the day of loading. This keeps the seeded records current however
        // late the stub is started.
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, day(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))));
        }
        m.appendTail(sb);
        return new Db(new JsonParser().parse(sb.toString()).getAsJsonObject(), files, uploads);
    }

    long nextId() {
        return ++seq;
    }

    JsonArray coll(String coll) {
        if (!root.has(coll)) {
            root.add(coll, new JsonArray());
        }
        return root.getAsJsonArray(coll);
    }

    List<JsonObject> all(String coll) {
        return objs(coll(coll));
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        return all(coll).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String coll, long id) {
        for (JsonObject x : all(coll)) {
            if (l(x, "id") == id) {
                return x;
            }
        }
        return null;
    }

    JsonObject get(String coll, long id, String msg) {
        JsonObject x = find(coll, id);
        if (x == null) {
            throw fail(msg);
        }
        return x;
    }

    JsonObject add(String coll, JsonObject x) {
        if (!x.has("id")) {
            x.addProperty("id", nextId());
        }
        coll(coll).add(x);
        return x;
    }

    void drop(String coll, Predicate<JsonObject> p) {
        JsonArray a = coll(coll);
        for (int k = a.size() - 1; k >= 0; k--) {
            if (p.test(a.get(k).getAsJsonObject())) {
                a.remove(k);
            }
        }
    }

    int count(String coll, Predicate<JsonObject> p) {
        return (int) all(coll).stream().filter(p).count();
    }

    // ---- users

    JsonObject user(long id) {
        if (id <= 0) {
            throw fail("用户未登录");
        }
        return get("users", id, "用户不存在");
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The token is "jwt-" plus a random UUID without dashes, not a signed JWT. Nothing in it can
     * be decoded, and it is valid only through the lookup in this process's tokens map.
     */
    String token(JsonObject u) {
        String t = "jwt-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, l(u, "id"));
        return t;
    }

    JsonObject institution(JsonObject u) {
        JsonObject ins = root.getAsJsonObject("institution");
        for (JsonObject dep : objs(a(ins, "children"))) {
            if (s(dep, "id").equals(s(u, "insId"))) {
                return dep;
            }
        }
        return null;
    }

    String insName(JsonObject u) {
        return institution(u) == null ? "" : s(root.getAsJsonObject("institution"), "name");
    }

    /** Institutional: hospital, then department. */
    JsonObject institutional(JsonObject u) {
        JsonObject dep = institution(u);
        return dep == null ? o() : o("childVo", o("name", insName(u), "childVo", o("name", s(dep, "name"))));
    }

    /**
     * Stored passwords are plain text. The given value matches the text itself or its Base64 form,
     * so a stored "abc" accepts "abc" or "YWJj". An empty stored password, as loginPhone gives new
     * users, never matches.
     */
    boolean checkPassword(JsonObject u, String given) {
        String real = s(u, "password");
        String b64 = java.util.Base64.getEncoder().encodeToString(real.getBytes(StandardCharsets.UTF_8));
        return !real.isEmpty() && (given.equals(real) || given.equals(b64));
    }

    // ---- points (scores): activityId 0 = general points

    JsonObject rule(int type) {
        for (JsonObject r : all("scoreRules")) {
            if (i(r, "type") == type) {
                return r;
            }
        }
        throw fail("积分类型不存在");
    }

    /**
     * Adds points; returns the points added, 0 when the daily cap is reached, -1 when this object
     * already earned this type (today for general points, ever within an activity).
     */
    int addScore(long uid, int type, int value, Long ref, long aid, String phoneVersion) {
        JsonObject rule = rule(type);
        String today = today();
        if (ref != null && count("scores", x -> l(x, "userId") == uid && i(x, "type") == type && l(x, "activityId") == aid
                && l(x, "ref") == ref && (aid != 0 || s(x, "time").startsWith(today))) > 0) {
            return -1;
        }
        int cap = has(rule, "dailyCap") && aid == 0 ? i(rule, "dailyCap") : -1;
        int used = where("scores", x -> l(x, "userId") == uid && i(x, "type") == type && l(x, "activityId") == aid
                && s(x, "time").startsWith(today)).stream().mapToInt(x -> i(x, "score")).sum();
        int add = cap < 0 ? value : Math.min(value, cap - used);
        if (add <= 0) {
            return 0;
        }
        add("scores", o("userId", uid, "type", type, "score", add, "ref", ref == null ? 0 : ref, "activityId", aid,
                "time", now(), "phoneVersion", phoneVersion));
        return add;
    }

    List<JsonObject> scores(long uid, long aid) {
        return where("scores", x -> l(x, "userId") == uid && l(x, "activityId") == aid);
    }

    int total(long uid, long aid) {
        return scores(uid, aid).stream().mapToInt(x -> i(x, "score")).sum();
    }

    // ---- likes (type 1) and favourites (type 2): cType 1 article, 2 course, 9 special

    boolean marked(long uid, int type, int cType, long id, long aid) {
        return count("collects", x -> l(x, "userId") == uid && i(x, "type") == type && i(x, "cType") == cType
                && l(x, "articleId") == id && l(x, "activityId") == aid) > 0;
    }

    int likes(JsonObject target, int cType, long aid) {
        long id = l(target, "id");
        return i(target, "praiseNumber") + count("collects", x -> i(x, "type") == 1 && i(x, "cType") == cType
                && l(x, "articleId") == id && l(x, "activityId") == aid);
    }

    // ---- articles

    JsonObject article(JsonObject a, long uid) {
        JsonObject r = a.deepCopy();
        long id = l(a, "id");
        List<JsonObject> materials = new ArrayList<>();
        for (JsonElement p : a(a, "materials")) {
            materials.add(o("path", p.getAsString()));
        }
        r.remove("materials");
        r.remove("banner");
        r.addProperty("articleId", id);
        r.add("articleMaterialVos", arr(materials));
        r.addProperty("praiseNumber", likes(a, 1, 0));
        r.addProperty("praised", marked(uid, 1, 1, id, 0));
        r.addProperty("collected", marked(uid, 2, 1, id, 0));
        r.addProperty("readStatus", count("reads", x -> l(x, "userId") == uid && l(x, "articleId") == id) > 0);
        return r;
    }

    // ---- courses, progress, exams

    JsonObject course(long id) {
        return get("courses", id, "课程不存在");
    }

    String itemName(long item) {
        JsonObject c = find("courseCategories", item);
        return c == null ? "" : s(c, "categoryName");
    }

    boolean inItem(long courseItem, long item) {
        JsonObject c = find("courseCategories", courseItem);
        return courseItem == item || (c != null && l(c, "parentId") == item);
    }

    JsonObject video(JsonObject c, long vid) {
        for (JsonObject v : objs(a(c, "videos"))) {
            if (l(v, "videoId") == vid) {
                return v;
            }
        }
        throw fail("课程资料不存在");
    }

    List<JsonObject> progress(long uid, long cid) {
        return where("progress", x -> l(x, "userId") == uid && l(x, "courseId") == cid);
    }

    boolean read(long uid, long cid, long vid) {
        return progress(uid, cid).stream().anyMatch(x -> l(x, "videoId") == vid && l(x, "subjectId") == 0);
    }

    boolean allRead(long uid, JsonObject c) {
        for (JsonObject v : objs(a(c, "videos"))) {
            if (!read(uid, l(c, "id"), l(v, "videoId"))) {
                return false;
            }
        }
        return true;
    }

    List<JsonObject> exams(long uid, long cid) {
        List<JsonObject> list = where("examHistory", x -> l(x, "userId") == uid && l(x, "courseId") == cid);
        list.sort(Comparator.comparing((JsonObject x) -> l(x, "id")).reversed());
        return list;
    }

    /** When the course was completed, or "" while it is not: an exam passed, or every item learned (and no exam due). */
    String completeTime(long uid, JsonObject c) {
        long cid = l(c, "id");
        String passed = exams(uid, cid).stream().filter(x -> d(x, "score") >= 80).map(x -> s(x, "handTime"))
                .min(String::compareTo).orElse("");
        if (!passed.isEmpty()) {
            return passed;
        }
        boolean examDue = b(c, "compulsory") && a(c, "exam").size() > 0;
        if (examDue || a(c, "videos").size() == 0 || !allRead(uid, c)) {
            return "";
        }
        return progress(uid, cid).stream().map(x -> s(x, "time")).max(String::compareTo).orElse("");
    }

    boolean complete(long uid, JsonObject c) {
        return !completeTime(uid, c).isEmpty();
    }

    boolean started(long uid, long cid) {
        return !progress(uid, cid).isEmpty() || count("examRecords", x -> l(x, "userId") == uid && l(x, "courseId") == cid) > 0;
    }

    JsonObject courseBean(JsonObject c, long uid, long aid) {
        long id = l(c, "id");
        boolean compulsory = b(c, "compulsory");
        return o("id", id, "name", s(c, "name"), "item", l(c, "item"), "itemName", itemName(l(c, "item")),
                "compulsoryDepartment", "", "createTime", s(c, "createTime"), "meCompulsory", compulsory,
                "meComplement", complete(uid, c), "titlePicture", s(c, "titlePicture"),
                "recommendStatus", i(c, "recommendStatus"), "planFinishTime", compulsory ? s(c, "planFinishTime") : "",
                "videoNumbers", a(c, "videos").size(), "courseStatus", i(c, "courseStatus"), "topOne", i(c, "topOne"),
                "recommendTopOne", i(c, "recommendTopOne"), "specialType", "0", "specialCount", 0,
                "meComplementCount", 0, "specialName", "", "specialId", 0, "pictureUrl", s(c, "titlePicture"),
                "specialSummary", "", "praised", marked(uid, 1, 2, id, aid), "collected", marked(uid, 2, 2, id, aid),
                "praiseNumber", likes(c, 2, aid), "specialTopOne", "0", "visitorNumber", i(c, "readCount"),
                "summary", s(c, "summary"));
    }

    List<JsonObject> specialCourses(JsonObject sp) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : a(sp, "courseIds")) {
            list.add(course(id.getAsLong()));
        }
        return list;
    }

    JsonObject specialBean(JsonObject sp, long uid) {
        long id = l(sp, "id");
        List<JsonObject> courses = specialCourses(sp);
        int done = (int) courses.stream().filter(c -> complete(uid, c)).count();
        return o("id", id, "name", s(sp, "specialName"), "item", l(sp, "item"), "itemName", itemName(l(sp, "item")),
                "compulsoryDepartment", "", "createTime", s(sp, "createTime"), "meCompulsory", false,
                "meComplement", done == courses.size(), "titlePicture", s(sp, "pictureUrl"), "recommendStatus", 0,
                "planFinishTime", "", "videoNumbers", courses.stream().mapToInt(c -> a(c, "videos").size()).sum(),
                "courseStatus", 3, "topOne", i(sp, "topOne"), "recommendTopOne", 0,
                "specialType", s(sp, "specialType"), "specialCount", courses.size(), "meComplementCount", done,
                "specialName", s(sp, "specialName"), "specialId", id, "pictureUrl", s(sp, "pictureUrl"),
                "specialSummary", s(sp, "summary"), "praised", marked(uid, 1, 9, id, 0),
                "collected", marked(uid, 2, 9, id, 0), "praiseNumber", likes(sp, 9, 0),
                "specialTopOne", String.valueOf(i(sp, "topOne")), "visitorNumber", i(sp, "visitorNumber"),
                "summary", s(sp, "summary"));
    }

    /** A question in the shape of TitleBean (course questions and quiz-bank questions alike). */
    JsonObject title(JsonObject t) {
        String text = s(t, "description", "titleName");
        int right = 0;
        for (JsonObject op : objs(a(t, "optionObject"))) {
            right += "1".equals(s(op, "if_correct")) ? 1 : 0;
        }
        return o("id", l(t, "id"), "titleName", text, "description", text, "hint", s(t, "hint"),
                "hintStatus", has(t, "hintStatus") ? s(t, "hintStatus") : "0", "editor", s(t, "editor"),
                "subjectType", right > 1 ? 2 : 1, "optionObject", a(t, "optionObject"));
    }

    // ---- activities

    JsonObject activity(long id) {
        return get("activities", id, "活动不存在");
    }

    List<JsonObject> activityCourses(JsonObject act) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : a(act, "courseIds")) {
            list.add(course(id.getAsLong()));
        }
        return list;
    }

    void courseInActivity(JsonObject act, long cid) {
        if (!contains(a(act, "courseIds"), cid)) {
            throw fail("该活动不包含此课程");
        }
    }

    JsonObject member(JsonObject act, long uid) {
        for (JsonObject m : objs(a(act, "members"))) {
            if (l(m, "userId") == uid) {
                return m;
            }
        }
        return null;
    }

    List<JsonObject> members(JsonObject act) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objs(a(act, "members"))) {
            list.add(user(l(m, "userId")));
        }
        return list;
    }

    // ---- ranks

    /** Compulsory-course completion rate (percent) of a user over the courses given. */
    int rate(long uid, List<JsonObject> courses) {
        List<JsonObject> comp = courses.stream().filter(c -> b(c, "compulsory")).collect(Collectors.toList());
        return pct((int) comp.stream().filter(c -> complete(uid, c)).count(), comp.size());
    }

    /** Users sorted by the figure, highest first (ties by id): the rank is the position + 1. */
    static List<JsonObject> ranked(List<JsonObject> users, Map<Long, Integer> figure) {
        List<JsonObject> list = new ArrayList<>(users);
        list.sort(Comparator.comparing((JsonObject u) -> -figure.get(l(u, "id"))).thenComparing(u -> l(u, "id")));
        return list;
    }

    static int rankOf(List<JsonObject> ranked, long uid) {
        for (int k = 0; k < ranked.size(); k++) {
            if (l(ranked.get(k), "id") == uid) {
                return k + 1;
            }
        }
        return 0;
    }
}
