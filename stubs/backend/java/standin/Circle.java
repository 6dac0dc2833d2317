/*
 * Stand-in for the app's own server (not to be had): the business circle (posts, comments, hiding
 * and deleting), with the feed variants all / mine / commented and the per-viewer button flags.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Backend.LOGIN;

final class Circle {
    private Circle() {
    }

    static void register(Backend b, State st) {
        b.get("carinfo/trade/article/list", LOGIN, r -> {
            String viewer = r.userId();
            String type = r.p("searchType");
            String search = r.p("searchValue");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : st.t("articles")) {
                if (J.i(a, "delFlag") != 0 || hidden(st, "hiddenArticles", viewer, J.s(a, "id"))) continue;
                boolean mine = J.s(a, "authorId").equals(viewer);
                if (type.equals("0")) {
                    if (!mine) continue;
                } else if (type.equals("1")) {
                    if (!commented(st, viewer, J.s(a, "id"))) continue;
                    if (!mine && !J.s(a, "examineStatus").equals("1")) continue;
                } else if (!J.s(a, "examineStatus").equals("1")) {
                    continue;
                }
                if (!search.isEmpty()) {
                    String hay = J.s(a, "content") + " " + J.s(st.user(J.s(a, "authorId")), "userName") + " "
                            + J.s(a, "informationSources");
                    if (!hay.contains(search)) continue;
                }
                hits.add(a);
            }
            hits.sort(Cars.newestFirst("createTime"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                JsonObject a = hits.get(i);
                JsonObject author = st.user(J.s(a, "authorId"));
                JsonArray comments = comments(st, viewer, a);
                list.add(J.obj("tradeArticleId", J.i(a, "id"), "clientUserId", J.i(a, "authorId"),
                        "createBy", J.s(author, "userName"), "createTime", J.s(a, "createTime"), "userAvatar", J.s(author, "avatar"),
                        "content", J.s(a, "content"), "imgs", J.s(a, "imgs"), "informationSources", J.s(a, "informationSources"),
                        "showInformationSources", !J.s(a, "informationSources").isEmpty(),
                        "showDeleteButton", J.s(a, "authorId").equals(viewer), "showShieldButton", !J.s(a, "authorId").equals(viewer),
                        "commentCount", String.valueOf(comments.size()), "commentList", comments,
                        "examineStatus", J.s(a, "examineStatus"), "failureReason", J.s(a, "failureReason"),
                        "delFlag", 0, "updateBy", "", "updateTime", "", "pageNum", pageNum, "pageSize", pageSize,
                        "searchType", type, "searchValue", search));
            }
            return J.ok(J.obj("total", hits.size(), "list", list));
        });
        b.post("carinfo/trade/publishArticle", LOGIN, r -> {
            String content = r.p("content");
            if (content.isEmpty() && r.p("imgs").isEmpty()) return J.fail(500, "请输入发布内容");
            String source = r.p("informationSources");
            boolean auto = !st.config.has("articleAutoApprove") || J.b(st.config, "articleAutoApprove");
            st.t("articles").add(J.obj("id", st.nextId("articles", "id"), "authorId", J.i(r.user, "id"), "content", content,
                    "imgs", r.p("imgs"), "informationSources", source, "examineStatus", auto ? "1" : "0",
                    "failureReason", "", "createTime", st.now(), "delFlag", 0));
            st.awardRule(r.userId(), "post");
            return J.ok(new JsonObject());
        });
        b.get("carinfo/trade/checkCanInputSource", LOGIN, r ->
                J.ok(J.s(r.user, "canInputSource").equals("1") ? "1" : "0"));
        b.get("carinfo/trade/comment/list/{tradeArticleId}", LOGIN, r -> {
            JsonObject a = st.find("articles", "id", r.p("tradeArticleId"));
            if (a == null || J.i(a, "delFlag") != 0) return J.fail(500, "内容已删除");
            return J.ok(comments(st, r.userId(), a));
        });
        b.post("carinfo/trade/comment/publish", LOGIN, r -> {
            JsonObject a = st.find("articles", "id", r.p("tradeArticleId"));
            if (a == null || J.i(a, "delFlag") != 0) return J.fail(500, "内容已删除");
            if (r.p("content").isEmpty()) return J.fail(500, "请输入评论内容");
            st.t("comments").add(J.obj("id", st.nextId("comments", "id"), "articleId", J.i(a, "id"), "authorId", J.i(r.user, "id"),
                    "content", r.p("content"), "createTime", st.now(), "delFlag", 0));
            st.awardRule(r.userId(), "comment");
            return J.ok("发布成功");
        });
        b.post("carinfo/trade/comment/disable/{tradeCommentId}", LOGIN, r -> {
            JsonObject c = st.find("comments", "id", r.p("tradeCommentId"));
            if (c == null) return J.fail(500, "评论不存在");
            if (!hidden(st, "hiddenComments", r.userId(), J.s(c, "id"))) {
                st.t("hiddenComments").add(J.obj("userId", r.userId(), "targetId", J.s(c, "id")));
            }
            return J.ok("屏蔽成功");
        });
        b.post("carinfo/trade/comment/delete/{tradeCommentId}", LOGIN, r -> {
            JsonObject c = st.find("comments", "id", r.p("tradeCommentId"));
            if (c == null || J.i(c, "delFlag") != 0) return J.fail(500, "评论不存在");
            JsonObject a = st.find("articles", "id", J.s(c, "articleId"));
            if (!J.s(c, "authorId").equals(r.userId()) && !J.s(a, "authorId").equals(r.userId())) return J.fail(500, "无权删除该评论");
            c.addProperty("delFlag", 1);
            return J.ok("删除成功");
        });
        b.post("carinfo/trade/article/disable/{tradeArticleId}", LOGIN, r -> {
            JsonObject a = st.find("articles", "id", r.p("tradeArticleId"));
            if (a == null) return J.fail(500, "内容不存在");
            if (!hidden(st, "hiddenArticles", r.userId(), J.s(a, "id"))) {
                st.t("hiddenArticles").add(J.obj("userId", r.userId(), "targetId", J.s(a, "id")));
            }
            return J.ok("操作成功");
        });
        b.post("carinfo/trade/article/delete/{tradeArticleId}", LOGIN, r -> {
            JsonObject a = st.find("articles", "id", r.p("tradeArticleId"));
            if (a == null || J.i(a, "delFlag") != 0) return J.fail(500, "内容不存在");
            if (!J.s(a, "authorId").equals(r.userId())) return J.fail(500, "只能删除自己发布的内容");
            a.addProperty("delFlag", 1);
            return J.ok("删除成功");
        });
    }

    private static boolean hidden(State st, String table, String userId, String id) {
        for (JsonObject h : st.t(table)) {
            if (J.s(h, "userId").equals(userId) && J.s(h, "targetId").equals(id)) return true;
        }
        return false;
    }

    private static boolean commented(State st, String userId, String articleId) {
        for (JsonObject c : st.t("comments")) {
            if (J.s(c, "articleId").equals(articleId) && J.s(c, "authorId").equals(userId) && J.i(c, "delFlag") == 0) return true;
        }
        return false;
    }

    /** The article's comments the viewer sees, oldest first. */
    private static JsonArray comments(State st, String viewer, JsonObject article) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.t("comments")) {
            if (!J.s(c, "articleId").equals(J.s(article, "id")) || J.i(c, "delFlag") != 0) continue;
            if (hidden(st, "hiddenComments", viewer, J.s(c, "id"))) continue;
            list.add(c);
        }
        list.sort((x, y) -> {
            int c = J.s(x, "createTime").compareTo(J.s(y, "createTime"));
            return c != 0 ? c : Integer.compare(J.i(x, "id"), J.i(y, "id"));
        });
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject author = st.user(J.s(c, "authorId"));
            boolean mine = J.s(c, "authorId").equals(viewer);
            out.add(J.obj("tradeCommentId", J.i(c, "id"), "tradeArticleId", J.i(article, "id"), "clientUserId", J.s(c, "authorId"),
                    "content", J.s(c, "content"), "createBy", J.s(author, "userName"), "createTime", J.s(c, "createTime"),
                    "userAvatar", J.s(author, "avatar"), "showDeleteButton", mine || J.s(article, "authorId").equals(viewer),
                    "showShieldButton", !mine, "delFlag", 0, "updateBy", "", "updateTime", ""));
        }
        return out;
    }
}
