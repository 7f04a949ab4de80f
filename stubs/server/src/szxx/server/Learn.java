// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static szxx.server.J.*;

/** Courses, progress, exams, completion figures, special topics, quiz banks and the elegance posts. */
final class Learn {
    private static final Comparator<JsonObject> COURSE_ORDER = Comparator.comparing((JsonObject c) -> i(c, "topOne"))
            .thenComparing(c -> s(c, "createTime")).thenComparing(c -> l(c, "id")).reversed();

    private Learn() {
    }

    static void register(StubServer s) {
        s.on("GET", "mobile/mbCourse/getCourseItems", Learn::items);
        s.on("GET", "mobile/mbCourse/getCourseList", Learn::courseList);
        s.on("GET", "mobile/mbCourse/getCourseHotList", (q, d) -> {
            long uid = uid(q, d);
            List<JsonObject> list = filter(q, d, uid, d.where("courses", c -> i(c, "courseStatus") == 3 && i(c, "recommendStatus") == 1));
            list.sort(Comparator.comparing((JsonObject c) -> i(c, "recommendTopOne")).thenComparing(c -> i(c, "readCount")).reversed());
            return ok(page(beans(d, list, uid, 0), q.pageNum(), q.pageSize()));
        });
        s.on("GET", "mobile/mbCourse/getUserCourseList", Learn::userCourses);
        s.on("GET", "mobile/mbCourse/getUserCourseInfo", Learn::userCourses);
        s.on("GET", "mobile/mbCourse/getCourseListByName", (q, d) -> {
            long uid = uid(q, d);
            List<JsonObject> list = filter(q, d, uid, d.where("courses", c -> i(c, "courseStatus") == 3));
            list.sort(COURSE_ORDER);
            return ok(o("list", beans(d, list, uid, 0)));
        });
        s.on("GET", "mobile/mbCourse/getCourseById", Learn::detail);
        s.on("GET", "mobile/mbCourse/getVideoSubjectInfo", (q, d) -> {
            JsonObject c = d.course(q.need("courseId"));
            long vid = q.need("videoId");
            JsonObject v = d.video(c, vid);
            long uid = uid(q, d);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : objs(a(v, "subjects"))) {
                boolean done = d.progress(uid, l(c, "id")).stream().anyMatch(x -> l(x, "videoId") == vid && l(x, "subjectId") == l(t, "subjectId"));
                list.add(o("subjectId", l(t, "subjectId"), "playTime", s(t, "playTime"), "read", done ? 0 : 1));
            }
            return ok(list);
        });
        s.on("GET", "mobile/mbCourse/getCourseSubject", (q, d) -> ok(d.title(d.get("questions", q.need("subjectId"), "题目不存在"))));
        s.on("POST", "mobile/mbCourseSubjectRecord/save", (q, d) -> {
            JsonObject b = q.obj();
            long uid = l(d.user(need(b, "userId")), "id");
            JsonObject c = d.course(need(b, "courseId"));
            long vid = need(b, "videoId");
            JsonObject v = d.video(c, vid);
            long sid = l(b, "subjectId");
            if (sid != 0 && objs(a(v, "subjects")).stream().noneMatch(t -> l(t, "subjectId") == sid)) {
                throw fail("题目不存在");
            }
            if (d.progress(uid, l(c, "id")).stream().noneMatch(x -> l(x, "videoId") == vid && l(x, "subjectId") == sid)) {
                d.add("progress", o("userId", uid, "courseId", l(c, "id"), "videoId", vid, "subjectId", sid, "time", now()));
            }
            return ok(null, "保存成功");
        });
        s.on("POST", "mobile/mbCourse/saveExamRecord", (q, d) -> {
            JsonObject b = q.obj();
            long uid = l(d.user(need(b, "userId")), "id");
            long cid = l(d.course(need(b, "courseId")), "id");
            JsonObject rec = record(d, uid, cid);
            if (rec == null) {
                rec = d.add("examRecords", o("userId", uid, "courseId", cid, "compulsoryStatus", i(b, "compulsoryStatus"),
                        "finishType", 0, "score", 0.0, "examRecord", "", "useTime", "", "handTime", "", "createTime", now()));
            }
            return ok(o("id", l(rec, "id")), "保存成功");
        });
        s.on("GET", "mobile/mbCourse/getExamRecord", (q, d) -> {
            long uid = uid(q, d);
            long cid = l(d.course(q.need("courseId")), "id");
            JsonObject rec = record(d, uid, cid);
            List<JsonObject> list = new ArrayList<>();
            if (rec != null) {
                list.add(o("id", l(rec, "id"), "score", d(rec, "score"), "examRecord", s(rec, "examRecord"),
                        "finishType", i(rec, "finishType"), "useSubjectCount", d.exams(uid, cid).size(),
                        "useTime", s(rec, "useTime"), "handTime", s(rec, "handTime")));
            }
            return ok(list);
        });
        s.on("GET", "mobile/mbCourse/queryListExamRecord", (q, d) -> {
            long uid = uid(q, d);
            return ok(d.exams(uid, l(d.course(q.need("courseId")), "id")).stream().map(x -> o("id", l(x, "id"),
                    "handTime", s(x, "handTime"), "score", d(x, "score"), "examRecord", s(x, "examRecord"))).collect(Collectors.toList()));
        });
        s.on("GET", "mobile/mbCourse/getExamSubjectList", (q, d) -> {
            JsonObject c = d.course(q.need("courseId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : a(c, "exam")) {
                list.add(d.title(d.get("questions", id.getAsLong(), "题目不存在")));
            }
            return ok(o("courseId", l(c, "id"), "courseSubjectList", list));
        });
        s.on("POST", "mobile/mbCourse/updateExamRecord", Learn::updateExam);
        s.on("GET", "mobile/mbCourse/queryExamRecordDetail", (q, d) -> {
            JsonObject h = d.get("examHistory", q.need("id"), "考试记录不存在");
            return ok(o("id", l(h, "id"), "score", d(h, "score"), "examRecord", s(h, "examRecord"), "useTime", s(h, "useTime"),
                    "finishType", i(h, "finishType"), "handTime", s(h, "handTime"), "list", a(h, "list")));
        });
        s.on("GET", "mobile/mbCourse/getSelfCourseCompleteRate", (q, d) -> {
            long uid = uid(q, d);
            Map<Long, Integer> rate = rates(d, d.all("users"), d.all("courses"));
            return ok(o("completeRate", rate.get(uid), "rank", Db.rankOf(Db.ranked(d.all("users"), rate), uid)));
        });
        s.on("GET", "mobile/mbCourse/getCourseCompleteRateRank", (q, d) -> ok(rateRank(q, d, d.all("users"), d.all("courses"))));
        s.on("GET", "mobile/mbCourse/getUserRecordDetail", (q, d) -> ok(userRecord(d, d.user(q.need("userId")), d.all("courses"), 0, 0)));
        s.on("GET", "mobile/mbSpecial/getSpecialList", (q, d) -> {
            JsonObject sp = d.get("specials", q.need("specialId"), "专题不存在");
            long uid = uid(q, d);
            return ok(page(beans(d, d.specialCourses(sp), uid, 0), q.pageNum(), q.pageSize()));
        });
        s.on("GET", "mobile/mbSpecial/getSpecial", (q, d) -> {
            JsonObject sp = d.get("specials", q.need("specialId"), "专题不存在");
            long uid = uid(q, d);
            sp.addProperty("visitorNumber", i(sp, "visitorNumber") + 1);
            return ok(d.specialBean(sp, uid));
        });
        registerQuiz(s);
        registerStyle(s);
    }

    private static long uid(Req q, Db d) {
        return l(d.user(q.need("userId")), "id");
    }

    private static List<JsonObject> beans(Db d, List<JsonObject> courses, long uid, long aid) {
        return courses.stream().map(c -> d.courseBean(c, uid, aid)).collect(Collectors.toList());
    }

    private static JsonObject record(Db d, long uid, long cid) {
        List<JsonObject> r = d.where("examRecords", x -> l(x, "userId") == uid && l(x, "courseId") == cid);
        return r.isEmpty() ? null : r.get(0);
    }

    private static JsonObject items(Req q, Db d) {
        long parent = q.need("parentId");
        String name = parent == 0 ? "全部" : s(d.get("courseCategories", parent, "课程分类不存在"), "categoryName");
        List<JsonObject> beams = new ArrayList<>();
        for (JsonObject c : d.where("courseCategories", x -> l(x, "parentId") == parent)) {
            beams.add(o("id", l(c, "id"), "categoryName", s(c, "categoryName"), "courseItemList",
                    d.where("courseCategories", x -> l(x, "parentId") == l(c, "id")).stream()
                            .map(x -> o("id", l(x, "id"), "categoryName", s(x, "categoryName"))).collect(Collectors.toList())));
        }
        JsonObject holder = o("id", parent, "categoryName", name, "courseItemList", beams);
        return ok(o("category", Collections.singletonList(holder), "courseItem", Collections.singletonList(holder)));
    }

    /** The list filters: item/itemStatus, name, compulsory (0 必修, 1 选修), completion (0 done, 1 not), finishType. */
    static List<JsonObject> filter(Req q, Db d, long uid, List<JsonObject> base) {
        Integer item = q.in("item");
        boolean exact = q.i("itemStatus", 0) == 1;
        Integer compulsory = q.in("compulsory");
        Integer completion = q.in("completion");
        Integer finish = q.in("finishType");
        String name = q.s("name");
        if (item != null) {
            d.get("courseCategories", item, "课程分类不存在");
        }
        String today = today();
        return base.stream().filter(c -> {
            boolean comp = b(c, "compulsory");
            boolean done = d.complete(uid, c);
            String plan = s(c, "planFinishTime");
            if ((item != null && !(exact ? l(c, "item") == item : d.inItem(l(c, "item"), item))) || !s(c, "name").contains(name)
                    || (compulsory != null && comp != (compulsory == 0)) || (completion != null && done != (completion == 0))) {
                return false;
            }
            if (finish == null) {
                return true;
            }
            if (!comp || done || plan.isEmpty()) {
                return false;
            }
            return finish == 0 ? plan.compareTo(today) < 0 : plan.compareTo(today) >= 0 && plan.compareTo(day(finish == 1 ? 3 : finish)) <= 0;
        }).collect(Collectors.toList());
    }

    private static JsonObject courseList(Req q, Db d) {
        long uid = uid(q, d);
        int type = q.i("learningType", 0);
        Integer recommend = q.in("recommend");
        List<JsonObject> rows = new ArrayList<>();
        if (type != 2) {
            List<JsonObject> courses = filter(q, d, uid, d.where("courses", c -> i(c, "courseStatus") == 3
                    && (recommend == null || i(c, "recommendStatus") == 1)));
            courses.sort(COURSE_ORDER);
            rows.addAll(beans(d, courses, uid, 0));
        }
        if (type != 1 && recommend == null && q.in("compulsory") == null && q.in("completion") == null && q.in("finishType") == null) {
            Integer item = q.in("item");
            boolean exact = q.i("itemStatus", 0) == 1;
            for (JsonObject sp : d.all("specials")) {
                if (s(sp, "specialName").contains(q.s("name"))
                        && (item == null || (exact ? l(sp, "item") == item : d.inItem(l(sp, "item"), item)))) {
                    rows.add(d.specialBean(sp, uid));
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> -i(r, "topOne")));
        return ok(page(rows, q.pageNum(), q.pageSize()));
    }

    private static JsonObject userCourses(Req q, Db d) {
        long uid = uid(q, d);
        List<JsonObject> list = filter(q, d, uid, d.where("courses", c -> b(c, "compulsory") || d.started(uid, l(c, "id"))));
        list.sort(Comparator.comparing((JsonObject c) -> b(c, "compulsory") ? 0 : 1).thenComparing(COURSE_ORDER));
        return ok(page(beans(d, list, uid, 0), q.pageNum(), q.pageSize()));
    }

    private static JsonObject detail(Req q, Db d) {
        JsonObject c = d.course(q.need("courseId"));
        long cid = l(c, "id");
        long uid = uid(q, d);
        long aid = q.i("type", 0) == 1 ? q.need("activityId") : 0;
        if (aid != 0) {
            d.courseInActivity(d.activity(aid), cid);
        }
        c.addProperty("readCount", i(c, "readCount") + 1);
        JsonObject r = d.courseBean(c, uid, aid);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject v : objs(a(c, "videos"))) {
            videos.add(o("videoId", l(v, "videoId"), "videoTitle", s(v, "videoTitle"), "path", s(v, "path"),
                    "fileType", s(v, "fileType"), "videoTime", s(v, "videoTime"), "duration", 0,
                    "read", d.read(uid, cid, l(v, "videoId")), "reRead", false));
        }
        r.addProperty("courseSourceName", s(c, "courseSource"));
        r.addProperty("courseSource", s(c, "courseSource"));
        r.addProperty("readCount", i(c, "readCount"));
        r.addProperty("examExist", a(c, "exam").size() > 0);
        r.addProperty("learnCount", i(c, "learnCount"));
        r.addProperty("useLearnCount", d.count("scores", x -> l(x, "userId") == uid && i(x, "type") == 20
                && l(x, "ref") == cid && l(x, "activityId") == aid));
        r.addProperty("subjectCount", i(c, "subjectCount"));
        r.addProperty("useSubjectCount", d.exams(uid, cid).size());
        r.addProperty("readCleanTime", "");
        r.addProperty("subjectCleanTime", "");
        r.add("videoVos", arr(videos));
        return ok(r);
    }

    private static JsonObject updateExam(Req q, Db d) {
        JsonObject b = q.obj();
        long uid = l(d.user(need(b, "userId")), "id");
        JsonObject rec = d.find("examRecords", need(b, "id"));
        if (rec == null || l(rec, "userId") != uid || (has(b, "courseId") && l(rec, "courseId") != l(b, "courseId"))) {
            throw fail("考试记录不存在");
        }
        JsonObject c = d.course(l(rec, "courseId"));
        long cid = l(c, "id");
        if (i(c, "subjectCount") > 0 && d.exams(uid, cid).size() >= i(c, "subjectCount")) {
            throw fail("考试次数已用完");
        }
        double score = d(b, "score");
        if (score < 0 || score > 100) {
            throw fail("成绩不正确");
        }
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject x : objs(a(b, "list"))) {
            JsonElement op = x.get("optionObject");
            try {
                op = op == null || op.isJsonNull() ? new JsonArray()
                        : op.isJsonPrimitive() ? new JsonParser().parse(op.getAsString()) : op;
            } catch (RuntimeException e) {
                throw fail("答题数据格式错误");
            }
            answers.add(o("description", s(x, "description"), "hint", s(x, "hint"), "editor", s(x, "editor"),
                    "userKey", s(x, "userKey"), "subjectType", i(x, "subjectType"), "answerStatus", i(x, "answerStatus"),
                    "optionObject", op.isJsonArray() ? op : new JsonArray()));
        }
        String now = now();
        d.add("examHistory", o("recordId", l(rec, "id"), "userId", uid, "courseId", cid, "score", score,
                "examRecord", s(b, "examRecord"), "useTime", s(b, "useTime"), "finishType", i(b, "finishType"),
                "outTimeStatus", i(b, "outTimeStatus"), "handTime", now, "list", answers));
        rec.addProperty("score", score);
        rec.addProperty("examRecord", s(b, "examRecord"));
        rec.addProperty("finishType", i(b, "finishType"));
        rec.addProperty("useTime", s(b, "useTime"));
        rec.addProperty("handTime", now);
        return ok(null, "提交成功");
    }

    static Map<Long, Integer> rates(Db d, List<JsonObject> users, List<JsonObject> courses) {
        Map<Long, Integer> m = new HashMap<>();
        users.forEach(u -> m.put(l(u, "id"), d.rate(l(u, "id"), courses)));
        return m;
    }

    /** CourseRateModel: compulsory completion rates of the users over the courses, ranked. */
    static JsonObject rateRank(Req q, Db d, List<JsonObject> users, List<JsonObject> courses) {
        long uid = uid(q, d);
        Map<Long, Integer> rate = rates(d, users, courses);
        List<JsonObject> ranked = Db.ranked(users, rate);
        List<JsonObject> rows = ranked.stream().map(u -> o("userId", l(u, "id"), "userName", s(u, "name"), "insName", d.insName(u),
                "completeRate", rate.get(l(u, "id")), "avatar", s(u, "avatar"))).collect(Collectors.toList());
        double avg = Math.round(rate.values().stream().mapToInt(Integer::intValue).average().orElse(0) * 10) / 10.0;
        int own = rate.containsKey(uid) ? rate.get(uid) : d.rate(uid, courses);
        return o("avgCompleteRate", avg, "selfCourse", o("completeRate", (double) own, "rank", Db.rankOf(ranked, uid)),
                "rateBeanList", page(rows, q.pageNum(), q.pageSize()));
    }

    /** UserRecord of a user over the courses; points within the activity aid (0 = general points). */
    static JsonObject userRecord(Db d, JsonObject u, List<JsonObject> courses, long aid, int memberStatus) {
        long uid = l(u, "id");
        String today = today();
        List<JsonObject> comp = courses.stream().filter(c -> b(c, "compulsory")).collect(Collectors.toList());
        List<JsonObject> elective = courses.stream().filter(c -> !b(c, "compulsory") && (d.started(uid, l(c, "id")) || d.complete(uid, c)))
                .collect(Collectors.toList());
        int compDone = (int) comp.stream().filter(c -> d.complete(uid, c)).count();
        int electDone = (int) elective.stream().filter(c -> d.complete(uid, c)).count();
        Set<Long> compIds = comp.stream().map(c -> l(c, "id")).collect(Collectors.toSet());
        Set<Long> courseIds = courses.stream().map(c -> l(c, "id")).collect(Collectors.toSet());
        int compScore = 0;
        int electScore = 0;
        for (JsonObject x : d.scores(uid, aid)) {
            if ((i(x, "type") == 20 || i(x, "type") == 70) && courseIds.contains(l(x, "ref"))) {
                if (compIds.contains(l(x, "ref"))) {
                    compScore += i(x, "score");
                } else {
                    electScore += i(x, "score");
                }
            }
        }
        double avg = d.where("examHistory", x -> l(x, "userId") == uid && courseIds.contains(l(x, "courseId"))).stream()
                .mapToDouble(x -> d(x, "score")).average().orElse(0);
        int overTime = (int) comp.stream().filter(c -> !d.complete(uid, c) && !s(c, "planFinishTime").isEmpty()
                && s(c, "planFinishTime").compareTo(today) < 0).count();
        int onceOver = (int) comp.stream().filter(c -> d.complete(uid, c) && !s(c, "planFinishTime").isEmpty()
                && d.completeTime(uid, c).substring(0, 10).compareTo(s(c, "planFinishTime")) > 0).count();
        return o("compulsoryCount", comp.size(), "finishCompulsoryCount", compDone, "unFinishCompulsoryCount", comp.size() - compDone,
                "electiveCount", electDone, "unFinishElectiveCount", elective.size() - electDone, "finishCount", compDone + electDone,
                "compulsoryScore", compScore, "electiveScore", electScore, "score", d.total(uid, aid), "userAvgScore", (int) Math.round(avg),
                "overTimeCompulsoryCourse", overTime, "onceOverTimeCompulsoryCourse", onceOver, "nickName", s(u, "name"),
                "memberStatus", memberStatus, "userStatus", i(u, "userStatus"));
    }

    // ---- quiz banks (在职题库 with groups, and the daily challenge: answerId 0)

    private static void registerQuiz(StubServer s) {
        s.on("GET", "mobile/mbAnswer/answerOnStatus", (q, d) -> {
            long uid = uid(q, d);
            long parent = q.l("broadId") == null ? 0 : q.need("broadId");
            if (parent != 0 && !b(d.get("quizBanks", parent, "题库分组不存在"), "group")) {
                throw fail("题库分组不存在");
            }
            return ok(d.where("quizBanks", x -> l(x, "parentId") == parent).stream().map(x -> o("id", l(x, "id"), "name", s(x, "name"),
                    "broadId", b(x, "group") ? l(x, "id") : 0, "answerCount", b(x, "group") ? 0 : i(x, "answerCount"),
                    "useCount", attempts(d, uid, l(x, "id")).size())).collect(Collectors.toList()));
        });
        s.on("GET", "mobile/mbTitle/queryTitleTest", (q, d) -> {
            long id = bank(q, d);
            List<JsonObject> titles = d.where("quizTitles", t -> id == 0 || l(t, "bankId") == id);
            if (id == 0) {
                Collections.shuffle(titles);
                titles = titles.subList(0, Math.min(5, titles.size()));
            }
            return ok(titles.stream().map(d::title).collect(Collectors.toList()));
        });
        s.on("GET", "mobile/mbAnswer/useCount", (q, d) -> {
            long uid = uid(q, d);
            long id = bank(q, d);
            return ok(o("answerCount", id == 0 ? -1 : i(d.find("quizBanks", id), "answerCount"), "userCount", attempts(d, uid, id).size()));
        });
        s.on("POST", "mobile/mbTitleRecord/insertTitleRecord", (q, d) -> {
            long uid = uid(q, d);
            long id = bank(q, d);
            List<JsonObject> recs = objs(q.arr());
            if (recs.isEmpty()) {
                throw fail("答题记录不能为空");
            }
            for (JsonObject r : recs) {
                d.get("quizTitles", l(r, "titleId"), "题目不存在");
            }
            d.add("titleRecords", o("userId", uid, "answerId", id, "createTime", now(), "integral", i(recs.get(0), "integral"),
                    "rightSize", (int) recs.stream().filter(r -> i(r, "ifRight") == 1).count(), "titleType", i(recs.get(0), "titleType"),
                    "total", recs.size(), "answers", arr(recs)));
            return ok(null, "保存成功");
        });
        s.on("GET", "mobile/mbTitleRecord/queryRecord", (q, d) -> {
            long uid = uid(q, d);
            List<JsonObject> list = d.where("titleRecords", x -> l(x, "userId") == uid);
            list.sort(Comparator.comparing((JsonObject x) -> l(x, "id")).reversed());
            return ok(page(list.stream().map(x -> o("id", l(x, "id"), "createTime", s(x, "createTime"), "integral", i(x, "integral"),
                    "rightSize", i(x, "rightSize"), "titleType", i(x, "titleType"))).collect(Collectors.toList()), q.pageNum(), q.pageSize()));
        });
        s.on("GET", "mobile/mbTitleRecord/getTitleInfo", (q, d) -> {
            long uid = uid(q, d);
            List<JsonObject> list = d.where("titleRecords", x -> l(x, "userId") == uid);
            return ok(o("count", list.size(), "score", list.stream().mapToLong(x -> l(x, "integral")).sum()));
        });
    }

    /** The quiz bank asked (answerId): 0 = the daily challenge, otherwise a bank that is not a group. */
    private static long bank(Req q, Db d) {
        long id = q.need("answerId");
        if (id != 0 && b(d.get("quizBanks", id, "题库不存在"), "group")) {
            throw fail("题库不存在");
        }
        return id;
    }

    private static List<JsonObject> attempts(Db d, long uid, long bank) {
        return d.where("titleRecords", x -> l(x, "userId") == uid && l(x, "answerId") == bank);
    }

    // ---- elegance posts (学员风采)

    private static void registerStyle(StubServer s) {
        s.on("GET", "cadet/style/getListStyle", (q, d) -> {
            long uid = uid(q, d);
            List<JsonObject> list = d.all("styles");
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).thenComparing(x -> l(x, "id")).reversed());
            return ok(page(list.stream().map(x -> {
                JsonObject u = d.find("users", l(x, "userId"));
                List<JsonObject> files = new ArrayList<>();
                a(x, "files").forEach(f -> files.add(o("folderPath", f.getAsString())));
                return o("id", l(x, "id"), "userId", l(x, "userId"), "userName", s(u, "name"), "content", s(x, "content"),
                        "createTime", s(x, "createTime"), "styleType", i(x, "styleType"), "count", a(x, "likes").size(),
                        "flag", contains(a(x, "likes"), uid) ? 1 : 0, "list", files);
            }).collect(Collectors.toList()), q.pageNum(), q.pageSize()));
        });
        s.on("GET", "cadet/style/saveStyle", (q, d) -> {
            long uid = uid(q, d);
            int type = (int) q.need("styleType");
            String content = q.s("content");
            if (content.isEmpty()) {
                throw fail("请填写风采内容");
            }
            if (type < 0 || type > 2) {
                throw fail("风采类型不正确");
            }
            JsonArray files = new JsonArray();
            for (String id : q.s("fileIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    try {
                        files.add(s(d.get("uploads", Long.parseLong(id.trim()), "文件不存在"), "folderPath"));
                    } catch (NumberFormatException e) {
                        throw fail("文件不存在");
                    }
                }
            }
            if (type != 0 && files.size() == 0) {
                throw fail("请上传图片或视频");
            }
            d.add("styles", o("userId", uid, "content", content, "createTime", now(), "styleType", type, "files", files,
                    "likes", new JsonArray()));
            return ok(null, "发表成功");
        });
        s.on("GET", "cadet/style/styleThumbsUp", (q, d) -> thumbs(q, d, true));
        s.on("GET", "cadet/style/cancelThumbsUp", (q, d) -> thumbs(q, d, false));
        s.on("POST", "uploadFile/uploadStyle", (q, d) -> {
            String path = StubServer.store(d, q.part("file"), "style");
            JsonObject f = d.add("uploads", o("folderPath", path, "createTime", now()));
            return ok(o("id", l(f, "id"), "folderPath", path), "上传成功");
        });
    }

    private static JsonObject thumbs(Req q, Db d, boolean save) {
        long uid = uid(q, d);
        JsonObject st = d.get("styles", q.need("styleId"), "风采不存在");
        JsonArray likes = a(st, "likes");
        if (save == contains(likes, uid)) {
            throw fail(save ? "您已点赞" : "您尚未点赞");
        }
        if (save) {
            likes.add(uid);
        } else {
            remove(likes, uid);
        }
        st.add("likes", likes);
        return ok(null, save ? "点赞成功" : "已取消点赞");
    }
}
