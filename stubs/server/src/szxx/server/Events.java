// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static szxx.server.J.*;

/** Training activities: list, members, modules, schedule, check-ins, votes, courses, points and reports. */
final class Events {
    private Events() {
    }

    static void register(StubServer s) {
        s.on("GET", "activity/activity/type/queryAll", (q, d) -> ok(d.all("activityTypes")));
        s.on("GET", "activity/activity/queryMobileList", (q, d) -> {
            String name = q.s("activityName");
            Long type = q.l("typeId");
            Integer status = q.in("activityStatus");
            if (type != null) {
                d.get("activityTypes", type, "活动类型不存在");
            }
            List<JsonObject> list = d.where("activities", x -> s(x, "activityName").contains(name)
                    && (type == null || l(x, "typeId") == type) && (status == null || i(x, "publish") == status));
            list.sort(Comparator.comparing((JsonObject x) -> i(x, "ifTop")).thenComparing(x -> s(x, "startTime")).reversed());
            return ok(page(list.stream().map(x -> activity(d, x)).collect(Collectors.toList()), q.pageNum(), q.pageSize()));
        });
        s.on("GET", "activity/activityMe/getActivityMemberStatus", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            JsonObject m = d.member(d.activity(q.need("activityId")), l(u, "id"));
            return ok(m == null ? 1 : i(m, "memberStatus"));
        });
        s.on("GET", "activity/activityMe/getUserIsActivityStatus", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            return ok(o("isActivityStatus", d.all("activities").stream().anyMatch(x -> d.member(x, uid) != null) ? 1 : 0));
        });
        s.on("GET", "activity/activity/selectModuleSort", (q, d) ->
                ok(objs(a(d.activity(q.need("activityId")), "modules")).stream().map(m -> o("moduleName", s(m, "moduleName")))
                        .collect(Collectors.toList())));
        s.on("GET", "activity/schedule/getScheduleList", (q, d) ->
                ok(page(objs(a(d.activity(q.need("activityId")), "schedule")), q.pageNum(), q.pageSize())));
        s.on("GET", "activity/check/getCheckList", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            JsonObject act = d.activity(q.need("activityId"));
            String now = now();
            List<JsonObject> list = objs(a(act, "checks")).stream().filter(c -> s(c, "checkTitle").contains(q.s("checkTitle")))
                    .map(c -> o("id", l(c, "id"), "checkTitle", s(c, "checkTitle"), "checkSite", s(c, "checkSite"),
                            "validStartTime", s(c, "validStartTime"), "validEndTime", s(c, "validEndTime"),
                            "checkStatus", checkIn(d, uid, l(c, "id")) == null ? 0 : 1, "showCheckStatus", open(c, now) ? 1 : 0))
                    .collect(Collectors.toList());
            return ok(page(list, q.pageNum(), q.pageSize()));
        });
        s.on("GET", "activity/voteResearchApp/checkScan", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            JsonObject act = d.activity(q.need("activityId"));
            JsonObject c = check(act, q.need("checkId"));
            if (d.member(act, uid) == null) {
                throw fail("您不是该活动成员，无法签到");
            }
            if (i(act, "activityStatus") == 2) {
                throw fail("该活动已结束");
            }
            if (!open(c, now())) {
                throw fail("不在签到时间内");
            }
            if (checkIn(d, uid, l(c, "id")) != null) {
                throw fail("您已签到，请勿重复签到");
            }
            d.add("checkIns", o("userId", uid, "activityId", l(act, "id"), "checkId", l(c, "id"), "time", now()));
            return ok(null, "签到成功");
        });
        s.on("GET", "activity/check/checkManage", Events::checkManage);
        s.on("GET", "activity/voteResearch/getVoteResearchList", (q, d) -> {
            long aid = l(d.activity(q.need("activityId")), "id");
            Integer status = q.in("voteResearchStatus");
            List<JsonObject> list = d.where("votes", v -> l(v, "activityId") == aid && s(v, "voteResearchTitle").contains(q.s("voteResearchTitle"))
                    && (status == null || status == 3 || i(v, "voteResearchStatus") == status));
            list.sort(Comparator.comparing((JsonObject v) -> i(v, "topOne")).thenComparing(v -> s(v, "voteCreateTime")).reversed());
            return ok(page(list, q.pageNum(), q.pageSize()));
        });
        s.on("GET", "activity/activity/course/getListActivityCourse", (q, d) -> {
            JsonObject act = d.activity(q.need("activityId"));
            long uid = l(d.user(q.need("userId")), "id");
            List<JsonObject> list = Learn.filter(q, d, uid, d.activityCourses(act));
            return ok(page(list.stream().map(c -> d.courseBean(c, uid, l(act, "id"))).collect(Collectors.toList()), q.pageNum(), q.pageSize()));
        });
        s.on("POST", "activity/activityMe/saveActivityScore", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            JsonObject act = d.activity(q.need("activityId"));
            long cid = q.need("courseId");
            d.courseInActivity(act, cid);
            if (d.member(act, uid) == null) {
                throw fail("您不是该活动成员");
            }
            int value = (int) q.need("scoreValue");
            if (value < 0) {
                throw fail("积分值不正确");
            }
            return Account.scoreAdded(d.addScore(uid, (int) q.need("type"), value, cid, l(act, "id"), q.s("phoneVersion")));
        });
        s.on("GET", "activity/activityMe/getActivityStudySituation", (q, d) -> {
            JsonObject act = d.activity(q.need("activityId"));
            List<JsonObject> courses = d.activityCourses(act);
            List<JsonObject> list = d.members(act).stream().filter(u -> s(u, "name").contains(q.s("name")))
                    .map(u -> o("userId", l(u, "id"), "nickName", s(u, "name"), "insName", d.insName(u),
                            "completeRate", d.rate(l(u, "id"), courses), "userScore", String.valueOf(d.total(l(u, "id"), l(act, "id")))))
                    .collect(Collectors.toList());
            return ok(page(list, q.pageNum(), q.pageSize()));
        });
        s.on("GET", "activity/activityMe/getUserRecordDetail", (q, d) -> {
            JsonObject u = d.user(q.need("userId"));
            JsonObject act = d.activity(q.need("activityId"));
            JsonObject m = d.member(act, l(u, "id"));
            return ok(Learn.userRecord(d, u, d.activityCourses(act), l(act, "id"), m == null ? 1 : i(m, "memberStatus")));
        });
        s.on("GET", "activity/activityMe/getActivityScoreDetail", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            List<JsonObject> list = d.scores(uid, l(d.activity(q.need("activityId")), "id"));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).thenComparing(x -> l(x, "id")).reversed());
            List<JsonObject> rows = list.stream().map(x -> o("score", i(x, "score"), "scoreType", i(x, "type"),
                    "scoreMinute", s(x, "time").substring(0, 16))).collect(Collectors.toList());
            return ok(objs(a(page(rows, q.pageNum(), q.pageSize()), "list")));
        });
        s.on("GET", "activity/activityMe/getScoreRank", (q, d) -> {
            JsonObject act = d.activity(q.need("activityId"));
            return ok(Account.scoreRank(q, d, d.members(act), l(act, "id")));
        });
        s.on("GET", "activity/activityMe/getCourseCompleteRateRank", (q, d) -> {
            JsonObject act = d.activity(q.need("activityId"));
            return ok(Learn.rateRank(q, d, d.members(act), d.activityCourses(act)));
        });
    }

    private static JsonObject activity(Db d, JsonObject x) {
        JsonObject t = d.find("activityTypes", l(x, "typeId"));
        return o("id", l(x, "id"), "activityName", s(x, "activityName"), "activityDescribe", s(x, "activityDescribe"),
                "pictureUrl", s(x, "pictureUrl"), "startTime", s(x, "startTime"), "endTime", s(x, "endTime"),
                "typeId", l(x, "typeId"), "typeName", s(t, "name"), "ifTop", i(x, "ifTop"),
                "activityStatus", i(x, "activityStatus"), "colour", s(x, "colour"));
    }

    private static JsonObject check(JsonObject act, long id) {
        for (JsonObject c : objs(a(act, "checks"))) {
            if (l(c, "id") == id) {
                return c;
            }
        }
        throw fail("签到不存在");
    }

    private static boolean open(JsonObject c, String now) {
        return now.compareTo(s(c, "validStartTime")) >= 0 && now.compareTo(s(c, "validEndTime")) <= 0;
    }

    private static JsonObject checkIn(Db d, long uid, long checkId) {
        List<JsonObject> found = d.where("checkIns", x -> l(x, "userId") == uid && l(x, "checkId") == checkId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject checkManage(Req q, Db d) {
        JsonObject act = d.activity(q.need("activityId"));
        JsonObject c = check(act, q.need("checkId"));
        Long status = q.l("checkStatus");
        List<JsonObject> members = d.members(act);
        List<JsonObject> rows = new ArrayList<>();
        int signed = 0;
        for (JsonObject u : members) {
            JsonObject in = checkIn(d, l(u, "id"), l(c, "id"));
            signed += in == null ? 0 : 1;
            if (s(u, "name").contains(q.s("userName")) && (status == null || status == (in == null ? 0 : 1))) {
                rows.add(o("userId", l(u, "id"), "nickName", s(u, "name"), "avatar", s(u, "avatar"),
                        "createTime", in == null ? "" : s(in, "time"), "checkStatus", in == null ? 0 : 1,
                        "institutional", d.institutional(u)));
            }
        }
        JsonObject p = page(rows, q.pageNum(), q.pageSize());
        return ok(o("checkTitle", s(c, "checkTitle"), "startTime", s(c, "startTime"), "endTime", s(c, "endTime"),
                "validStartTime", s(c, "validStartTime"), "validEndTime", s(c, "validEndTime"), "checkSite", s(c, "checkSite"),
                "checkType", i(c, "checkType"), "checkCountNumber", signed, "checkRate", pct(signed, members.size()),
                "activityCountNumber", members.size(), "notCheckNumber", members.size() - signed, "pageInfo", o("list", p.get("list"), "pages", p.get("pages"), "total", p.get("total"))));
    }

    /**
     * The result view of a vote page (html/voteN.html, opened with userId, activityId and
     * voteResearchId): a posted choice is recorded, once per user and vote, then each choice of
     * the page's form is listed with the number of votes recorded for it.
     */
    static String votePage(Req q, Db d, String rel) throws IOException {
        long vid = q.need("voteResearchId");
        String form = new String(Files.readAllBytes(StubServer.file(d, rel)), StandardCharsets.UTF_8);
        String body = new String(q.body, StandardCharsets.UTF_8);
        if ("POST".equals(q.method) && body.startsWith("choice=")) {
            long uid = l(d.user(q.need("userId")), "id");
            String choice = URLDecoder.decode(body.substring(7), "UTF-8");
            if (d.count("voteRecords", x -> l(x, "userId") == uid && l(x, "voteResearchId") == vid) == 0) {
                d.add("voteRecords", o("userId", uid, "activityId", q.l("activityId"), "voteResearchId", vid, "choice", choice));
            }
        }
        StringBuilder page = new StringBuilder(form.substring(0, form.indexOf("<form")));
        Matcher m = Pattern.compile("value=\"([^\"]+)\"> ([^<]+)</label>").matcher(form);
        while (m.find()) {
            String choice = m.group(1);
            int n = d.count("voteRecords", x -> l(x, "voteResearchId") == vid && s(x, "choice").equals(choice));
            page.append("<p>").append(m.group(2)).append("：").append(n).append(" 票</p>\n");
        }
        return page.append("</body>\n</html>\n").toString();
    }
}
