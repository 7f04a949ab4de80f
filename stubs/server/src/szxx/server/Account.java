// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import static szxx.server.J.*;

/** Login, account, device, sign-in, version, messages, points, levels and point ranks. */
final class Account {
    private static final Random RANDOM = new Random();

    private Account() {
    }

    static void register(StubServer s) {
        s.on("POST", "security/self/login", Account::login);
        s.on("POST", "user/app/loginPhone", Account::loginPhone);
        s.on("GET", "user/app/sendMsg", Account::sendMsg);
        s.on("POST", "user/app/registerCode", Account::registerCode);
        s.on("POST", "user/user/editUser", Account::editUser);
        s.on("PUT", "appUser/editAppUser", Account::editAppUser);
        s.on("POST", "user/app/editPassword", Account::editPassword);
        s.on("GET", "mobile/version/updatePhone", Account::updatePhone);
        s.on("GET", "user/appUser/getUserInfo", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            return ok(o("avatar", s(u, "avatar"), "nickName", s(u, "name"), "insName", d.insName(u), "mainPost", s(u, "position")));
        });
        s.on("POST", "uploadFile/updateAvatar", (q, d) -> ok(StubServer.store(d, q.part("file"), "avatar"), "上传成功"));
        s.on("GET", "uploadFile/appAvatar", Account::saveAvatar);
        s.on("GET", "user/user/saveUserDeviceId", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            if (q.s("deviceId").isEmpty()) {
                throw fail("设备号不能为空");
            }
            u.addProperty("deviceId", q.s("deviceId"));
            return ok(null, "保存成功");
        });
        s.on("POST", "mobile/mbSign/saveSign", Account::saveSign);
        s.on("GET", "mobile/mbSign/getSignCount", (q, d) -> ok(signs(d, d.user(q.need("userId"))).size()));
        s.on("GET", "mobile/mbSign/getSignStatus", (q, d) ->
                ok(signs(d, d.user(q.need("userId"))).stream().noneMatch(x -> s(x, "date").equals(today()))));
        s.on("GET", "mobile/mbOperation/setOperationTime", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            if (q.s("startTime").isEmpty() || q.s("endTime").isEmpty()) {
                throw fail("缺少时间参数");
            }
            d.add("operations", o("userId", l(u, "id"), "startTime", q.s("startTime"), "endTime", q.s("endTime")));
            return ok(null, "保存成功");
        });
        s.on("GET", "mobile/version/get", (q, d) -> ok(d.root.get("version")));
        s.on("GET", "mobile/mbMessage/getNotReadMessageList", Account::messages);
        s.on("GET", "mobile/mbMessage/updateNotReadMessage", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            d.where("messages", x -> l(x, "userId") == uid).forEach(x -> x.addProperty("read", true));
            return ok(null, "消息已读");
        });
        s.on("GET", "mobile/mbScore/getScoreById", (q, d) -> ok(o("score", d.total(l(d.user(q.need("userId")), "id"), 0))));
        s.on("GET", "mobile/mbLevel/queryAll", Account::levels);
        s.on("GET", "mobile/mbScore/getDetailScoreGroup", (q, d) -> {
            Map<Integer, Integer> sum = new LinkedHashMap<>();
            for (JsonObject x : dayScores(q, d)) {
                sum.merge(i(x, "type"), i(x, "score"), Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            sum.forEach((t, v) -> list.add(o("scoreType", t, "score", v)));
            return ok(list);
        });
        s.on("GET", "mobile/mbScore/getDetailScore", (q, d) -> ok(dayScores(q, d).stream()
                .map(x -> o("score", i(x, "score"), "scoreType", i(x, "type"), "scoreMinute", s(x, "time").substring(11, 16)))
                .collect(Collectors.toList())));
        s.on("POST", "mobile/mbScore/saveScore", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            int type = (int) q.need("type");
            int value = (int) q.need("scoreValue");
            if (value < 0) {
                throw fail("积分值不正确");
            }
            Long ref = q.l("articleId");
            if (ref != null && type != 20 && type != 70 && d.find("articles", ref) == null && d.find("courses", ref) == null) {
                throw fail("积分对象不存在");
            }
            if ((type == 20 || type == 70) && (ref == null || d.find("courses", ref) == null)) {
                throw fail("课程不存在");
            }
            return scoreAdded(d.addScore(uid, type, value, ref, 0, q.s("phoneVersion")));
        });
        s.on("GET", "mobile/mbScore/getAverageScore", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            List<JsonObject> ex = d.where("examHistory", x -> l(x, "userId") == l(u, "id"));
            double avg = ex.stream().mapToDouble(x -> d(x, "score")).average().orElse(0);
            return ok(o("score", String.format("%.1f", avg), "insName", d.insName(u)));
        });
        s.on("GET", "mobile/mbScore/getScoreRank", (q, d) -> ok(scoreRank(q, d, d.all("users"), 0)));
        s.on("GET", "mobile/mbScore/getRank", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            return ok(Db.rankOf(Db.ranked(d.all("users"), totals(d, d.all("users"), 0)), uid));
        });
    }

    static JsonObject scoreAdded(int added) {
        return added > 0 ? ok(added, "积分保存成功") : ok(0, added == 0 ? "今日该项积分已达上限" : "已获得过该项积分");
    }

    private static JsonObject login(Req q, Db d) {
        JsonObject b = q.obj();
        String name = s(b, "username", "phone", "userName", "account");
        String pw = s(b, "password", "accountId", "pwd");
        if (name.isEmpty() || pw.isEmpty()) {
            throw fail("请输入账号和密码");
        }
        JsonObject u = d.userByPhone(name);
        if (u == null) {
            u = d.all("users").stream().filter(x -> s(x, "name").equals(name)).findFirst().orElse(null);
        }
        if (u == null) {
            throw fail("用户不存在");
        }
        if (!d.checkPassword(u, pw)) {
            throw fail("密码错误");
        }
        int ifFirst = i(u, "ifFirst");
        u.addProperty("ifFirst", 2);
        JsonObject env = ok(o("id", l(u, "id"), "name", s(u, "name"), "ifFirst", ifFirst, "insId", s(u, "insId"),
                "avatar", s(u, "avatar"), "insName", d.insName(u), "position", s(u, "position"),
                "originType", i(u, "originType")), "登录成功");
        // The token is the random string from Db.token, not a signed JWT. It works only while this
        // process holds it in d.tokens.
        env.addProperty("jwtCode", d.token(u));
        return env;
    }

    private static void checkCode(Db d, String phone, String code) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        if (code.isEmpty() || !code.equals(d.sms.get(phone))) {
            throw fail("验证码错误或已失效");
        }
        d.sms.remove(phone);
    }

    private static JsonObject sendMsg(Req q, Db d) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        // No SMS leaves this stub: the six-digit code (nextInt(1000000) zero-padded, so 42 becomes
        // 000042) is only printed to standard output and sent back as msgCode. It stays in d.sms
        // until checkCode accepts it once.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        d.sms.put(phone, code);
        System.out.println("[sms] 手机号 " + phone + " 的验证码：" + code);
        return ok(o("msgCode", code), "验证码已发送");
    }

    private static JsonObject newUser(Db d, String phone, String name, String password) {
        return d.add("users", o("id", d.nextId(), "phone", phone, "password", password, "name", name, "avatar", "",
                "insId", "", "position", "", "ifFirst", 1, "originType", 2, "userStatus", 1));
    }

    private static JsonObject registerCode(Req q, Db d) {
        JsonObject b = q.obj();
        String phone = s(b, "phone");
        String name = s(b, "username").trim();
        String pw = s(b, "password");
        if (phone.isEmpty() || name.isEmpty() || pw.isEmpty()) {
            throw fail("请填写完整的注册信息");
        }
        if (d.userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCode(d, phone, s(b, "code"));
        JsonObject u = newUser(d, phone, name, pw);
        return ok(o("id", l(u, "id"), "jwtToken", d.token(u), "username", name), "注册成功");
    }

    private static JsonObject loginPhone(Req q, Db d) {
        JsonObject b = q.obj();
        String phone = s(b, "phone");
        checkCode(d, phone, s(b, "code"));
        JsonObject u = d.userByPhone(phone);
        boolean created = u == null;
        if (created) {
            u = newUser(d, phone, "用户" + phone.substring(7), "");
        }
        String token = d.token(u);
        JsonObject env = ok(o("jwtToken", token, "id", l(u, "id"), "username", s(u, "name"), "newUser", created ? "1" : "0",
                "ifFirst", i(u, "ifFirst"), "originType", i(u, "originType"), "insId", s(u, "insId")), "登录成功");
        u.addProperty("ifFirst", 2);
        env.addProperty("jwtCode", token);
        return env;
    }

    private static JsonObject editUser(Req q, Db d) {
        JsonObject b = q.obj();
        JsonObject u = d.user(need(b, "userId"));
        String name = s(b, "nickName").trim();
        if (name.isEmpty()) {
            throw fail("用户名不能为空");
        }
        if (b.has("password") && s(b, "password").isEmpty()) {
            throw fail("密码不能为空");
        }
        u.addProperty("name", name);
        if (b.has("password")) {
            u.addProperty("password", s(b, "password"));
        }
        return ok(null, "修改成功");
    }

    private static JsonObject editAppUser(Req q, Db d) {
        JsonObject b = q.obj();
        JsonObject u = d.user(need(b, "userId"));
        String name = s(b, "nickName").trim();
        if (name.isEmpty()) {
            throw fail("用户名不能为空");
        }
        u.addProperty("name", name);
        return ok(null, "修改成功");
    }

    private static JsonObject editPassword(Req q, Db d) {
        Long uid = d.tokens.get(q.token());
        if (uid == null) {
            throw fail("登录已失效，请重新登录");
        }
        JsonObject u = d.user(uid);
        JsonObject b = q.obj();
        if (!d.checkPassword(u, s(b, "oldPassword"))) {
            throw fail("原密码错误");
        }
        if (s(b, "newPassword").isEmpty()) {
            throw fail("新密码不能为空");
        }
        if (!s(b, "newPassword").equals(s(b, "confirmPassword"))) {
            throw fail("两次输入的密码不一致");
        }
        u.addProperty("password", s(b, "newPassword"));
        return ok(null, "密码修改成功");
    }

    private static JsonObject updatePhone(Req q, Db d) {
        JsonObject u = d.user(q.need("userId"));
        String phone = q.s("phone");
        if (!d.checkPassword(u, q.s("password"))) {
            throw fail("密码错误");
        }
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        JsonObject other = d.userByPhone(phone);
        if (other != null && other != u) {
            throw fail("该手机号已被使用");
        }
        u.addProperty("phone", phone);
        return ok(null, "手机号修改成功");
    }

    private static JsonObject saveAvatar(Req q, Db d) {
        JsonObject u = d.user(q.need("userId"));
        String avatar = q.s("avatar");
        if (avatar.isEmpty() || StubServer.file(d, avatar) == null) {
            throw fail("头像文件不存在");
        }
        u.addProperty("avatar", avatar);
        return ok(avatar, "头像修改成功");
    }

    private static List<JsonObject> signs(Db d, JsonObject u) {
        return d.where("signs", x -> l(x, "userId") == l(u, "id"));
    }

    private static JsonObject saveSign(Req q, Db d) {
        JsonObject b = q.obj();
        JsonObject u = d.user(l(b, "userId"));
        if (signs(d, u).stream().anyMatch(x -> s(x, "date").equals(today()))) {
            return ok(signs(d, u).size(), "今日已签到");
        }
        d.add("signs", o("userId", l(u, "id"), "date", today(), "time", now(), "phoneVersion", s(b, "phoneVersion")));
        d.addScore(l(u, "id"), 60, i(d.rule(60), "value"), null, 0, s(b, "phoneVersion"));
        return ok(signs(d, u).size(), "签到成功");
    }

    private static JsonObject messages(Req q, Db d) {
        long uid = l(d.user(q.need("userId")), "id");
        List<JsonObject> mine = d.where("messages", x -> l(x, "userId") == uid);
        mine.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).thenComparing(x -> l(x, "id")).reversed());
        List<JsonObject> list = mine.stream().map(x -> o("id", l(x, "id"), "message", s(x, "message"),
                "createTime", s(x, "createTime"), "pushStatus", i(x, "pushStatus"))).collect(Collectors.toList());
        return ok(o("flag", mine.stream().anyMatch(x -> !b(x, "read")), "messageList", page(list, q.pageNum(), q.pageSize())));
    }

    private static JsonObject levels(Req q, Db d) {
        long score = q.need("score");
        List<JsonObject> all = d.all("levels");
        all.sort(Comparator.comparing(x -> l(x, "minScore")));
        int cur = 0;
        for (int k = 0; k < all.size(); k++) {
            cur = l(all.get(k), "minScore") <= score ? k : cur;
        }
        return ok(all.subList(cur, all.size()));
    }

    /** The general point entries of the user on the day asked (scoreTime, default today), newest first. */
    private static List<JsonObject> dayScores(Req q, Db d) {
        long uid = l(d.user(q.need("userId")), "id");
        String day = q.s("scoreTime").replace('/', '-').replaceAll("^(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3");
        String prefix = day.isEmpty() ? today() : day.substring(0, Math.min(10, day.length()));
        List<JsonObject> list = d.scores(uid, 0).stream().filter(x -> s(x, "time").startsWith(prefix)).collect(Collectors.toList());
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).thenComparing(x -> l(x, "id")).reversed());
        return list;
    }

    static Map<Long, Integer> totals(Db d, List<JsonObject> users, long aid) {
        Map<Long, Integer> m = new HashMap<>();
        users.forEach(u -> m.put(l(u, "id"), d.total(l(u, "id"), aid)));
        return m;
    }

    /** ScoreRankModel over the users: points within the activity (aid) or general points (aid 0). */
    static JsonObject scoreRank(Req q, Db d, List<JsonObject> users, long aid) {
        long uid = l(d.user(q.need("userId")), "id");
        Map<Long, Integer> total = totals(d, users, aid);
        List<JsonObject> ranked = Db.ranked(users, total);
        List<JsonObject> rows = ranked.stream().map(u -> o("userId", l(u, "id"), "userName", s(u, "name"),
                "insName", d.insName(u), "score", total.get(l(u, "id")), "avatar", s(u, "avatar"))).collect(Collectors.toList());
        int avg = (int) Math.round(total.values().stream().mapToInt(Integer::intValue).average().orElse(0));
        return o("scoreDtoList", page(rows, q.pageNum(), q.pageSize()), "selfCourse", Db.rankOf(ranked, uid), "avgScore", avg);
    }
}
