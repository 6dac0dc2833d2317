/*
 * Stand-in for the app's own server (not to be had): vehicle archives (insurance policies and
 * operating licences with their documents), expiry notices, the expiry messages and the system
 * notices.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static standin.Backend.LOGIN;
import static standin.Backend.OPEN;

final class Archives {
    private static final List<String> INSURE_BUSINESSES = List.of("15", "39");
    private static final List<String> OPERATION_BUSINESSES = List.of("26", "6", "4");

    private Archives() {
    }

    static void register(Backend b, State st) {
        b.get("carinfo/archivesDetail/query/{carId}", LOGIN, r -> {
            JsonObject v = ownVehicle(st, r, r.p("carId"));
            if (v == null) return J.fail(500, "车辆不存在");
            JsonArray insure = new JsonArray();
            for (JsonObject p : st.t("policies")) {
                if (!J.s(p, "vehicleId").equals(J.s(v, "id"))) continue;
                int status = insuranceStatus(st, p);
                insure.add(J.obj("carId", J.s(v, "id"), "id", J.s(p, "id"), "insuranceType", J.s(p, "insuranceType"),
                        "insuranceTypeName", J.s(p, "insuranceTypeName"),
                        "isRenewal", status == 1 && daysLeft(st, J.s(p, "endDate")) <= 30 ? "1" : "0",
                        "insuranceStatus", status,
                        "insuranceStatusName", status == 0 ? "未生效" : status == 1 ? "已生效" : "漏保",
                        "insuranceInvalidDate", J.s(p, "endDate"), "isGrey", grey(st, r, INSURE_BUSINESSES, J.s(p, "id"))));
            }
            JsonArray operation = new JsonArray();
            for (JsonObject l : st.t("licences")) {
                if (!J.s(l, "vehicleId").equals(J.s(v, "id"))) continue;
                long left = daysLeft(st, J.s(l, "endDate"));
                operation.add(J.obj("carId", J.s(v, "id"), "id", J.s(l, "id"), "endDate", J.s(l, "endDate"),
                        "licenseStatus", left <= 30 ? "1" : "0", "operationStatus", left < 0 ? 2 : 1,
                        "operationName", J.s(l, "operationName"), "operationTypeId", J.s(l, "operationTypeId"),
                        "isGrey", grey(st, r, OPERATION_BUSINESSES, J.s(l, "id"))));
            }
            return J.ok(J.obj("insureVoList", insure, "operationVoList", operation));
        });
        b.get("carinfo/archivesDetail/queryInsure/{id}", LOGIN, r -> J.ok(docs(st, "insure", r.p("id"))));
        b.get("carinfo/archivesDetail/queryOperation/{id}", LOGIN, r -> J.ok(docs(st, "operation", r.p("id"))));
        b.post("archives/oss/clientUploadFile", LOGIN, r -> {
            Req.Part f = r.file("file");
            if (f == null || f.bytes.length == 0) return J.fail(500, "请选择文件");
            String alias = r.p("alias");
            String name = f.fileName == null ? "file" : f.fileName;
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String suffix = dot > 0 ? name.substring(dot + 1).toLowerCase() : State.extFor(f.contentType);
            String url = st.storeFile(f.bytes, f.contentType, name);
            String id = url.substring(url.lastIndexOf('/') + 1);
            return J.ok(J.obj("id", id, "fileName", base + ".", "fileType", State.typeFor(suffix), "folderName", alias,
                    "suffix", suffix, "url", url, "isDeleted", 0, "archivesNum", null, "archivesNumId", null,
                    "carId", null, "carNumber", null, "insuranceScanResult", null));
        });
        b.post("carinfo/archivesDetail/uploadInsure", LOGIN, r -> attach(st, r, "insure", "policies"));
        b.post("carinfo/archivesDetail/uploadOperation", LOGIN, r -> attach(st, r, "operation", "licences"));
        b.get("carinfo/archivesDetail/deleteInsure/{id}", LOGIN, r -> {
            JsonObject d = st.find("docs", "id", r.p("id"));
            if (d == null) return J.fail(500, "资料不存在");
            if (J.i(d, "isClient") != 1) return J.fail(500, "该资料不可删除");
            if (record(st, r, J.s(d, "recordKind"), J.s(d, "recordId")) == null) return J.fail(500, "资料不存在");
            st.t("docs").remove(d);
            return J.ok("删除成功");
        });
        b.get("carinfo/archivesDetail/getExpireInfo", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : expiring(st, r.user)) {
                out.add(J.obj("carId", J.s(m, "carId"), "carNumber", J.s(m, "carNumber"), "type", J.s(m, "typeName") + J.s(m, "typeCode"),
                        "typeName", J.s(m, "typeName"), "typeCode", J.s(m, "typeCode"), "dataType", J.i(m, "type"),
                        "status", J.i(m, "status")));
            }
            return J.ok(out);
        });

        // I. messages
        b.get("carinfo/msg/queryInsure", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : expiring(st, r.user)) {
                JsonObject kept = message(st, r.userId(), m);
                out.add(J.obj("id", J.s(kept, "id"), "carId", J.s(m, "carId"), "carNumber", J.s(m, "carNumber"),
                        "type", J.i(m, "type"), "typeName", J.s(m, "typeName"), "businessName", J.s(m, "businessName"),
                        "expireDate", J.s(m, "expireDate"), "status", J.s(m, "status"), "isRead", J.s(kept, "isRead")));
            }
            return J.ok(out);
        });
        b.post("carinfo/msg/updateRead", OPEN, r -> {
            JsonObject m = st.find("messages", "id", r.p("id"));
            if (m != null && J.s(m, "userId").equals(r.userId())) m.addProperty("isRead", "1");
            return J.ok(null);
        });
        b.get("carinfo/msg/querySystem", LOGIN, r -> {
            List<JsonObject> list = new ArrayList<>(st.t("notices"));
            list.sort(Cars.newestFirst("operateDate"));
            JsonArray out = new JsonArray();
            for (JsonObject n : list) {
                JsonObject row = n.deepCopy();
                row.remove("operateDaysAgo");
                out.add(row);
            }
            return J.ok(out);
        });
    }

    private static JsonObject ownVehicle(State st, Req r, String id) {
        for (JsonObject v : st.vehiclesOf(r.user)) if (J.s(v, "id").equals(id)) return v;
        return null;
    }

    private static long daysLeft(State st, String date) {
        return st.today().until(LocalDate.parse(date), java.time.temporal.ChronoUnit.DAYS);
    }

    /** 0 not started, 1 in force, 4 lapsed. */
    private static int insuranceStatus(State st, JsonObject p) {
        if (daysLeft(st, J.s(p, "startDate")) > 0) return 0;
        return daysLeft(st, J.s(p, "endDate")) < 0 ? 4 : 1;
    }

    /** 1 while an open service order (status 0 or 1) exists for the record. */
    private static int grey(State st, Req r, List<String> businesses, String recordId) {
        for (JsonObject o : st.t("serviceOrders")) {
            if (!J.s(o, "userId").equals(r.userId()) || J.i(o, "status") > 1) continue;
            if (!businesses.contains(J.s(o, "businessId"))) continue;
            if (J.s(o, "insureId").equals(recordId) || J.s(o, "operateId").equals(recordId)) return 1;
        }
        return 0;
    }

    private static JsonObject record(State st, Req r, String kind, String id) {
        JsonObject rec = st.find(kind.equals("insure") ? "policies" : "licences", "id", id);
        if (rec == null) return null;
        return ownVehicle(st, r, J.s(rec, "vehicleId")) == null ? null : rec;
    }

    private static JsonArray docs(State st, String kind, String recordId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : st.t("docs")) {
            if (J.s(d, "recordKind").equals(kind) && J.s(d, "recordId").equals(recordId)) {
                out.add(J.obj("id", J.i(d, "id"), "fileName", J.s(d, "fileName"), "suffix", J.s(d, "suffix"),
                        "url", J.s(d, "url"), "isClient", J.i(d, "isClient"), "auditStatus", J.i(d, "auditStatus")));
            }
        }
        return out;
    }

    private static JsonObject attach(State st, Req r, String kind, String table) {
        JsonObject rec = record(st, r, kind, r.p("id"));
        if (rec == null) return J.fail(500, "档案不存在");
        JsonArray files = J.a(r.bodyObject(), "informationVODocs");
        if (files.size() == 0) return J.fail(500, "请选择文件");
        for (JsonElement e : files) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            st.t("docs").add(J.obj("id", st.nextId("docs", "id"), "recordKind", kind, "recordId", J.i(rec, "id"),
                    "fileName", J.s(f, "fileName"), "suffix", J.s(f, "suffix"), "url", J.s(f, "url"),
                    "isClient", 1, "auditStatus", 0));
        }
        return J.ok("上传成功");
    }

    /** The user's records due within 30 days (status "1") or expired (status "2"). */
    private static List<JsonObject> expiring(State st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (user == null) return out;
        for (JsonObject v : st.vehiclesOf(user)) {
            for (JsonObject p : st.t("policies")) {
                if (!J.s(p, "vehicleId").equals(J.s(v, "id"))) continue;
                long left = daysLeft(st, J.s(p, "endDate"));
                if (left > 30 || daysLeft(st, J.s(p, "startDate")) > 0) continue;
                out.add(J.obj("kind", "insure", "recordId", J.s(p, "id"), "carId", J.s(v, "id"), "carNumber", J.s(v, "carNumber"),
                        "type", 1, "typeName", J.s(p, "insuranceTypeName"), "typeCode", J.s(p, "insuranceType"),
                        "businessName", "车辆保险", "expireDate", J.s(p, "endDate"), "status", left < 0 ? "2" : "1"));
            }
            for (JsonObject l : st.t("licences")) {
                if (!J.s(l, "vehicleId").equals(J.s(v, "id"))) continue;
                long left = daysLeft(st, J.s(l, "endDate"));
                if (left > 30) continue;
                out.add(J.obj("kind", "operation", "recordId", J.s(l, "id"), "carId", J.s(v, "id"), "carNumber", J.s(v, "carNumber"),
                        "type", 2, "typeName", J.s(l, "operationName"), "typeCode", operationCode(J.s(l, "operationName")),
                        "businessName", "营运证件", "expireDate", J.s(l, "endDate"), "status", left < 0 ? "2" : "1"));
            }
        }
        out.sort((a, b) -> J.s(a, "expireDate").compareTo(J.s(b, "expireDate")));
        return out;
    }

    private static String operationCode(String name) {
        if (name.contains("行车证") || name.contains("行驶证")) return "DRIVING";
        if (name.contains("年检") || name.contains("年审")) return "ANNUAL_INSPECTION";
        return "CERTIFICATE";
    }

    /** The kept message of one record and expiry phase, so the read flag survives. */
    private static JsonObject message(State st, String userId, JsonObject m) {
        String key = J.s(m, "kind") + ":" + J.s(m, "recordId") + ":" + J.s(m, "status");
        for (JsonObject x : st.t("messages")) {
            if (J.s(x, "userId").equals(userId) && J.s(x, "key").equals(key)) return x;
        }
        JsonObject x = J.obj("id", String.valueOf(st.nextId("messages", "id")), "userId", userId, "key", key,
                "isRead", "0", "createdAt", st.now());
        st.t("messages").add(x);
        return x;
    }
}
