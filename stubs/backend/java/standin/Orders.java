/*
 * Stand-in for the app's own server (not to be had): the user's fleet vehicles, service orders,
 * pay orders (which stay unpaid unless a test marks them paid), the lemon-cha report orders and
 * the shared file upload.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static standin.Backend.LOGIN;

final class Orders {
    static final String[] STATUS_NAMES = {"已发起", "进行中", "已完成", "已取消"};

    private Orders() {
    }

    static void register(Backend b, State st) {
        b.get("carinfo/order/selectCarList", LOGIN, r -> J.ok(carList(st, st.vehiclesOf(r.user))));
        b.get("carinfo/order/selectFrontCarList", LOGIN, r -> J.ok(carList(st, Fleet.locatable(st, r.user))));
        b.post("carinfo/order/createOrder", LOGIN, r -> {
            String businessId = r.p("businessId");
            if (st.find("businesses", "id", businessId) == null) return J.fail(500, "业务不存在");
            List<String> carIds = r.pList("carId");
            for (String id : carIds) {
                boolean mine = false;
                for (JsonObject v : st.vehiclesOf(r.user)) if (J.s(v, "id").equals(id)) mine = true;
                if (!mine) return J.fail(500, "车辆不存在");
            }
            JsonObject order = newOrder(st, r.userId(), businessId, carIds);
            if (!r.p("insureName").isEmpty()) {
                order.addProperty("insureName", r.p("insureName"));
                order.addProperty("insureId", r.p("insureId"));
                order.addProperty("operateId", r.p("operateId"));
            }
            return J.ok(J.i(order, "id"));
        });
        b.post("carinfo/order/orderList", LOGIN, r -> {
            String status = r.p("status");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : st.t("serviceOrders")) {
                if (!J.s(o, "userId").equals(r.userId())) continue;
                if (!status.isEmpty() && !J.s(o, "status").equals(status)) continue;
                mine.add(o);
            }
            mine.sort(Cars.newestFirst("createDate"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                list.add(view(st, mine.get(i)));
            }
            return J.ok(J.obj("list", list, "total", mine.size(), "pageNum", pageNum, "pageSize", pageSize));
        });
        b.post("carinfo/order/cancelOrder", LOGIN, r -> {
            JsonObject o = own(st, r, r.p("id"));
            if (o == null) return J.fail(500, "订单不存在");
            if (J.i(o, "status") != 0) return J.fail(500, "当前状态不可取消");
            setStatus(st, J.i(o, "id"), 3);
            return J.ok("取消成功");
        });
        b.post("carinfo/order/commentOrder", LOGIN, r -> {
            JsonObject o = own(st, r, r.p("orderId"));
            if (o == null) return J.fail(500, "订单不存在");
            if (J.i(o, "status") != 2) return J.fail(500, "订单未完成，暂不能评价");
            if (J.i(o, "isEvaluate") != 0) return J.fail(500, "订单已评价");
            int star = Math.min(5, Math.max(1, r.pInt("starLevel", 1)));
            o.addProperty("isEvaluate", 1);
            o.addProperty("starLevel", star);
            o.addProperty("comment", r.p("content"));
            st.awardRule(r.userId(), "review");
            return J.ok("评价成功");
        });
        b.get("carinfo/order/orderDetail/{id}", LOGIN, r -> {
            JsonObject o = own(st, r, r.p("id"));
            if (o == null) return J.fail(500, "订单不存在");
            return J.ok(view(st, o));
        });

        // F. pay orders: unpaid until a test marks them paid
        b.post("carinfo/pay/order", LOGIN, r -> {
            String payType = r.p("payType");
            JsonObject prices = J.o(st.config, "prices");
            if (prices == null || !prices.has(payType)) return J.fail(500, "不支持的支付类型");
            String orderNum = "PO" + st.nowTime().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", st.nextId("payments", "id"));
            String amount = J.fmt2(J.d(prices, payType));
            st.t("payments").add(J.obj("id", st.nextId("payments", "id"), "orderNum", orderNum, "userId", r.userId(),
                    "payType", payType, "carNumber", r.p("carNumber"), "amount", amount, "payStatus", "0",
                    "createdAt", st.now(), "paidAt", null, "consumedAt", null));
            return J.ok(J.obj("orderNum", orderNum, "payTotal", amount, "payType", payType,
                    "carNumber", r.p("carNumber"), "amount", amount));
        });
        b.post("carinfo/pay/orderStatus", LOGIN, r -> {
            String num = r.p("orderNum");
            JsonObject p = st.find("payments", "orderNum", num);
            if (p != null && J.s(p, "userId").equals(r.userId())) {
                return J.ok(J.obj("orderNum", num, "payStatus", J.s(p, "payStatus")));
            }
            JsonObject o = st.find("serviceOrders", "orderNumber", num);
            if (o != null && J.s(o, "userId").equals(r.userId())) {
                return J.ok(J.obj("orderNum", num, "payStatus", J.s(o, "payStatus")));
            }
            return J.fail(500, "订单不存在");
        });

        // G. lemon-cha
        b.post("carinfo/ningmengcha/identifyLicense", LOGIN, r -> {
            Req.Part f = r.file("file");
            if (f == null || f.bytes.length == 0) return J.fail(500, "请上传行驶证照片");
            // The licence's OCR is an outside service: the photo is kept, no text is recognised, the user types the VIN.
            return J.ok(J.obj("url", st.storeFile(f.bytes, f.contentType, f.fileName), "vinCode", "", "licensePlateNumber", ""));
        });
        b.get("carinfo/ningmengcha/getLastOrderTime", LOGIN, r -> {
            String vin = r.p("vin");
            String last = "";
            for (JsonObject o : st.t("serviceOrders")) {
                if (J.s(o, "userId").equals(r.userId()) && J.s(o, "payType").equals("NINGMENGCHA")
                        && J.s(o, "remark").equalsIgnoreCase(vin) && J.s(o, "createDate").compareTo(last) > 0) {
                    last = J.s(o, "createDate");
                }
            }
            return J.ok(J.obj("lastOrderTime", last));
        });
        b.post("carinfo/ningmengcha/createOrder", LOGIN, r -> {
            String vin = r.p("remark");
            if (vin.length() != 17) return J.fail(500, "请输入正确的17位车架号");
            String businessId = r.p("businessId").isEmpty() ? "54" : r.p("businessId");
            JsonObject o = newOrder(st, r.userId(), businessId, List.of());
            o.addProperty("payType", "NINGMENGCHA");
            o.addProperty("payStatus", "0");
            o.addProperty("remark", vin.toUpperCase());
            o.addProperty("drivingLicensePhoto", r.p("drivingLicensePhoto"));
            o.addProperty("signaturePic", r.p("signaturePic"));
            o.addProperty("amount", J.s(J.o(st.config, "prices"), "NINGMENGCHA"));
            if (!r.p("businessName").isEmpty()) o.addProperty("businessName", r.p("businessName"));
            return J.ok(view(st, o));
        });
        b.get("carinfo/ningmengcha/getPayAmount", LOGIN, r ->
                J.ok(J.obj("amount", J.s(J.o(st.config, "prices"), "NINGMENGCHA"))));
        b.post("carinfo/ningmengcha/getReport", LOGIN, r -> {
            // No order: the 示例报告, built from the first seed vehicle.
            if (r.p("id").isEmpty()) return J.ok(report(st, J.obj("id", "sample", "orderNumber", "示例报告",
                    "remark", J.s(st.t("vehicles").get(0), "vin"), "drivingLicensePhoto", st.baseUrl + "files/seed/licence.png")));
            JsonObject o = own(st, r, r.p("id"));
            if (o == null) return J.fail(500, "订单不存在");
            if (!J.s(o, "payStatus").equals("2") || J.s(o, "report").isEmpty()) return J.fail(500, "报告生成中");
            return J.ok(J.s(o, "report"));
        });

        // G4, N17, O4: one upload answering {url}
        b.post("carinfo/trade/img/upload", LOGIN, r -> {
            Req.Part f = r.file("file");
            if (f == null || f.bytes.length == 0) return J.fail(500, "请选择文件");
            return J.ok(J.obj("url", st.storeFile(f.bytes, f.contentType, f.fileName)));
        });
    }

    private static JsonArray carList(State st, List<JsonObject> vehicles) {
        JsonArray out = new JsonArray();
        for (JsonObject v : vehicles) {
            String driver = "";
            for (JsonElement d : J.a(v, "driverUserIds")) {
                JsonObject u = st.user(d.getAsString());
                if (u != null) driver = J.s(u, "userName");
            }
            out.add(J.obj("id", J.s(v, "id"), "carNumber", J.s(v, "carNumber"), "carBrand", J.s(v, "carBrand"),
                    "userName", driver));
        }
        return out;
    }

    private static JsonObject own(State st, Req r, String id) {
        JsonObject o = st.find("serviceOrders", "id", id);
        return o != null && J.s(o, "userId").equals(r.userId()) ? o : null;
    }

    static JsonObject newOrder(State st, String userId, String businessId, List<String> carIds) {
        int id = st.nextId("serviceOrders", "id");
        List<String> plates = new ArrayList<>();
        for (String cid : carIds) {
            JsonObject v = st.find("vehicles", "id", cid);
            if (v != null) plates.add(J.s(v, "carNumber"));
        }
        JsonObject o = J.obj("id", id,
                "orderNumber", "SO" + st.nowTime().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id),
                "userId", J.toInt(userId, 0), "businessId", J.toInt(businessId, 0), "carIds", carIds,
                "carNumber", String.join(",", plates), "status", 0, "createDate", st.now(), "completeDate", null,
                "actualPayment", null, "isEvaluate", 0, "insureName", null, "insureId", null, "operateId", null,
                "payType", "", "payStatus", "", "remark", "", "drivingLicensePhoto", "", "signaturePic", "", "report", null);
        st.t("serviceOrders").add(o);
        return o;
    }

    /** The OrderList / DetailData / OrderData shape of a service order. */
    static JsonObject view(State st, JsonObject o) {
        JsonObject biz = st.find("businesses", "id", J.s(o, "businessId"));
        JsonObject user = st.user(J.s(o, "userId"));
        int status = J.i(o, "status");
        String plates = J.s(o, "carNumber");
        String brand = "";
        for (JsonElement cid : J.a(o, "carIds")) {
            JsonObject v = st.find("vehicles", "id", cid.getAsString());
            if (v != null) brand = J.s(v, "carBrand");
        }
        JsonObject out = J.obj("id", J.i(o, "id"), "orderNumber", J.s(o, "orderNumber"),
                "businessId", J.i(o, "businessId"), "businessName", biz == null ? "" : J.s(biz, "businessName"),
                "status", status, "statusName", status >= 0 && status < 4 ? STATUS_NAMES[status] : "已关闭",
                "createDate", J.s(o, "createDate"), "completeDate", nullable(o, "completeDate"),
                "carNumber", plates.isEmpty() ? null : plates, "carId", String.join(",", strings(J.a(o, "carIds"))),
                "carBrand", brand, "actualPayment", nullable(o, "actualPayment"), "isEvaluate", J.i(o, "isEvaluate"),
                "insureName", nullable(o, "insureName"), "handleId", null, "handleName", null, "isOverdue", 0,
                "month", null, "phone", user == null ? "" : J.s(user, "phone"), "userId", J.i(o, "userId"),
                "userName", user == null ? "" : J.s(user, "userName"),
                "payStatus", J.s(o, "payStatus"), "payType", J.s(o, "payType"), "remark", J.s(o, "remark"),
                "drivingLicensePhoto", J.s(o, "drivingLicensePhoto"), "signaturePic", J.s(o, "signaturePic"),
                "report", nullable(o, "report"));
        if (o.has("amount")) out.addProperty("amount", J.s(o, "amount"));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String nullable(JsonObject o, String key) {
        String v = J.s(o, key);
        return v.isEmpty() ? null : v;
    }

    static void setStatus(State st, int orderId, int status) {
        JsonObject o = st.find("serviceOrders", "id", String.valueOf(orderId));
        if (o == null) return;
        o.addProperty("status", status);
        if (status == 2 && J.s(o, "completeDate").isEmpty()) o.addProperty("completeDate", st.now());
    }

    static boolean markPaid(State st, String orderNo) {
        JsonObject p = st.find("payments", "orderNum", orderNo);
        if (p != null) {
            p.addProperty("payStatus", "2");
            p.addProperty("paidAt", st.now());
            return true;
        }
        JsonObject o = st.find("serviceOrders", "orderNumber", orderNo);
        if (o == null) return false;
        o.addProperty("payStatus", "2");
        o.addProperty("actualPayment", J.s(o, "amount").isEmpty() ? "0.00" : J.s(o, "amount"));
        setStatus(st, J.i(o, "id"), 2);
        if (J.s(o, "payType").equals("NINGMENGCHA")) o.addProperty("report", report(st, o));
        return true;
    }

    /** Writes the lemon-cha claims report of a paid order as an HTML file and returns its URL. */
    private static String report(State st, JsonObject o) {
        String vin = J.s(o, "remark");
        String hash = sha256(vin.getBytes(StandardCharsets.UTF_8));
        int claims = Integer.parseInt(hash.substring(0, 2), 16) % 4;
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>车辆出险记录报告</title></head><body>");
        html.append("<h3>车辆出险记录报告</h3><p>车架号：").append(vin).append("</p><p>行驶证：<img src=\"")
                .append(J.s(o, "drivingLicensePhoto")).append("\" width=\"160\"></p><p>订单号：")
                .append(J.s(o, "orderNumber")).append("</p><p>出险次数：").append(claims).append("</p><ul>");
        for (int i = 0; i < claims; i++) {
            int amount = 500 + Integer.parseInt(hash.substring(2 + i * 4, 6 + i * 4), 16) % 9000;
            html.append("<li>").append(st.day(-90 * (i + 1))).append(" 理赔金额 ").append(amount).append(" 元</li>");
        }
        html.append("</ul></body></html>");
        return st.storeFile(html.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8",
                "report-" + J.s(o, "id") + ".html");
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
