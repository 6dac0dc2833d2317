/*
 * Stand-in for the app's own server (not to be had): paid-per-query products (driving score, risk
 * report, Beidou truck location) behind free quotas (0 unless a test grants some) or paid pay
 * orders, query history, live positions and trajectories replayed from the seed's routes,
 * safe-driving alarms and reports, and traffic violations.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.LOGIN;

final class Fleet {
    static final String DRIVE = "DRIVINGRATING";
    static final String RISK = "DRIVINGRATINGREPORT";
    static final String TRUCK = "TRUCKPOSITIONING";
    private static final String[] RISK_ITEMS = {"ftdrivrto", "ovsprto", "lowsprto", "crossovsprto", "rapdspuprto",
            "rapdspdownrto", "sharpturn", "drivsteadyrto", "brakesensrto", "rundurrto", "runmilerto", "runcountrto",
            "nightdrivrto", "regularlinerto", "trateintgrto", "hwayrto", "dngroadrto", "dngcrossrto", "roadfreerto",
            "crossfreerto"};
    private static final String[] GRADES = {"A", "B", "C", "D", "E", "F"};

    private Fleet() {
    }

    static void register(Backend b, State st) {
        // J. ratings, reports and Beidou location
        b.get("carinfo/bigDipper/getFreeCount", LOGIN, r -> {
            String plate = r.p("carNumber");
            String uid = r.userId();
            JsonObject q = quota(st, uid);
            JsonObject prices = J.o(st.config, "prices");
            JsonObject rating = latestThisMonth(st, "ratings", uid, plate);
            JsonObject risk = latestThisMonth(st, "riskReports", uid, plate);
            return J.ok(J.obj(
                    "driveNumber", J.i(q, DRIVE), "drivePrice", J.i(prices, DRIVE),
                    "drivePayStatus", J.i(q, DRIVE) == 0 ? 1 : 0, "driveIsHistory", rating == null ? 0 : 1,
                    "drivingRating", rating == null ? null : ratingItem(rating),
                    "driveRiskNumber", J.i(q, RISK), "driveRiskPrice", J.i(prices, RISK),
                    "driveRiskPayStatus", J.i(q, RISK) == 0 ? 1 : 0, "driveRiskIsHistory", risk == null ? 0 : 1,
                    "drivingRatingRisk", risk == null ? null : risk.deepCopy(),
                    "truckNumber", J.i(q, TRUCK), "truckPrice", J.i(prices, TRUCK),
                    "truckPayStatus", J.i(q, TRUCK) == 0 ? 1 : 0));
        });
        b.post("carinfo/drivingRating/charge", LOGIN, r -> {
            String plate = r.p("carNumber");
            if (st.find("vehicles", "carNumber", plate) == null) return J.fail(500, "暂无该车辆的评分数据");
            String denied = consume(st, r.userId(), DRIVE, plate, r.p("orderNum"));
            if (denied != null) return J.fail(500, denied);
            JsonObject rating = rating(st, r.userId(), plate);
            rating.addProperty("id", String.valueOf(st.nextId("ratings", "id")));
            st.t("ratings").add(rating);
            return J.ok(ratingItem(rating));
        });
        b.get("carinfo/drivingRating/report", LOGIN, r -> J.ok(mine(st, "ratings", r.userId())));
        b.post("carinfo/drivingRating/risk", LOGIN, r -> {
            String plate = r.p("carNumber");
            if (st.find("vehicles", "carNumber", plate) == null) return J.fail(500, "暂无该车辆的驾驶数据");
            String denied = consume(st, r.userId(), RISK, plate, r.p("orderNum"));
            if (denied != null) return J.fail(500, denied);
            JsonObject report = riskReport(st, r.userId(), plate);
            report.addProperty("id", String.valueOf(st.nextId("riskReports", "id")));
            st.t("riskReports").add(report);
            return J.ok(report.deepCopy());
        });
        b.get("carinfo/drivingRating/historyDetail/{id}", LOGIN, r -> {
            JsonObject rep = st.find("riskReports", "id", r.p("id"));
            if (rep == null || !J.s(rep, "userId").equals(r.userId())) return J.fail(500, "查无数据");
            return J.ok(rep.deepCopy());
        });
        b.get("carinfo/drivingRating/history", LOGIN, r -> J.ok(mine(st, "riskReports", r.userId())));
        b.get("carinfo/drivingRating/scoreStrategy", LOGIN, r -> J.ok(J.arr(st.t("scoreStrategy"))));
        b.get("carinfo/bigDipper/getNewBigDipper", LOGIN, r -> {
            JsonObject last = null;
            for (JsonObject x : st.t("bigDipper")) if (J.s(x, "userId").equals(r.userId())) last = x;
            return J.ok(last == null ? null : last.deepCopy());
        });
        b.get("carinfo/bigDipper/getBigDipper", LOGIN, r -> {
            String plate = r.p("carNumber");
            JsonObject v = st.find("vehicles", "carNumber", plate);
            if (v == null || !J.b(v, "hasTerminal")) return J.fail(500, "未查询到该车辆的定位信息");
            String denied = consume(st, r.userId(), TRUCK, plate, r.p("orderNum"));
            if (denied != null) return J.fail(500, denied);
            JsonObject pos = position(st, v, st.clock.instant().getEpochSecond());
            String[] adr = J.s(pos, "addr").split(";");
            JsonObject out = J.obj("id", String.valueOf(st.nextId("bigDipper", "id")), "vno", plate,
                    "spd", J.s(pos, "speed"), "utc", st.now(), "adr", J.s(pos, "addr").replace(";", ""),
                    "lat", J.s(pos, "lat"), "lon", J.s(pos, "lng"), "drc", J.s(pos, "drct"), "mil", J.s(pos, "mile"),
                    "province", adr.length > 0 ? adr[0] : "", "city", adr.length > 1 ? adr[1] : "",
                    "country", adr.length > 2 ? adr[2] : "", "offlineState", false, "offlineTime", "",
                    "remainDistance", "", "runDistance", J.s(pos, "todayRun"), "estimateArriveTime", "",
                    "userId", J.toInt(r.userId(), 0));
            st.t("bigDipper").add(out);
            return J.ok(out.deepCopy());
        });
        b.post("carinfo/queryHistory/add", LOGIN, r -> {
            String type = r.p("type");
            String plate = r.p("carNumber");
            if (plate.isEmpty()) return J.fail(500, "请输入车牌号");
            st.t("queryHistory").removeIf(x -> J.s(x, "userId").equals(r.userId()) && J.s(x, "type").equals(type)
                    && J.s(x, "carNumber").equals(plate));
            int id = st.nextId("queryHistory", "id");
            st.t("queryHistory").add(J.obj("id", id, "userId", J.toInt(r.userId(), 0), "type", type, "carNumber", plate,
                    "createDate", st.now()));
            return J.ok(id);
        });
        b.get("carinfo/queryHistory/query", LOGIN, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : st.t("queryHistory")) {
                if (J.s(x, "userId").equals(r.userId()) && (r.p("type").isEmpty() || J.s(x, "type").equals(r.p("type")))) {
                    list.add(x);
                }
            }
            list.sort(Cars.newestFirst("createDate"));
            return J.ok(J.arr(list));
        });
        b.get("carinfo/queryHistory/delete", LOGIN, r -> {
            st.t("queryHistory").removeIf(x -> J.s(x, "userId").equals(r.userId()));
            return J.ok("删除成功");
        });

        // K. live positions and trajectories
        b.post("carinfo/gps/realTimeLocation", LOGIN, r -> {
            JsonArray out = new JsonArray();
            long now = st.clock.instant().getEpochSecond();
            String plate = r.p("carNumber");
            for (JsonObject v : locatable(st, r.user)) {
                if (!plate.isEmpty() && !plate.equals(J.s(v, "carNumber"))) continue;
                JsonObject p = position(st, v, now);
                boolean moving = J.d(p, "speed") > 0;
                String driver = "";
                for (JsonElement d : J.a(v, "driverUserIds")) driver = J.s(st.user(d.getAsString()), "userName");
                JsonObject owner = st.user(J.s(v, "ownerUserId"));
                out.add(J.obj("carName", J.s(v, "carNumber"), "carPlate", J.s(v, "carNumber"), "carId", J.s(v, "id"),
                        "glat", J.s(p, "lat"), "glng", J.s(p, "lng"), "speed", J.s(p, "speed"), "drct", J.s(p, "drct"),
                        "drctCn", directionName(J.d(p, "drct")), "addr", J.s(p, "addr").replace(";", ""), "time", st.now(),
                        "state", moving ? "7" : "9", "stateCn", moving ? "行驶" : "停车", "carStts", moving ? "1" : "0",
                        "alarmStts", "0", "height", "80", "mile", J.s(p, "mile"), "preMile", J.s(p, "mile"), "satl", "12",
                        "runStopTime", J.s(p, "runStopTime"), "drvName", driver,
                        "teamId", J.s(v, "ownerUserId"), "teamName", J.s(owner, "userName") + "车队",
                        "todayRun", J.s(p, "todayRun")));
            }
            return J.ok(out);
        });
        b.get("carinfo/vehicleHistoricalTrajectory/query", LOGIN, r -> {
            JsonObject v = null;
            for (JsonObject x : locatable(st, r.user)) if (J.s(x, "carNumber").equals(r.p("carNumber"))) v = x;
            if (v == null) return J.fail(500, "无权查看该车辆轨迹");
            LocalDateTime from;
            LocalDateTime to;
            try {
                from = LocalDateTime.parse(r.p("starTime"), State.TIME);
                to = LocalDateTime.parse(r.p("endTime"), State.TIME);
            } catch (RuntimeException ex) {
                return J.fail(500, "时间格式不正确");
            }
            return J.ok(trajectory(st, v, from, to));
        });

        // L. safe driving
        b.get("carinfo/safeDriving/list-new", LOGIN, r -> {
            List<JsonObject> hits = alarms(st, r.user, r.pList("carNumberList"), r.p("startTime"), r.p("endTime"), r.p("alarm"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                JsonObject a = hits.get(i);
                list.add(J.obj("recordId", J.s(a, "id"), "recordType", J.s(a, "type"), "alarmName", J.s(a, "alarmName"),
                        "vehicleNo", J.s(a, "carNumber"), "dateTime", J.s(a, "dateTime"), "address", J.s(a, "address"),
                        "speed", J.s(a, "speed"), "explain", J.s(a, "explain")));
            }
            return J.ok(J.obj("total", hits.size(), "list", list));
        });
        b.get("carinfo/safeDriving/details-new", LOGIN, r -> {
            JsonObject a = null;
            for (JsonObject x : alarms(st, r.user, List.of(), "", "", "")) if (J.s(x, "id").equals(r.p("recordId"))) a = x;
            if (a == null) return J.fail(500, "查无数据");
            JsonArray hazards = new JsonArray();
            for (JsonObject h : st.t("hazards")) if (J.s(h, "alarmType").equals(J.s(a, "type"))) hazards.add(h.deepCopy());
            return J.ok(J.obj("vehicleWarningId", J.i(a, "id"), "vehicleNo", J.s(a, "carNumber"), "alarm", J.s(a, "type"),
                    "alarmName", J.s(a, "alarmName"), "dateTime", J.s(a, "dateTime"), "address", J.s(a, "address"),
                    "speed", J.s(a, "speed"), "totalDuration", J.s(a, "totalDuration"), "num", J.s(a, "num"),
                    "totalMileage", J.s(a, "totalMileage"), "direction", J.s(a, "direction"),
                    "directionName", directionName(J.d(a, "direction")), "altitude", J.s(a, "altitude"),
                    "status", J.s(a, "status"), "statusName", J.s(a, "status").equals("1") ? "已处理" : "未处理",
                    "hazardsTextDTOList", hazards));
        });
        b.get("carinfo/safeDriving/weeklyOrMonthlyReportList", LOGIN, r -> {
            List<JsonObject> reports = reports(st, r.user);
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(reports.size(), pageNum * pageSize); i++) {
                JsonObject rep = reports.get(i);
                list.add(J.obj("reportId", J.s(rep, "reportId"), "reportType", J.s(rep, "reportType"),
                        "reportStarTime", J.s(rep, "reportStarTime"), "reportEndTime", J.s(rep, "reportEndTime"),
                        "totalFatigueCount", J.i(rep, "totalFatigueCount"), "totalSpeedingCount", J.i(rep, "totalSpeedingCount"),
                        "userId", J.i(rep, "userId"), "vehicleReportDataDTOList", J.a(rep, "vehicleReportDataDTOList")));
            }
            return J.ok(J.obj("total", reports.size(), "list", list));
        });
        b.get("carinfo/safeDriving/weeklyOrMonthlyReport", LOGIN, r -> {
            for (JsonObject rep : reports(st, r.user)) {
                if (J.s(rep, "reportId").equals(r.p("reportId"))) return J.ok(rep);
            }
            return J.fail(500, "查无数据");
        });

        // M. violations
        b.get("carinfo/violation/list", LOGIN, r -> {
            List<JsonObject> hits = violations(st, r.user, r.p("searchKey"), r.p("status"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                JsonObject v = hits.get(i).deepCopy();
                v.remove("daysAgo");
                v.addProperty("createUser", "系统");
                v.addProperty("updateUser", "");
                v.add("updateDate", null);
                v.addProperty("delFlag", 0);
                v.add("fleet", null);
                list.add(v);
            }
            return J.ok(J.obj("total", hits.size(), "list", list));
        });
        b.get("carinfo/violation/statistics", LOGIN, r -> {
            String status = r.has("status") ? r.p("status") : "0";
            int fine = 0;
            int points = 0;
            List<JsonObject> hits = violations(st, r.user, r.p("searchKey"), status);
            for (JsonObject v : hits) {
                fine += J.i(v, "fine");
                points += J.i(v, "minusPoint");
            }
            return J.ok(J.obj("totalFine", String.valueOf(fine), "totalViolation", String.valueOf(hits.size()),
                    "totalMinusPoint", String.valueOf(points)));
        });
        b.get("carinfo/violation/updateReadStatus", LOGIN, r -> {
            JsonObject v = st.find("violations", "violationId", r.p("violationId"));
            if (v != null && st.vehicleByPlate(r.user, J.s(v, "carNumber")) != null) v.addProperty("isRead", "1");
            return J.ok(null);
        });
    }

    // ---- quotas and payment

    static JsonObject quota(State st, String userId) {
        JsonObject q = st.find("quotas", "userId", userId);
        if (q == null) {
            q = J.obj("userId", userId, DRIVE, 0, RISK, 0, TRUCK, 0);
            if (!userId.isEmpty()) st.t("quotas").add(q);
        }
        return q;
    }

    static void grantQuota(State st, String userId, String kind, int n) {
        String k = kind.toUpperCase();
        String key = k.contains("TRUCK") ? TRUCK : k.contains("RISK") || k.contains("REPORT") ? RISK : DRIVE;
        JsonObject q = quota(st, userId);
        q.addProperty(key, J.i(q, key) + n);
    }

    /** Uses a paid pay order of the plate, else one free query; the denial message when neither exists. */
    private static String consume(State st, String userId, String payType, String plate, String orderNum) {
        if (!orderNum.isEmpty()) {
            JsonObject p = st.find("payments", "orderNum", orderNum);
            if (p != null && J.s(p, "userId").equals(userId) && J.s(p, "payType").equals(payType)
                    && J.s(p, "carNumber").equals(plate) && J.s(p, "payStatus").equals("2")
                    && J.s(p, "consumedAt").isEmpty()) {
                p.addProperty("consumedAt", st.now());
                return null;
            }
        }
        JsonObject q = quota(st, userId);
        if (J.i(q, payType) > 0) {
            q.addProperty(payType, J.i(q, payType) - 1);
            return null;
        }
        return "请先支付";
    }

    // ---- ratings and reports

    private static int hash(String s) {
        return Math.abs(Orders.sha256(s.getBytes(java.nio.charset.StandardCharsets.UTF_8)).hashCode());
    }

    private static JsonObject rating(State st, String userId, String plate) {
        String month = st.today().format(DateTimeFormatter.ofPattern("yyyyMM"));
        int h = hash(plate + month);
        return J.obj("userId", J.toInt(userId, 0), "carNumber", plate,
                "queryDate", st.today().format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                "natrnk", "前" + (5 + h % 90) + "%", "prornk", "前" + (5 + (h / 97) % 90) + "%",
                "level", GRADES[h % 5], "createDate", st.now());
    }

    private static JsonObject ratingItem(JsonObject x) {
        return J.obj("id", J.s(x, "id"), "carNumber", J.s(x, "carNumber"), "queryDate", J.s(x, "queryDate"),
                "natrnk", J.s(x, "natrnk"), "prornk", J.s(x, "prornk"), "level", J.s(x, "level"), "userId", J.i(x, "userId"));
    }

    private static JsonObject riskReport(State st, String userId, String plate) {
        JsonObject rep = rating(st, userId, plate);
        int speeding = 0;
        int fatigue = 0;
        for (JsonObject a : st.t("alarms")) {
            if (!J.s(a, "carNumber").equals(plate)) continue;
            if (J.s(a, "type").equals("1")) fatigue++;
            else speeding++;
        }
        for (int i = 0; i < RISK_ITEMS.length; i++) {
            String item = RISK_ITEMS[i];
            int h = hash(plate + item);
            int g = h % 6;
            if (item.equals("ovsprto")) g = Math.min(5, speeding / 2);
            if (item.equals("ftdrivrto")) g = Math.min(5, fatigue);
            rep.addProperty(item + "Grade", GRADES[g]);
            rep.addProperty(item + "Risk", g >= 3 ? "该项风险较高，请注意改善" : "");
        }
        JsonObject disclaimer = J.o(st.seed, "disclaimer");
        rep.addProperty("disclaimer", J.s(disclaimer, "disclaimer"));
        rep.addProperty("disclaimerClause", J.s(disclaimer, "disclaimerClause"));
        return rep;
    }

    private static JsonObject latestThisMonth(State st, String table, String userId, String plate) {
        String month = st.today().format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        JsonObject last = null;
        for (JsonObject x : st.t(table)) {
            if (J.s(x, "userId").equals(userId) && J.s(x, "carNumber").equals(plate) && J.s(x, "queryDate").equals(month)) last = x;
        }
        return last;
    }

    private static JsonArray mine(State st, String table, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : st.t(table)) if (J.s(x, "userId").equals(userId)) list.add(x);
        list.sort(Cars.newestFirst("createDate"));
        JsonArray out = new JsonArray();
        for (JsonObject x : list) out.add(ratingItem(x));
        return out;
    }

    // ---- positions

    /** The user's vehicles with a terminal whose drivers all share their position (or the caller drives it). */
    static List<JsonObject> locatable(State st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (user == null) return out;
        String uid = J.s(user, "id");
        for (JsonObject v : st.vehiclesOf(user)) {
            if (!J.b(v, "hasTerminal")) continue;
            boolean ok = true;
            for (JsonElement d : J.a(v, "driverUserIds")) {
                String driver = d.getAsString();
                if (driver.equals(uid)) continue;
                boolean shared = false;
                for (JsonObject m : st.t("teamMembers")) {
                    if (J.s(m, "userId").equals(driver) && J.s(m, "isPosition").equals("1")) shared = true;
                }
                if (!shared) ok = false;
            }
            if (ok) out.add(v);
        }
        return out;
    }

    /**
     * Where a vehicle is at an epoch second: its route is driven there and back in a loop, with a
     * 20-minute stop at each end; each vehicle starts at its own offset.
     */
    static JsonObject position(State st, JsonObject v, long epochSecond) {
        JsonObject route = st.t("routes").get(Math.max(0, J.i(v, "track")) % st.t("routes").size());
        JsonArray pts = J.a(route, "points");
        double[] cum = new double[pts.size()];
        for (int i = 1; i < pts.size(); i++) cum[i] = cum[i - 1] + dist(pts.get(i - 1).getAsJsonArray(), pts.get(i).getAsJsonArray());
        double total = cum[pts.size() - 1];
        long period = J.l(route, "periodMinutes") * 60;
        long stop = 20 * 60;
        long drive = (period - 2 * stop) / 2;
        long t = Math.floorMod(epochSecond + J.l(v, "id") * 37 * 60, period);
        double along;
        boolean moving;
        long sinceChange;
        if (t < stop) {
            along = 0;
            moving = false;
            sinceChange = t;
        } else if (t < stop + drive) {
            along = total * (t - stop) / drive;
            moving = true;
            sinceChange = t - stop;
        } else if (t < 2 * stop + drive) {
            along = total;
            moving = false;
            sinceChange = t - stop - drive;
        } else {
            along = total * (1 - (double) (t - 2 * stop - drive) / drive);
            moving = true;
            sinceChange = t - 2 * stop - drive;
        }
        int seg = 1;
        while (seg < pts.size() - 1 && cum[seg] < along) seg++;
        JsonArray a = pts.get(seg - 1).getAsJsonArray();
        JsonArray c = pts.get(seg).getAsJsonArray();
        double f = cum[seg] == cum[seg - 1] ? 0 : (along - cum[seg - 1]) / (cum[seg] - cum[seg - 1]);
        double lat = a.get(0).getAsDouble() + (c.get(0).getAsDouble() - a.get(0).getAsDouble()) * f;
        double lng = a.get(1).getAsDouble() + (c.get(1).getAsDouble() - a.get(1).getAsDouble()) * f;
        boolean back = t >= 2 * stop + drive;
        double bearing = bearing(back ? c : a, back ? a : c);
        double speed = moving ? total / (drive / 3600.0) : 0;
        String addr = (f < 0.5 ? a : c).get(2).getAsString();
        long dayStart = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        double todayRun = total * 2 * (epochSecond - dayStart) / (double) period;
        double mile = 120000 + J.l(v, "id") * 1000 + total * 2 * ((epochSecond - 1_704_067_200L) / (double) period);
        return J.obj("lat", String.format(java.util.Locale.ROOT, "%.6f", lat),
                "lng", String.format(java.util.Locale.ROOT, "%.6f", lng),
                "speed", String.format(java.util.Locale.ROOT, "%.0f", speed), "drct", String.format(java.util.Locale.ROOT, "%.0f", bearing),
                "addr", addr, "mile", String.format(java.util.Locale.ROOT, "%.1f", mile),
                "todayRun", String.format(java.util.Locale.ROOT, "%.1f", todayRun),
                "runStopTime", (sinceChange / 60) + "分钟");
    }

    private static JsonObject trajectory(State st, JsonObject v, LocalDateTime from, LocalDateTime to) {
        ZoneId zone = ZoneId.systemDefault();
        long start = from.atZone(zone).toEpochSecond();
        long end = Math.min(to.atZone(zone).toEpochSecond(), st.clock.instant().getEpochSecond());
        long step = Math.max(300, (end - start) / 2000);
        JsonArray list = new JsonArray();
        JsonArray stops = new JsonArray();
        double km = 0;
        long movingSeconds = 0;
        JsonObject prev = null;
        long stoppedSince = -1;
        boolean stopMarked = false;
        for (long t = start; t <= end; t += step) {
            JsonObject p = position(st, v, t);
            list.add(J.obj("time", LocalDateTime.ofEpochSecond(t, 0, zone.getRules().getOffset(java.time.Instant.ofEpochSecond(t)))
                            .format(State.TIME), "glat", J.s(p, "lat"), "glng", J.s(p, "lng"), "speed", J.s(p, "speed"),
                    "mile", J.s(p, "mile"), "addr", J.s(p, "addr")));
            if (prev != null) {
                km += dist(J.d(prev, "lat"), J.d(prev, "lng"), J.d(p, "lat"), J.d(p, "lng"));
                if (J.d(p, "speed") > 0) movingSeconds += step;
            }
            if (J.d(p, "speed") == 0) {
                if (stoppedSince < 0) stoppedSince = t;
                if (t - stoppedSince >= 10 * 60 && !stopMarked) {
                    stops.add(J.obj("glat", J.s(p, "lat"), "glng", J.s(p, "lng")));
                    stopMarked = true;
                }
            } else {
                stoppedSince = -1;
                stopMarked = false;
            }
            prev = p;
        }
        double hours = movingSeconds / 3600.0;
        return J.obj("rspCode", "0", "rspDesc", "成功",
                "countData", J.obj("mile", String.format(java.util.Locale.ROOT, "%.1f公里", km),
                        "moveLong", (movingSeconds / 3600) + "小时" + (movingSeconds % 3600 / 60) + "分钟",
                        "avgMove", String.format(java.util.Locale.ROOT, "%.1fkm/h", hours == 0 ? 0 : km / hours)),
                "list", list, "stopData", stops);
    }

    private static double dist(JsonArray a, JsonArray b) {
        return dist(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble());
    }

    /** Haversine distance in km. */
    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double bearing(JsonArray a, JsonArray b) {
        double lat1 = Math.toRadians(a.get(0).getAsDouble());
        double lat2 = Math.toRadians(b.get(0).getAsDouble());
        double dLng = Math.toRadians(b.get(1).getAsDouble() - a.get(1).getAsDouble());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static String directionName(double deg) {
        String[] names = {"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北"};
        return names[(int) Math.round(deg / 45.0) % 8];
    }

    // ---- alarms, reports, violations

    private static List<JsonObject> alarms(State st, JsonObject user, List<String> plates, String start, String end, String type) {
        List<String> mine = new ArrayList<>();
        for (JsonObject v : st.vehiclesOf(user)) mine.add(J.s(v, "carNumber"));
        List<JsonObject> out = new ArrayList<>();
        String from = State.normDay(start);
        String to = State.normDay(end);
        for (JsonObject a : st.t("alarms")) {
            String plate = J.s(a, "carNumber");
            if (!mine.contains(plate)) continue;
            if (!plates.isEmpty() && !plates.contains(plate)) continue;
            String day = J.s(a, "dateTime").substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!type.isEmpty() && !J.s(a, "type").equals(type)) continue;
            out.add(a);
        }
        out.sort(Cars.newestFirst("dateTime"));
        return out;
    }

    /** Weekly ("0") and monthly ("1") reports over the user's alarms, newest first; ids encode the period. */
    private static List<JsonObject> reports(State st, JsonObject user) {
        Map<Integer, LocalDate[]> periods = new LinkedHashMap<>();
        List<JsonObject> all = alarms(st, user, List.of(), "", "", "");
        for (JsonObject a : all) {
            LocalDate d = LocalDate.parse(J.s(a, "dateTime").substring(0, 10));
            LocalDate monday = d.with(DayOfWeek.MONDAY);
            int weekId = (monday.get(IsoFields.WEEK_BASED_YEAR) * 100 + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)) * 10;
            periods.putIfAbsent(weekId, new LocalDate[]{monday, monday.plusDays(6)});
            int monthId = (d.getYear() * 100 + d.getMonthValue()) * 10 + 1;
            periods.putIfAbsent(monthId, new LocalDate[]{d.withDayOfMonth(1), d.withDayOfMonth(d.lengthOfMonth())});
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, LocalDate[]> e : periods.entrySet()) {
            String from = e.getValue()[0].format(State.DAY);
            String to = e.getValue()[1].format(State.DAY);
            List<JsonObject> in = alarms(st, user, List.of(), from, to, "");
            int fatigue = 0;
            int speeding = 0;
            int fatigueMin = 0;
            int speedMin = 0;
            Map<String, int[]> perCar = new LinkedHashMap<>();
            for (JsonObject v : st.vehiclesOf(user)) perCar.put(J.s(v, "carNumber"), new int[3]);
            for (JsonObject a : in) {
                int[] c = perCar.get(J.s(a, "carNumber"));
                if (J.s(a, "type").equals("1")) {
                    fatigue++;
                    fatigueMin += J.i(a, "totalDuration");
                    c[2]++;
                } else {
                    speeding++;
                    speedMin += J.i(a, "totalDuration");
                    c[0]++;
                    c[1] += J.i(a, "totalDuration");
                }
            }
            JsonArray rows = new JsonArray();
            int rowId = 0;
            for (Map.Entry<String, int[]> c : perCar.entrySet()) {
                int[] n = c.getValue();
                rows.add(J.obj("id", e.getKey() * 10 + (++rowId), "reportId", e.getKey(), "vehicleNo", c.getKey(),
                        "speedWarningCount", String.valueOf(n[0]), "speedDuration", n[1] + "分钟",
                        "fatigueReminderCount", String.valueOf(n[2]), "reminderTotal", String.valueOf(n[0] + n[2]),
                        "isClick", n[0] + n[2] > 0 ? "1" : "0"));
            }
            out.add(J.obj("reportId", e.getKey(), "reportType", e.getKey() % 10 == 1 ? "1" : "0",
                    "reportStarTime", from, "reportEndTime", to, "totalFatigueCount", fatigue, "totalSpeedingCount", speeding,
                    "fatigueDuration", fatigueMin, "speedDuration", speedMin,
                    "userId", J.toInt(J.s(user, "id"), 0), "vehicleReportDataDTOList", rows));
        }
        out.sort((a, b) -> {
            int c = J.s(b, "reportEndTime").compareTo(J.s(a, "reportEndTime"));
            return c != 0 ? c : J.s(a, "reportType").compareTo(J.s(b, "reportType"));
        });
        return out;
    }

    private static List<JsonObject> violations(State st, JsonObject user, String searchKey, String status) {
        List<String> mine = new ArrayList<>();
        for (JsonObject v : st.vehiclesOf(user)) mine.add(J.s(v, "carNumber"));
        String key = searchKey.replace("挂", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.t("violations")) {
            String plate = J.s(v, "carNumber");
            if (!mine.contains(plate)) continue;
            if (!key.isEmpty() && !plate.replace("挂", "").equals(key)) continue;
            if (!status.isEmpty() && !J.s(v, "status").equals(status)) continue;
            out.add(v);
        }
        out.sort(Cars.newestFirst("violationDate"));
        return out;
    }
}
