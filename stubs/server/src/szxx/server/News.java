// Part of the stand-in for the app's REST backend (not available); StubServer starts it.
package szxx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static szxx.server.J.*;

/** Articles, categories, banners, comments (also within activities), likes and favourites. */
final class News {
    private News() {
    }

    static void register(StubServer s) {
        s.on("GET", "mobile/mbArticle/queryHomeBroadcast", (q, d) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : d.where("articles", x -> has(x, "banner") && i(x, "publishFlag") == 2)) {
                String banner = s(a, "banner");
                int cut = banner.lastIndexOf('/') + 1;
                list.add(o("articleId", l(a, "id"), "articleTitle", s(a, "articleTitle"), "folderPath", banner.substring(0, cut),
                        "fileName", banner.substring(cut), "contentPath", s(a, "contentPath"), "article", d.article(a, 0)));
            }
            return ok(o("list", list));
        });
        s.on("GET", "mobile/mbArticle/queryCategory", (q, d) -> {
            long parent = q.need("parentId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.where("articleCategories", x -> l(x, "parentId") == parent)) {
                list.add(o("id", l(c, "id"), "categoryName", s(c, "categoryName"), "childList",
                        d.where("articleCategories", x -> l(x, "parentId") == l(c, "id")).stream()
                                .map(x -> o("id", l(x, "id"), "categoryName", s(x, "categoryName"))).collect(Collectors.toList())));
            }
            return ok(list);
        });
        s.on("GET", "mobile/mbArticle/queryList", News::articles);
        s.on("GET", "mobile/mbArticle/queryListByCategoryId", News::articles);
        s.on("GET", "mobile/mbArticle/queryArticleById", (q, d) -> {
            JsonObject a = d.get("articles", q.need("articleId"), "文章不存在");
            Long uid = q.l("userId");
            if (uid != null) {
                d.user(uid);
                if (d.count("reads", x -> l(x, "userId") == uid && l(x, "articleId") == l(a, "id")) == 0) {
                    d.add("reads", o("userId", uid, "articleId", l(a, "id"), "time", now()));
                }
            }
            a.addProperty("readCount", i(a, "readCount") + 1);
            return ok(d.article(a, uid == null ? 0 : uid));
        });
        s.on("GET", "mobile/mbCollection/getUserCollectionList", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            return ok(favourites(d, uid, 0).stream().filter(x -> i(x, "cType") == 1)
                    .map(x -> d.find("articles", l(x, "articleId"))).filter(a -> a != null)
                    .map(a -> d.article(a, uid)).collect(Collectors.toList()));
        });
        s.on("GET", "mobile/mbCollection/getUserCourseCollectionList", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : favourites(d, uid, 0)) {
                JsonObject t = i(x, "cType") == 2 ? d.find("courses", l(x, "articleId"))
                        : i(x, "cType") == 9 ? d.find("specials", l(x, "articleId")) : null;
                if (t != null) {
                    list.add(i(x, "cType") == 2 ? d.courseBean(t, uid, 0) : d.specialBean(t, uid));
                }
            }
            return ok(list);
        });
        s.on("GET", "activity/activity/collection/getUserCourseCollectionList", (q, d) -> {
            long uid = l(d.user(q.need("userId")), "id");
            long aid = l(d.activity(q.need("activityId")), "id");
            return ok(favourites(d, uid, aid).stream().filter(x -> i(x, "cType") == 2)
                    .map(x -> d.courseBean(d.course(l(x, "articleId")), uid, aid)).collect(Collectors.toList()));
        });
        s.on("POST", "mobile/mbCollection/saveCollection", (q, d) -> collect(q, d, false, true));
        s.on("DELETE", "mobile/mbCollection/deleteCollection", (q, d) -> collect(q, d, false, false));
        s.on("POST", "activity/activity/collection/saveCollection", (q, d) -> collect(q, d, true, true));
        s.on("DELETE", "activity/activity/collection/deleteCollection", (q, d) -> collect(q, d, true, false));
        for (String base : new String[]{"mobile/mbComment/", "activity/activity/comment/"}) {
            boolean act = base.startsWith("activity");
            s.on("GET", base + "getList", (q, d) -> comments(q, d, act));
            s.on("POST", base + "save", (q, d) -> saveComment(q, d, act));
            s.on("DELETE", base + "delete", (q, d) -> deleteComment(q, d, act));
            s.on("POST", base + "praiseComment", (q, d) -> praise(q, d, act, true));
            s.on("DELETE", base + "cancelPraiseComment", (q, d) -> praise(q, d, act, false));
        }
    }

    private static JsonObject articles(Req q, Db d) {
        long uid = q.l("userId") == null ? 0 : l(d.user(q.need("userId")), "id");
        String title = q.s("articleTitle");
        Long cat = q.l("categoryId");
        boolean exact = q.i("categoryStatus", 0) == 1;
        boolean inActivity = q.i("belongModule", 1) == 2;
        Long aid = q.l("belongActivityId");
        if (cat != null) {
            d.get("articleCategories", cat, "分类不存在");
        }
        if (aid != null) {
            d.activity(aid);
        }
        List<JsonObject> list = d.where("articles", a -> {
            if (i(a, "publishFlag") != 2 || !s(a, "articleTitle").contains(title) || (i(a, "belongModule") == 2) != inActivity) {
                return false;
            }
            if (inActivity) {
                return aid == null || l(a, "belongActivityId") == aid;
            }
            JsonObject c = d.find("articleCategories", l(a, "categoryId"));
            return cat == null || l(a, "categoryId") == cat || (!exact && c != null && l(c, "parentId") == cat);
        });
        list.sort(Comparator.comparing((JsonObject a) -> i(a, "topOne")).thenComparing(a -> s(a, "updateDate"))
                .thenComparing(a -> l(a, "id")).reversed());
        return ok(page(list.stream().map(a -> d.article(a, uid)).collect(Collectors.toList()), q.pageNum(), q.pageSize()));
    }

    private static List<JsonObject> favourites(Db d, long uid, long aid) {
        List<JsonObject> list = d.where("collects", x -> l(x, "userId") == uid && i(x, "type") == 2 && l(x, "activityId") == aid);
        list.sort(Comparator.comparing((JsonObject x) -> l(x, "id")).reversed());
        return list;
    }

    /** The liked / favourited / commented object: 1 article, 2 course, 9 special; checked within the activity. */
    private static void target(Db d, int cType, long id, long aid) {
        if (cType == 1) {
            d.get("articles", id, "文章不存在");
        } else if (cType == 2 || cType == 6) {
            d.course(id);
        } else if (cType == 9) {
            d.get("specials", id, "专题不存在");
        } else {
            throw fail("类型不正确");
        }
        if (aid != 0) {
            if (cType != 2 && cType != 6) {
                throw fail("类型不正确");
            }
            d.courseInActivity(d.activity(aid), id);
        }
    }

    private static JsonObject collect(Req q, Db d, boolean act, boolean save) {
        JsonObject b = q.obj();
        long uid = l(d.user(need(b, "userId")), "id");
        int type = (int) need(b, "type");
        int cType = (int) need(b, "cType");
        long id = need(b, "articleId");
        long aid = act ? need(b, "activityId") : 0;
        if ((type != 1 && type != 2) || (cType != 1 && cType != 2 && cType != 9)) {
            throw fail("类型不正确");
        }
        target(d, cType, id, aid);
        String what = type == 1 ? "点赞" : "收藏";
        boolean marked = d.marked(uid, type, cType, id, aid);
        if (save == marked) {
            throw fail(save ? "您已" + what : "您尚未" + what);
        }
        if (save) {
            d.add("collects", o("userId", uid, "type", type, "cType", cType, "articleId", id, "activityId", aid, "createTime", now()));
        } else {
            d.drop("collects", x -> l(x, "userId") == uid && i(x, "type") == type && i(x, "cType") == cType
                    && l(x, "articleId") == id && l(x, "activityId") == aid);
        }
        return ok(null, save ? what + "成功" : "已取消" + what);
    }

    private static int cType(int commentType) {
        if (commentType != 1 && commentType != 6 && commentType != 9) {
            throw fail("评论类型不正确");
        }
        return commentType;
    }

    private static JsonObject comment(Db d, JsonObject c, long uid) {
        JsonObject u = d.find("users", l(c, "userId"));
        List<JsonObject> replies = d.where("comments", x -> l(x, "rootId") == l(c, "id") && l(x, "replyId") != 0);
        replies.sort(Comparator.comparing((JsonObject x) -> s(x, "commentTime")).thenComparing(x -> l(x, "id")));
        JsonArray praise = a(c, "praise");
        return o("id", l(c, "id"), "userId", l(c, "userId"), "username", s(u, "name"), "avatar", s(u, "avatar"),
                "commentText", s(c, "commentText"), "commentTime", s(c, "commentTime"), "praiseNumber", praise.size(),
                "mePraise", contains(praise, uid), "topOne", i(c, "topOne"), "userStatus", u == null ? -1 : i(u, "userStatus"),
                "replyId", l(c, "replyId"), "articleId", l(c, "articleId"), "activityId", l(c, "activityId"),
                "type", String.valueOf(i(c, "type")), "commentVos", replies.stream().map(r -> {
                    JsonObject ru = d.find("users", l(r, "userId"));
                    return o("id", l(r, "id"), "userId", l(r, "userId"), "username", s(ru, "name"), "commentText", s(r, "commentText"),
                            "commentTime", s(r, "commentTime"), "replyId", l(r, "replyId"), "articleId", l(r, "articleId"),
                            "userStatus", ru == null ? -1 : i(ru, "userStatus"));
                }).collect(Collectors.toList()));
    }

    private static JsonObject comments(Req q, Db d, boolean act) {
        int type = cType((int) q.need("type"));
        long id = q.need("articleId");
        long aid = act ? q.need("activityId") : 0;
        long uid = q.l("userId") == null ? 0 : l(d.user(q.need("userId")), "id");
        target(d, type, id, aid);
        List<JsonObject> tops = d.where("comments", x -> i(x, "type") == type && l(x, "articleId") == id
                && l(x, "activityId") == aid && l(x, "replyId") == 0);
        tops.sort(Comparator.comparing((JsonObject x) -> i(x, "topOne")).thenComparing(x -> s(x, "commentTime"))
                .thenComparing(x -> l(x, "id")).reversed());
        JsonObject p = page(tops.stream().map(c -> comment(d, c, uid)).collect(Collectors.toList()), q.pageNum(), q.pageSize());
        p.add("resultVos", p.remove("list"));
        return ok(p);
    }

    private static JsonObject saveComment(Req q, Db d, boolean act) {
        JsonObject b = q.obj();
        long uid = l(d.user(need(b, "userId")), "id");
        int type = cType((int) need(b, "type"));
        long id = need(b, "articleId");
        long aid = act ? need(b, "activityId") : 0;
        String text = s(b, "commentText").trim();
        long replyId = l(b, "replyId");
        target(d, type, id, aid);
        if (text.isEmpty()) {
            throw fail("评论内容不能为空");
        }
        long root = 0;
        if (replyId != 0) {
            JsonObject parent = d.find("comments", replyId);
            if (parent == null || l(parent, "articleId") != id || i(parent, "type") != type || l(parent, "activityId") != aid) {
                throw fail("回复的评论不存在");
            }
            root = l(parent, "replyId") == 0 ? replyId : l(parent, "rootId");
        }
        JsonObject c = d.add("comments", o("type", type, "articleId", id, "activityId", aid, "userId", uid,
                "commentText", text, "commentTime", now(), "replyId", replyId, "rootId", root, "topOne", 0, "praise", new JsonArray()));
        return ok(comment(d, c, uid), "评论成功");
    }

    private static JsonObject deleteComment(Req q, Db d, boolean act) {
        long uid = l(d.user(q.need("userId")), "id");
        long aid = act ? q.need("activityId") : 0;
        JsonObject c = d.find("comments", q.need("commentId"));
        if (c == null || l(c, "articleId") != q.need("articleId") || l(c, "activityId") != aid) {
            throw fail("评论不存在");
        }
        if (l(c, "userId") != uid) {
            throw fail("只能删除自己的评论");
        }
        long id = l(c, "id");
        d.drop("comments", x -> l(x, "id") == id || l(x, "rootId") == id);
        return ok(null, "删除成功");
    }

    private static JsonObject praise(Req q, Db d, boolean act, boolean save) {
        JsonObject b = save ? q.obj() : o("userId", q.s("userId"), "commentId", q.s("commentId"), "activityId", q.s("activityId"));
        long uid = l(d.user(need(b, "userId")), "id");
        JsonObject c = d.find("comments", need(b, "commentId"));
        if (c == null || (act && l(c, "activityId") != need(b, "activityId"))) {
            throw fail("评论不存在");
        }
        JsonArray praise = a(c, "praise");
        if (save == contains(praise, uid)) {
            throw fail(save ? "您已点赞该评论" : "您尚未点赞该评论");
        }
        if (save) {
            praise.add(uid);
        } else {
            remove(praise, uid);
        }
        c.add("praise", praise);
        return ok(null, save ? "点赞成功" : "已取消点赞");
    }
}
