/*
 * Stand-in for the app's own server (not to be had): the account book (trips, book plates, bill
 * types, entries with the team owner's approval, statistics, team members). These routes answer
 * the app's raw beans, which carry code/msg/data like the envelope.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Backend.LOGIN;

final class Book {
    private Book() {
    }

    private static JsonObject done() {
        return J.obj("code", 200, "msg", "操作成功");
    }

    static void register(Backend b, State st) {
        // N1-N4 trips
        b.get("carinfo/cashbook/tripTimes/list", LOGIN, r -> {
            String owner = subject(st, r);
            if (owner == null) return J.fail(500, "无权查看");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.t("trips")) if (J.s(t, "clientUserId").equals(owner)) list.add(t);
            list.sort(Cars.newestFirst("startTime"));
            JsonArray out = new JsonArray();
            for (JsonObject t : list) {
                JsonObject row = J.obj("id", J.s(t, "id"), "tripTimesId", J.s(t, "id"), "clientUserId", J.s(t, "clientUserId"),
                        "isEdit", J.s(t, "clientUserId").equals(r.userId()) ? "1" : "0", "createTime", J.s(t, "createTime"),
                        "createBy", J.s(st.user(J.s(t, "clientUserId")), "userName"), "delFlag", "0");
                for (String k : new String[]{"startTime", "endTime", "startAddr", "endAddr", "tractor", "tractorNum", "trailer",
                        "trailerNum", "shippingCost", "prepay", "advance", "driverName", "driverPhone"}) {
                    row.addProperty(k, J.s(t, k));
                }
                out.add(row);
            }
            return J.ok(out);
        });
        b.post("carinfo/cashbook/tripTimes/add", LOGIN, r -> saveTrip(st, r, null));
        b.post("carinfo/cashbook/tripTimes/update", LOGIN, r -> {
            JsonObject t = st.find("trips", "id", r.p("id"));
            if (t == null || !J.s(t, "clientUserId").equals(r.userId())) return J.fail(500, "行程不存在");
            return saveTrip(st, r, t);
        });
        b.post("carinfo/cashbook/tripTimes/delete/{tripTimesId}", LOGIN, r -> {
            JsonObject t = st.find("trips", "id", r.p("tripTimesId"));
            if (t == null || !J.s(t, "clientUserId").equals(r.userId())) return J.fail(500, "行程不存在");
            st.t("trips").remove(t);
            return done();
        });

        // N5-N7 book plates
        b.get("carinfo/cashbook/userCarNumber/list", LOGIN, r -> {
            String owner = subject(st, r);
            if (owner == null) return J.fail(500, "无权查看");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("bookCars")) {
                if (!J.s(c, "clientUserId").equals(owner)) continue;
                out.add(J.obj("id", J.s(c, "id"), "carNumber", J.s(c, "carNumber"), "clientUserId", owner,
                        "isEdit", owner.equals(r.userId()) ? "1" : "0", "createTime", J.s(c, "createTime"),
                        "createBy", J.s(st.user(owner), "userName"), "delFlag", "0", "updateBy", "", "updateTime", ""));
            }
            return J.ok(out);
        });
        b.post("carinfo/cashbook/userCarNumber/add", LOGIN, r -> {
            String plate = r.p("carNumber").toUpperCase();
            if (plate.isEmpty()) return J.fail(500, "请输入车牌号");
            for (JsonObject c : st.t("bookCars")) {
                if (J.s(c, "clientUserId").equals(r.userId()) && J.s(c, "carNumber").equals(plate)) return J.fail(500, "车牌号已存在");
            }
            st.t("bookCars").add(J.obj("id", st.nextId("bookCars", "id"), "carNumber", plate, "clientUserId", r.userId(),
                    "createTime", st.now()));
            return done();
        });
        b.post("carinfo/cashbook/userCarNumber/delete/{userCarNumberId}", LOGIN, r -> {
            JsonObject c = st.find("bookCars", "id", r.p("userCarNumberId"));
            if (c == null || !J.s(c, "clientUserId").equals(r.userId())) return J.fail(500, "车牌不存在");
            st.t("bookCars").remove(c);
            return done();
        });

        // N8-N11 entries
        b.get("carinfo/cashbook/accounting/list", LOGIN, r -> {
            String owner = subject(st, r);
            if (owner == null) return J.fail(500, "无权查看");
            List<JsonObject> hits = entries(st, r, owner);
            hits.sort((x, y) -> {
                int c = J.s(y, "handleTime").compareTo(J.s(x, "handleTime"));
                return c != 0 ? c : Integer.compare(J.i(y, "id"), J.i(x, "id"));
            });
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 20));
            JsonArray rows = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                rows.add(entryView(st, hits.get(i)));
            }
            return J.obj("code", 200, "msg", "查询成功", "total", hits.size(), "rows", rows,
                    "data", J.obj("list", rows.deepCopy(), "total", hits.size()));
        });
        b.post("carinfo/cashbook/accounting/add", LOGIN, r -> {
            String error = checkEntry(st, r);
            if (error != null) return J.fail(500, error);
            boolean managed = !st.teamOwnerOf(r.userId()).isEmpty();
            JsonObject e = J.obj("id", st.nextId("entries", "id"), "clientUserId", r.userId(), "createTime", st.now(),
                    "status", managed ? "0" : "1", "reasonRejection", "");
            fill(r, e);
            st.t("entries").add(e);
            return done();
        });
        b.post("carinfo/cashbook/accounting/update", LOGIN, r -> {
            JsonObject e = st.find("entries", "id", r.p("id"));
            if (e == null) return J.fail(500, "账目不存在");
            String author = J.s(e, "clientUserId");
            String status = r.p("status");
            boolean review = (status.equals("1") || status.equals("2")) && !author.equals(r.userId());
            if (review) {
                if (!st.teamOwnerOf(author).equals(r.userId())) return J.fail(500, "无权审核该账目");
                if (status.equals("2") && r.p("reasonRejection").isEmpty()) return J.fail(500, "请填写驳回原因");
                e.addProperty("status", status);
                e.addProperty("reasonRejection", status.equals("2") ? r.p("reasonRejection") : "");
                return done();
            }
            if (!author.equals(r.userId())) return J.fail(500, "无权修改该账目");
            String error = checkEntry(st, r);
            if (error != null) return J.fail(500, error);
            fill(r, e);
            e.addProperty("status", st.teamOwnerOf(author).isEmpty() ? "1" : "0");
            e.addProperty("reasonRejection", "");
            e.addProperty("updateTime", st.now());
            return done();
        });
        b.post("carinfo/cashbook/accounting/delete/{accountingId}", LOGIN, r -> {
            JsonObject e = st.find("entries", "id", r.p("accountingId"));
            if (e == null) return J.fail(500, "账目不存在");
            String author = J.s(e, "clientUserId");
            if (!author.equals(r.userId()) && !st.teamOwnerOf(author).equals(r.userId())) return J.fail(500, "无权删除该账目");
            st.t("entries").remove(e);
            return done();
        });

        // N12-N14 bill types
        b.get("carinfo/cashbook/billType/list", LOGIN, r -> {
            String classify = r.p("classify");
            JsonArray out = new JsonArray();
            for (JsonObject t : st.t("billTypes")) {
                String owner = J.s(t, "clientUserId");
                if (!owner.isEmpty() && !owner.equals(r.userId())) continue;
                if (!classify.isEmpty() && !J.s(t, "classify").equals(classify)) continue;
                out.add(J.obj("id", J.s(t, "id"), "name", J.s(t, "name"), "classify", J.s(t, "classify"), "clientUserId", owner,
                        "createTime", J.s(t, "createTime"), "createBy", owner.isEmpty() ? "系统" : J.s(r.user, "userName"),
                        "delFlag", "0", "updateTime", "", "updateBy", ""));
            }
            return J.ok(out);
        });
        b.post("carinfo/cashbook/billType/add", LOGIN, r -> {
            String name = r.p("name");
            String classify = r.p("classify").isEmpty() ? r.p("type") : r.p("classify");
            if (name.isEmpty()) return J.fail(500, "请输入分类名称");
            if (!List.of("0", "1", "2", "3").contains(classify)) return J.fail(500, "分类类型错误");
            for (JsonObject t : st.t("billTypes")) {
                String owner = J.s(t, "clientUserId");
                if ((owner.isEmpty() || owner.equals(r.userId())) && J.s(t, "classify").equals(classify) && J.s(t, "name").equals(name)) {
                    return J.fail(500, "分类已存在");
                }
            }
            st.t("billTypes").add(J.obj("id", st.nextId("billTypes", "id"), "name", name, "classify", classify,
                    "clientUserId", r.userId(), "createTime", st.now()));
            return done();
        });
        b.post("carinfo/cashbook/billType/delete/{billTypeId}", LOGIN, r -> {
            JsonObject t = st.find("billTypes", "id", r.p("billTypeId"));
            if (t == null || !J.s(t, "clientUserId").equals(r.userId())) return J.fail(500, "只能删除自定义分类");
            st.t("billTypes").remove(t);
            return done();
        });

        // N15 statistics, N16 team members
        b.get("carinfo/cashbook/accounting/statistics", LOGIN, r -> {
            String owner = subject(st, r);
            if (owner == null) return J.fail(500, "无权查看");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject e : entries(st, r, owner)) if (!J.s(e, "status").equals("2")) hits.add(e);
            String dateType = r.p("dateType");
            int keyLength = dateType.equals("2") ? 4 : dateType.equals("1") ? 7 : 10;
            Map<String, List<JsonObject>> byDate = new TreeMap<>((x, y) -> y.compareTo(x));
            for (JsonObject e : hits) {
                String d = J.s(e, "handleTime");
                byDate.computeIfAbsent(d.substring(0, Math.min(keyLength, d.length())), k -> new ArrayList<>()).add(e);
            }
            JsonArray series = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byDate.entrySet()) {
                JsonObject s = totals(st, e.getValue());
                s.addProperty("date", e.getKey());
                JsonArray items = new JsonArray();
                for (JsonObject x : e.getValue()) items.add(entryView(st, x));
                s.add("accountingList", items);
                series.add(s);
            }
            JsonObject data = totals(st, hits);
            data.addProperty("date", r.p("handleTime").isEmpty() ? st.day(0) : r.p("handleTime"));
            data.add("accountingList", series);
            return J.ok(data);
        });
        b.get("carinfo/cashbook/accounting/teamMembers", LOGIN, r -> {
            JsonArray out = new JsonArray();
            for (String id : st.teamOf(r.userId())) {
                JsonObject u = st.user(id);
                if (u == null) continue;
                JsonObject info = Users.userInfo(st, u);
                info.addProperty("id", id);
                info.addProperty("teamMember", J.s(r.user, "userName"));
                info.addProperty("isOperation", 0);
                info.addProperty("isShield", 0);
                info.addProperty("guided", J.i(u, "guided"));
                info.add("token", null);
                info.addProperty("expireTime", 0);
                out.add(info);
            }
            return J.ok(out);
        });
    }

    /** Whose book a request reads: the caller, or a member of the caller's team; null when not allowed. */
    private static String subject(State st, Req r) {
        String id = r.p("clientUserId");
        if (id.isEmpty() || id.equals(r.userId())) return r.userId();
        return st.teamOwnerOf(id).equals(r.userId()) ? id : null;
    }

    private static JsonObject saveTrip(State st, Req r, JsonObject existing) {
        if (r.p("startTime").isEmpty() || r.p("endTime").isEmpty()) return J.fail(500, "请选择行程时间");
        if (r.p("startAddr").isEmpty() || r.p("endAddr").isEmpty()) return J.fail(500, "请填写起止地点");
        JsonObject t = existing;
        if (t == null) {
            t = J.obj("id", st.nextId("trips", "id"), "clientUserId", r.userId(), "createTime", st.now());
            st.t("trips").add(t);
        }
        for (String k : new String[]{"startTime", "endTime", "startAddr", "endAddr", "tractor", "tractorNum", "trailer",
                "trailerNum", "shippingCost", "prepay", "advance", "driverName", "driverPhone"}) {
            t.addProperty(k, r.p(k));
        }
        return done();
    }

    private static String checkEntry(State st, Req r) {
        if (J.toDouble(r.p("amount"), -1) <= 0) return "请输入正确的金额";
        JsonObject type = st.find("billTypes", "id", r.p("billTypeId"));
        if (type == null) return "请选择分类";
        if (State.normDay(r.p("handleTime")).isEmpty()) return "请选择日期";
        return null;
    }

    private static void fill(Req r, JsonObject e) {
        e.addProperty("billTypeId", J.toInt(r.p("billTypeId"), 0));
        e.addProperty("amount", r.p("amount"));
        e.addProperty("handleTime", State.normDay(r.p("handleTime")));
        e.addProperty("pics", r.p("pics"));
        e.addProperty("remark", r.p("remark"));
        e.addProperty("userCarNumberId", r.p("userCarNumberId"));
        e.addProperty("isTrip", r.p("isTrip").isEmpty() ? "0" : r.p("isTrip"));
    }

    private static List<JsonObject> entries(State st, Req r, String owner) {
        String from = day(r.p("startTime"));
        String to = day(r.p("endTime"));
        JsonObject trip = st.find("trips", "id", r.p("tripTimesId"));
        if (trip != null) {
            from = day(J.s(trip, "startTime"));
            to = day(J.s(trip, "endTime"));
        }
        String car = r.p("userCarNumberId");
        String handle = day(r.p("handleTime"));
        String dateType = r.p("dateType");
        int len = dateType.equals("2") ? 4 : dateType.equals("1") ? 7 : 10;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.t("entries")) {
            if (!J.s(e, "clientUserId").equals(owner)) continue;
            String d = J.s(e, "handleTime");
            if (!from.isEmpty() && d.compareTo(from) < 0) continue;
            if (!to.isEmpty() && d.compareTo(to) > 0) continue;
            if (!car.isEmpty() && !J.s(e, "userCarNumberId").equals(car)) continue;
            if (!handle.isEmpty() && !d.startsWith(handle.substring(0, len))) continue;
            out.add(e);
        }
        return out;
    }

    private static String day(String v) {
        return State.normDay(v);
    }

    private static JsonObject entryView(State st, JsonObject e) {
        JsonObject type = st.find("billTypes", "id", J.s(e, "billTypeId"));
        JsonObject car = st.find("bookCars", "id", J.s(e, "userCarNumberId"));
        JsonObject author = st.user(J.s(e, "clientUserId"));
        return J.obj("id", J.s(e, "id"), "amount", J.s(e, "amount"), "billTypeId", J.s(e, "billTypeId"),
                "billTypeName", J.s(type, "name"), "classify", J.s(type, "classify"), "handleTime", J.s(e, "handleTime"),
                "pics", J.s(e, "pics"), "remark", J.s(e, "remark"), "status", J.s(e, "status"),
                "reasonRejection", J.s(e, "reasonRejection"), "userCarNumber", J.s(car, "carNumber"),
                "userCarNumberId", J.s(e, "userCarNumberId"), "isTrip", J.s(e, "isTrip"),
                "clientUserId", J.s(e, "clientUserId"), "clientUserName", J.s(author, "userName"),
                "createBy", J.s(author, "userName"), "createTime", J.s(e, "createTime"), "updateBy", "",
                "updateTime", J.s(e, "updateTime"), "delFlag", "0", "dateType", "0", "startTime", "", "endTime", "");
    }

    /** Income, expenditure, balance and the top three bill types of each side. */
    private static JsonObject totals(State st, List<JsonObject> entries) {
        double income = 0;
        double spend = 0;
        Map<String, double[]> byType = new LinkedHashMap<>();
        for (JsonObject e : entries) {
            JsonObject type = st.find("billTypes", "id", J.s(e, "billTypeId"));
            double amount = J.d(e, "amount");
            boolean in = List.of("0", "2").contains(J.s(type, "classify"));
            if (in) income += amount;
            else spend += amount;
            byType.computeIfAbsent(J.s(e, "billTypeId"), k -> new double[1])[0] += amount;
        }
        return J.obj("income", J.fmt2(income), "expenditure", J.fmt2(spend), "balance", J.fmt2(income - spend),
                "topThreeIncomeTypes", top(st, byType, true, income), "topThreeExpenditureTypes", top(st, byType, false, spend));
    }

    private static JsonArray top(State st, Map<String, double[]> byType, boolean income, double total) {
        List<Map.Entry<String, double[]>> list = new ArrayList<>();
        for (Map.Entry<String, double[]> e : byType.entrySet()) {
            JsonObject type = st.find("billTypes", "id", e.getKey());
            if (List.of("0", "2").contains(J.s(type, "classify")) == income) list.add(e);
        }
        list.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(3, list.size()); i++) {
            JsonObject type = st.find("billTypes", "id", list.get(i).getKey());
            double amount = list.get(i).getValue()[0];
            out.add(J.obj("id", J.s(type, "id"), "name", J.s(type, "name"), "classify", J.s(type, "classify"),
                    "clientUserId", J.s(type, "clientUserId"), "totalAmount", J.fmt2(amount),
                    "proportion", J.fmt2(total == 0 ? 0 : amount * 100 / total), "createBy", "", "createTime", "",
                    "delFlag", "0", "updateBy", "", "updateTime", null));
        }
        return out;
    }
}
