/*
 * Stand-in for the app's own server (not to be had): points (ledger, rules) and the points mall
 * (channels, categories, goods, exchange orders with the balance and stock checks, cancel with refund
 * and restock). An order's cash part stays unpaid unless a test marks it paid (Backend.markOrderPaid).
 * The mall's calls name the user by customerId (the app's user id); a session token also counts.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Backend.LOGIN;
import static standin.Backend.OPEN;

final class Mall {
    private Mall() {
    }

    static void register(Backend b, State st) {
        b.post("carinfo/score/detailList", LOGIN, r -> {
            List<JsonObject> earn = new ArrayList<>();
            for (JsonObject x : st.t("pointsLedger")) {
                if (J.s(x, "userId").equals(r.userId()) && J.i(x, "score") > 0) earn.add(x);
            }
            earn.sort(Cars.newestFirst("operatorDate"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(earn.size(), pageNum * pageSize); i++) {
                JsonObject x = earn.get(i);
                list.add(J.obj("id", J.i(x, "id"), "userId", J.i(x, "userId"), "name", J.s(x, "name"), "score", J.i(x, "score"),
                        "operatorDate", J.s(x, "operatorDate"), "operatorName", "系统", "sign", J.s(x, "sign"), "delFlag", 0));
            }
            return J.ok(J.obj("sum", st.points(r.userId()), "total", earn.size(), "list", list));
        });
        b.post("carinfo/score/ruleList", LOGIN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.t("pointsRules")) out.add(J.s(x, "ruleName") + "：每次+" + J.s(x, "integral") + "积分");
            return J.ok(out);
        });
        b.get("mall/foreign/channelList", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("channels")) {
                JsonObject row = c.deepCopy();
                row.addProperty("createBy", "admin");
                row.addProperty("createTime", "2023-01-01 00:00:00");
                row.addProperty("delFlag", "0");
                row.add("remark", null);
                row.addProperty("updateBy", "");
                row.addProperty("updateTime", "");
                out.add(row);
            }
            return J.ok(out);
        });
        b.get("mall/foreign/top4Spu/{channelId}", OPEN, r -> {
            List<JsonObject> list = shelf(st, "", "");
            list.sort((x, y) -> Integer.compare(J.i(y, "salesVolume"), J.i(x, "salesVolume")));
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(4, list.size()); i++) out.add(item(list.get(i), r.pInt("channelId", 1)));
            return J.ok(out);
        });
        b.get("mall/foreign/categoryList", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("categories")) {
                out.add(J.obj("categoryId", J.s(c, "categoryId"), "categoryName", J.s(c, "categoryName"), "createBy", "admin",
                        "createTime", "2023-01-01 00:00:00", "delFlag", "0", "remark", null, "updateBy", "", "updateTime", ""));
            }
            return J.ok(out);
        });
        b.get("mall/foreign/spuList", OPEN, r -> {
            List<JsonObject> list = shelf(st, r.p("categoryId"), r.p("spuName"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray out = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
                out.add(item(list.get(i), r.pInt("channelId", 1)));
            }
            return J.ok(J.obj("total", list.size(), "list", out));
        });
        b.get("mall/foreign/spu/{categoryId}", OPEN, r -> {
            JsonObject spu = st.find("spus", "spuId", r.p("categoryId"));
            if (spu == null) return J.fail(500, "商品不存在");
            int channel = J.toInt(J.s(st.find("channels", "channelKey", J.s(st.config, "mallChannelKey")), "channelId"), 1);
            JsonArray skus = new JsonArray();
            JsonArray values = new JsonArray();
            for (JsonElement e : J.a(spu, "skus")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject sku = sku(spu, s, channel);
                sku.add("specSkuList", J.arr(List.of(J.obj("createBy", null, "createTime", null, "remark", null,
                        "skuId", J.i(s, "skuId"), "specId", J.i(spu, "spuId"), "updateBy", null, "updateTime", null,
                        "value", J.s(s, "spec")))));
                skus.add(sku);
                values.add(J.obj("valueId", J.i(s, "skuId"), "specId", J.i(spu, "spuId"), "value", J.s(s, "spec")));
            }
            JsonArray specs = new JsonArray();
            specs.add(J.obj("specId", J.i(spu, "spuId"), "specName", "规格", "categoryId", J.i(spu, "categoryId"),
                    "createBy", "admin", "createTime", "", "delFlag", "0", "remark", null, "updateBy", "", "updateTime", "",
                    "valueList", values));
            return J.ok(J.obj("spuId", J.i(spu, "spuId"), "spuName", J.s(spu, "spuName"), "cover", J.s(spu, "cover"),
                    "carousel", J.s(spu, "carousel"), "desc", J.s(spu, "desc"), "detail", J.s(spu, "detail"),
                    "categoryId", J.i(spu, "categoryId"), "lowerLimit", J.i(spu, "lowerLimit"), "upperLimit", J.i(spu, "upperLimit"),
                    "pricingType", J.i(spu, "pricingType"), "orderNum", J.i(spu, "salesVolume"), "isGrounding", J.i(spu, "isGrounding"),
                    "createBy", "admin", "createTime", J.s(spu, "groundingDate"), "delFlag", "0", "remark", null,
                    "updateBy", "", "updateTime", "", "skuList", skus, "specList", specs));
        });
        b.post("mall/foreign/addOrderInfo", OPEN, r -> {
            JsonObject user = customer(st, r);
            if (user == null) return J.fail(401, "请先登录");
            String uid = J.s(user, "id");
            JsonArray lines = J.a(r.bodyObject(), "orderDetailList");
            if (lines.size() == 0) return J.fail(500, "请选择商品");
            if (r.p("consigneeName").isEmpty() || r.p("consigneePhone").isEmpty() || r.p("addr").isEmpty()) {
                return J.fail(500, "请填写收货信息");
            }
            int points = 0;
            double cash = 0;
            JsonArray details = new JsonArray();
            List<Object[]> sold = new ArrayList<>();
            int orderId = st.nextId("mallOrders", "orderInfoId");
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                int num = J.i(line, "num");
                JsonObject[] found = skuById(st, J.s(line, "skuId"));
                if (found == null || J.i(found[0], "isGrounding") != 1) return J.fail(500, "商品已下架");
                JsonObject spu = found[0];
                JsonObject s = found[1];
                if (num < J.i(spu, "lowerLimit") || num > J.i(spu, "upperLimit")) {
                    return J.fail(500, "兑换数量须在" + J.i(spu, "lowerLimit") + "到" + J.i(spu, "upperLimit") + "之间");
                }
                if (num > J.i(s, "stock")) return J.fail(500, "库存不足");
                int linePoints = J.i(s, "value") * num;
                double lineCash = J.d(s, "price") * num;
                points += linePoints;
                cash += lineCash;
                sold.add(new Object[]{spu, num, s});
                details.add(J.obj("orderDetailId", orderId * 10 + details.size() + 1, "orderInfoId", orderId,
                        "skuId", J.i(s, "skuId"), "skuName", J.s(s, "skuName"), "cover", J.s(spu, "cover"), "num", num,
                        "price", J.s(s, "price"), "itemTotalPrice", J.fmt2(lineCash), "itemTotalPreferential", linePoints,
                        "preferential", linePoints, "accountsPayable", J.fmt2(lineCash), "createBy", J.s(user, "userName"),
                        "createTime", st.now(), "delFlag", "0", "remark", null, "updateBy", "", "updateTime", null));
            }
            if (points > st.points(uid)) return J.fail(500, "积分不足");
            for (Object[] x : sold) {
                JsonObject spu = (JsonObject) x[0];
                spu.addProperty("salesVolume", J.i(spu, "salesVolume") + (Integer) x[1]);
                JsonObject s = (JsonObject) x[2];
                s.addProperty("stock", J.i(s, "stock") - (Integer) x[1]);
            }
            st.addPoints(uid, "积分兑换", -points, "exchange");
            st.t("mallOrders").add(J.obj("orderInfoId", orderId, "oddNumber", "MO" + st.day(0).replace("-", "") + String.format("%04d", orderId),
                    "customerId", J.i(user, "id"), "channelId", r.pInt("channelId", 1), "addr", r.p("addr"),
                    "consigneeName", r.p("consigneeName"), "consigneePhone", r.p("consigneePhone"),
                    "deliveryType", r.pInt("deliveryType", 0), "deliveryStatus", 0, "createTime", st.now(),
                    "totalValue", points, "totalPrice", J.fmt2(cash), "orderDetailList", details,
                    // The points are paid here; a cash part stays unpaid (the app has no way to pay it).
                    "payTime", cash == 0 ? st.now() : "", "totalNetReceipts", "0.00"));
            return J.ok(J.obj("value", st.points(uid)));
        });
        b.get("mall/foreign/orderInfoList", OPEN, r -> {
            JsonObject user = customer(st, r);
            List<JsonObject> list = new ArrayList<>();
            String status = r.p("deliveryStatus");
            for (JsonObject o : st.t("mallOrders")) {
                if (user == null || !J.s(o, "customerId").equals(J.s(user, "id"))) continue;
                if (!r.p("channelId").isEmpty() && !J.s(o, "channelId").equals(r.p("channelId"))) continue;
                if (!status.isEmpty() && !J.s(o, "deliveryStatus").equals(status)) continue;
                list.add(o);
            }
            list.sort((x, y) -> Integer.compare(J.i(y, "orderInfoId"), J.i(x, "orderInfoId")));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray out = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
                out.add(orderView(st, list.get(i), user));
            }
            return J.ok(J.obj("total", list.size(), "list", out));
        });
        b.post("mall/foreign/addCancel", OPEN, r -> {
            JsonObject user = customer(st, r);
            JsonObject o = st.find("mallOrders", "orderInfoId", r.p("orderInfoId"));
            // The app's cancel carries only the order's id (the mall sends no session header).
            if (user == null && o != null) user = st.user(J.s(o, "customerId"));
            if (user == null || o == null || !J.s(o, "customerId").equals(J.s(user, "id"))) return J.fail(500, "订单不存在");
            if (J.i(o, "deliveryStatus") != 0) return J.fail(500, "订单已发货，不能取消");
            o.addProperty("deliveryStatus", 2);
            for (JsonElement e : J.a(o, "orderDetailList")) {
                JsonObject[] found = skuById(st, J.s(e.getAsJsonObject(), "skuId"));
                if (found != null) found[1].addProperty("stock", J.i(found[1], "stock") + J.i(e.getAsJsonObject(), "num"));
            }
            st.addPoints(J.s(user, "id"), "取消兑换退回", J.i(o, "totalValue"), "refund");
            return J.ok("取消成功");
        });
        b.get("mall/foreign/getTotalPoints", OPEN, r -> {
            JsonObject user = customer(st, r);
            return J.ok(J.obj("totalPoints", user == null ? "0" : String.valueOf(st.points(J.s(user, "id")))));
        });
        b.get("mall/foreign/getIntegralRule", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.t("pointsRules")) {
                out.add(J.obj("id", J.i(x, "id"), "ruleName", J.s(x, "ruleName"), "integral", J.s(x, "integral"),
                        "createDate", "2023-01-01 00:00:00", "createUser", null, "createUserName", null,
                        "updateDate", null, "updateUser", null, "updateUserName", null));
            }
            return J.ok(out);
        });
    }

    /** Marks the cash part of a mall order (by oddNumber) paid, as only a test's own call may. */
    static boolean markPaid(State st, String oddNumber) {
        JsonObject o = st.find("mallOrders", "oddNumber", oddNumber);
        if (o == null) return false;
        o.addProperty("payTime", st.now());
        o.addProperty("totalNetReceipts", J.s(o, "totalPrice"));
        return true;
    }

    /** The session's user, else the user named by customerId. */
    private static JsonObject customer(State st, Req r) {
        if (r.user != null) return r.user;
        return st.user(r.p("customerId"));
    }

    private static List<JsonObject> shelf(State st, String categoryId, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.t("spus")) {
            if (J.i(s, "isGrounding") != 1) continue;
            if (!categoryId.isEmpty() && !J.s(s, "categoryId").equals(categoryId)) continue;
            if (!name.isEmpty() && !J.s(s, "spuName").contains(name)) continue;
            out.add(s);
        }
        return out;
    }

    private static JsonObject sku(JsonObject spu, JsonObject s, int channelId) {
        JsonArray channels = new JsonArray();
        channels.add(J.obj("channelId", channelId, "createBy", null, "createTime", null, "price", J.s(s, "price"),
                "remark", null, "skuId", J.i(s, "skuId"), "updateBy", null, "updateTime", null, "value", J.i(s, "value")));
        return J.obj("skuId", J.i(s, "skuId"), "skuName", J.s(s, "skuName"), "price", J.s(s, "price"),
                "underlinedPrice", J.s(s, "underlinedPrice"), "spuId", J.i(spu, "spuId"), "isGrounding", J.i(spu, "isGrounding"),
                "groundingDate", J.s(spu, "groundingDate"), "skuChannelList", channels, "skuIds", null, "specSkuList", null,
                "createBy", "admin", "createTime", J.s(spu, "groundingDate"), "delFlag", "0", "remark", null,
                "updateBy", "", "updateTime", null);
    }

    private static JsonObject item(JsonObject spu, int channelId) {
        JsonObject first = J.a(spu, "skus").get(0).getAsJsonObject();
        return J.obj("spuId", J.s(spu, "spuId"), "spuName", J.s(spu, "spuName"), "cover", J.s(spu, "cover"),
                "salesVolume", J.i(spu, "salesVolume"), "orderNum", J.i(spu, "salesVolume"), "redemptionsValue", J.i(first, "value"),
                "isGrounding", J.i(spu, "isGrounding"), "groundingDate", J.s(spu, "groundingDate"),
                "firstSku", sku(spu, first, channelId));
    }

    private static JsonObject[] skuById(State st, String skuId) {
        for (JsonObject spu : st.t("spus")) {
            for (JsonElement e : J.a(spu, "skus")) {
                if (J.s(e.getAsJsonObject(), "skuId").equals(skuId)) return new JsonObject[]{spu, e.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject orderView(State st, JsonObject o, JsonObject user) {
        JsonObject out = o.deepCopy();
        out.add("customer", J.obj("avatar", J.s(user, "avatar"), "channelId", J.i(o, "channelId"), "customerAddress", J.s(o, "addr"),
                "customerId", J.i(user, "id"), "customerName", J.s(user, "userName"), "customerPhone", J.s(user, "phone"),
                "value", st.points(J.s(user, "id"))));
        out.addProperty("createBy", J.s(user, "userName"));
        out.addProperty("createMethod", "APP");
        out.addProperty("delFlag", "0");
        out.addProperty("freight", 0);
        out.add("paymentList", J.arr(List.of(J.obj("createBy", null, "createTime", null, "delFlag", null, "netReceipts", 0,
                "orderInfoId", null, "paymentId", J.i(o, "orderInfoId"), "paymentTypeId", null, "paymentTypeName", "积分",
                "remark", null, "updateBy", null, "updateTime", null))));
        out.addProperty("remark", "");
        out.addProperty("totalFreight", "0.00");
        out.addProperty("totalPreferential", String.valueOf(J.i(o, "totalValue")));
        out.addProperty("updateBy", "");
        out.add("updateTime", null);
        return out;
    }
}
