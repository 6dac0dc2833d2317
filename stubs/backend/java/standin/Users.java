/*
 * Stand-in for the app's own server (not to be had): users, SMS login, profile, identities, team
 * drivers, devices, the home configuration (banners, icon grid, business catalogue, contacts,
 * version) and the fire-and-forget telemetry calls.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Backend.LOGIN;
import static standin.Backend.OPEN;

final class Users {
    private Users() {
    }

    static void register(Backend b, State st) {
        // A. users, login, profile
        b.post("carinfo/user/sendSms/{phone}", OPEN, r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) return J.fail(500, "手机号格式不正确");
            String code = st.newSmsCode(phone);
            System.out.println("SMS code for " + phone + ": " + code);
            return J.ok("验证码已发送");
        });
        b.post("carinfo/user/login", OPEN, r -> {
            String phone = r.p("phone");
            String code = r.p("code");
            if (phone.isEmpty()) return J.fail(500, "请输入手机号");
            if (!st.useSmsCode(phone, code)) return J.fail(500, "验证码错误");
            JsonObject u = st.userForLogin(phone);
            String token = st.newSession(u);
            JsonObject info = userInfo(st, u);
            info.addProperty("token", token);
            return J.ok(J.obj("access_token", token, "expires_in", 7 * 24 * 3600, "user_info", info));
        });
        b.post("carinfo/user/logout", LOGIN, r -> {
            st.sessions.values().removeIf(id -> id.equals(r.userId()));
            return J.ok("退出成功");
        });
        b.post("carinfo/user/destroy", LOGIN, r -> {
            String id = r.userId();
            st.sessions.values().removeIf(x -> x.equals(id));
            r.user.addProperty("delFlag", 1);
            r.user.addProperty("status", 0);
            r.user.addProperty("destroyedPhone", J.s(r.user, "phone"));
            r.user.addProperty("phone", "");
            return J.ok("注销成功");
        });
        b.post("carinfo/user/userInfo", LOGIN, r -> {
            JsonObject full = userInfo(st, r.user);
            JsonObject out = J.obj("avatar", J.s(r.user, "avatar"), "birthday", J.s(r.user, "birthday"),
                    "createDate", J.s(r.user, "createDate"), "customerId", J.i(r.user, "customerId"),
                    "dedication", J.i(r.user, "dedication"), "id", J.i(r.user, "id"), "isMember", J.i(r.user, "isMember"),
                    "loginDate", J.s(r.user, "loginDate"), "phone", J.s(r.user, "phone"), "score", st.points(r.userId()),
                    "status", J.i(r.user, "status"), "userName", J.s(r.user, "userName"),
                    "collectNumber", J.s(full, "collectNumber"), "browseNumber", J.s(full, "browseNumber"));
            return J.ok(out);
        });
        b.post("carinfo/user/update", LOGIN, r -> {
            for (String key : new String[]{"userName", "avatar", "birthday"}) {
                String v = r.p(key);
                if (!v.isEmpty()) r.user.addProperty(key, v);
            }
            return J.ok("修改成功");
        });
        b.get("carinfo/user/userIdentity", LOGIN, r -> J.ok(J.a(r.user, "identities").deepCopy()));
        b.post("carinfo/user/memberStatus", LOGIN, r -> {
            JsonObject out = userInfo(st, r.user);
            out.remove("token");
            out.remove("expireTime");
            out.addProperty("guided", J.i(r.user, "guided"));
            return J.ok(out);
        });
        b.get("carinfo/kolCustomerAutoService/getCustomerHangingData", LOGIN, r -> {
            JsonObject h = J.o(r.user, "hanging");
            if (h == null || !st.isOwner(r.user)) {
                return J.ok(J.obj("fleetRating", "-", "monthlyRating", "-", "numberOfYearsOfAffiliation", "-"));
            }
            return J.ok(h.deepCopy());
        });
        b.post("carinfo/user/hardware", OPEN, r -> {
            String uid = r.userId();
            String brand = r.p("phoneBrand");
            String token = r.p("phoneToken");
            JsonObject found = null;
            for (JsonObject d : st.t("devices")) {
                if (J.s(d, "userId").equals(uid) && J.s(d, "brand").equals(brand)) found = d;
            }
            if (found == null) {
                found = J.obj("id", st.nextId("devices", "id"), "userId", uid, "brand", brand);
                st.t("devices").add(found);
            }
            found.addProperty("pushToken", token);
            found.addProperty("updatedAt", st.now());
            return J.ok(null);
        });

        // A'. team drivers
        b.get("carinfo/user/driverList", LOGIN, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : st.t("teamMembers")) {
                if (!J.s(m, "ownerId").equals(r.userId())) continue;
                JsonObject u = st.user(J.s(m, "userId"));
                if (u == null) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"avatar", "birthday", "createDate", "customerId", "dedication", "guided",
                        "id", "isMember", "loginDate", "phone", "status", "userName"}) {
                    row.addProperty(k, J.s(u, k));
                }
                JsonObject info = userInfo(st, u);
                for (String k : new String[]{"browseNumber", "collectNumber", "driveNumber", "driveRiskNumber",
                        "lastDedication", "score", "truckNumber", "violationNumber", "expireTime"}) {
                    row.addProperty(k, J.s(info, k));
                }
                row.addProperty("isPosition", J.s(m, "isPosition"));
                row.addProperty("isOperation", "0");
                row.addProperty("isShield", "0");
                row.addProperty("teamMember", J.s(r.user, "userName"));
                row.addProperty("token", "");
                list.add(row);
            }
            return J.ok(list);
        });
        b.post("carinfo/user/setPosition", LOGIN, r -> {
            String uid = r.p("userId");
            String flag = r.p("isPosition").equals("1") ? "1" : "0";
            for (JsonObject m : st.t("teamMembers")) {
                if (J.s(m, "ownerId").equals(r.userId()) && J.s(m, "userId").equals(uid)) {
                    m.addProperty("isPosition", flag);
                    return J.ok(J.obj("isPosition", flag));
                }
            }
            return J.fail(500, "该司机不在您的车队中");
        });
        b.get("carinfo/user/getDriverPosition", LOGIN, r -> {
            String flag = "0";
            for (JsonObject m : st.t("teamMembers")) {
                if (J.s(m, "userId").equals(r.userId())) flag = J.s(m, "isPosition");
            }
            return J.ok(J.obj("isPosition", flag));
        });

        // B. home configuration and catalogue
        b.post("carinfo/banner/bannerList", OPEN, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : st.t("banners")) if (J.i(x, "status") == 1) list.add(x.deepCopy());
            list.sort(Comparator.comparingInt(x -> J.i(x, "sort")));
            return J.ok(J.arr(list));
        });
        b.post("carinfo/cm/carBus", OPEN, r -> {
            String identity = st.identity(r);
            String set = identity.equals("1") ? "owner" : identity.equals("0") ? "driver" : "anonymous";
            JsonArray list = J.a(J.o(st.seed, "homeIcons"), set).deepCopy();
            return J.ok(J.obj("list", list,
                    "isMember", r.user == null ? 0 : J.i(r.user, "isMember"),
                    "guided", r.user == null ? 0 : J.i(r.user, "guided"),
                    "identType", identity,
                    "customerId", r.user == null ? null : J.s(r.user, "customerId"),
                    "clientUserId", r.user == null ? null : r.userId()));
        });
        b.post("carinfo/cm/businessList", LOGIN, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : st.t("businesses")) {
                if (!J.s(x, "icon").isEmpty()) list.add(x.deepCopy());
            }
            return J.ok(list);
        });
        b.post("carinfo/msg/phoneList", LOGIN, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : st.t("contacts")) {
                JsonObject row = x.deepCopy();
                row.addProperty("carTeamId", st.teamOwnerOf(r.userId()).isEmpty() ? r.userId() : st.teamOwnerOf(r.userId()));
                row.addProperty("delFlag", 0);
                row.add("operatorDate", null);
                row.add("operatorName", null);
                row.add("overdueDate", null);
                list.add(row);
            }
            return J.ok(list);
        });
        b.post("carinfo/msg/save", LOGIN, r -> {
            st.t("callLogs").add(J.obj("id", st.nextId("callLogs", "id"), "userId", r.userId(),
                    "businessName", r.p("businessName"), "phone", r.p("phone"), "handleName", r.p("handleName"),
                    "handleId", r.p("handleId"), "time", st.now()));
            return J.ok("保存成功");
        });
        b.get("carinfo/version/getLatestVersionInfo", OPEN, r -> J.ok(J.o(st.config, "version").deepCopy()));
        // the contribution points gained since the home page last asked (then shown once)
        b.get("carinfo/user/queryDedication", LOGIN, r -> {
            int gained = J.i(r.user, "dedication") - J.i(r.user, "dedicationShown");
            r.user.addProperty("dedicationShown", J.i(r.user, "dedication"));
            return J.ok(Math.max(0, gained));
        });

        // R. telemetry
        b.post("carinfo/active/insert", OPEN, r -> {
            String key = r.user == null ? "anonymous" : r.userId();
            String today = st.day(0);
            JsonObject row = null;
            for (JsonObject x : st.t("activity")) {
                if (J.s(x, "userId").equals(key) && J.s(x, "day").equals(today)) row = x;
            }
            if (row == null) {
                row = J.obj("userId", key, "day", today, "count", 0);
                st.t("activity").add(row);
                if (r.user != null) st.awardRule(key, "login");
            }
            row.addProperty("count", J.i(row, "count") + 1);
            return J.ok(J.i(row, "count"));
        });
        b.post("carinfo/burying-point", OPEN, r -> event(st, r, "burying-point"));
        b.post("carinfo/gps/gpsBurpoint", OPEN, r -> event(st, r, "gpsBurpoint"));
    }

    private static JsonObject event(State st, Req r, String kind) {
        JsonElement payload = r.json != null ? r.json : J.el(r.form);
        st.t("events").add(J.obj("id", st.nextId("events", "id"), "kind", kind, "userId", r.userId(),
                "payload", payload, "at", st.now()));
        return J.ok(null);
    }

    /** The UserInfo bean of the login answer, with live counters. */
    static JsonObject userInfo(State st, JsonObject u) {
        String uid = J.s(u, "id");
        int collects = 0;
        for (JsonObject f : st.t("favourites")) if (J.s(f, "userId").equals(uid)) collects++;
        int browses = 0;
        for (JsonObject x : st.t("browses")) if (J.s(x, "userId").equals(uid)) browses++;
        JsonObject q = Fleet.quota(st, uid);
        int violations = 0;
        for (JsonObject v : st.vehiclesOf(u)) {
            for (JsonObject x : st.t("violations")) {
                if (J.s(x, "carNumber").equals(J.s(v, "carNumber")) && J.s(x, "status").equals("0")) violations++;
            }
        }
        return J.obj("avatar", J.s(u, "avatar"), "birthday", J.s(u, "birthday"),
                "browseNumber", String.valueOf(browses), "collectNumber", String.valueOf(collects),
                "createDate", J.s(u, "createDate"), "customerId", J.i(u, "customerId"), "dedication", J.i(u, "dedication"),
                "driveNumber", J.i(q, "DRIVINGRATING"), "driveRiskNumber", J.i(q, "DRIVINGRATINGREPORT"),
                "expireTime", st.clock.millis() + 7L * 24 * 3600 * 1000, "id", J.i(u, "id"), "isMember", J.i(u, "isMember"),
                "lastDedication", 0, "loginDate", J.s(u, "loginDate"), "phone", J.s(u, "phone"),
                "score", st.points(uid), "status", J.i(u, "status"), "token", "", "truckNumber", J.i(q, "TRUCKPOSITIONING"),
                "userName", J.s(u, "userName"), "violationNumber", violations);
    }
}
