/*
 * Stand-in for the app's own server (not to be had): vehicle services near the user (types with
 * labels, places filtered by type, label and keyword, sorted by distance) and the lowest diesel
 * price.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static standin.Backend.OPEN;

final class Services {
    private Services() {
    }

    static void register(Backend b, State st) {
        b.get("carinfo/kolCustomerAutoService/getCustomerTypeAndLabel", OPEN, r -> J.ok(J.arr(st.t("customerTypes"))));
        b.get("carinfo/kolCustomerAutoService/list", OPEN, r -> {
            double lat = J.toDouble(r.p("currentLatitude"), Double.NaN);
            double lng = J.toDouble(r.p("currentLongitude"), Double.NaN);
            boolean located = !Double.isNaN(lat) && !Double.isNaN(lng);
            String type = r.p("kolCustomerType");
            List<String> labels = r.p("kolLabel").isEmpty() ? List.of() : Arrays.asList(r.p("kolLabel").split(","));
            String key = r.p("searchKey");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : st.t("pois")) {
                if (!type.isEmpty() && !J.s(p, "kolCustomerType").equals(type)) continue;
                if (!labels.isEmpty()) {
                    boolean any = false;
                    for (JsonElement l : J.a(p, "labels")) if (labels.contains(l.getAsString())) any = true;
                    if (!any) continue;
                }
                if (!key.isEmpty() && !(J.s(p, "kolCompanyName") + J.s(p, "customerAddress") + J.s(p, "mainBusiness")).contains(key)) {
                    continue;
                }
                hits.add(p);
            }
            if (located) {
                hits.sort((x, y) -> Double.compare(Fleet.dist(lat, lng, J.d(x, "lat"), J.d(x, "lng")),
                        Fleet.dist(lat, lng, J.d(y, "lat"), J.d(y, "lng"))));
            }
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                JsonObject p = hits.get(i);
                String distance = located
                        ? String.format(Locale.ROOT, "%.1fkm", Fleet.dist(lat, lng, J.d(p, "lat"), J.d(p, "lng"))) : "未知";
                list.add(view(st, p, distance));
            }
            return J.ok(J.obj("total", hits.size(), "list", list));
        });
        b.get("carinfo/oils/minPrice", OPEN, r -> {
            double min = Double.NaN;
            String text = null;
            for (JsonObject p : st.t("pois")) {
                JsonObject oil = J.o(p, "oil");
                if (!J.s(p, "kolCustomerType").equals("4") || oil == null) continue;
                double v = J.d(oil, "zeroDieselSyvolin");
                if (Double.isNaN(min) || v < min) {
                    min = v;
                    text = J.s(oil, "zeroDieselSyvolin");
                }
            }
            return J.ok(text);
        });
    }

    private static JsonObject view(State st, JsonObject p, String distance) {
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonElement e : J.a(p, "images")) {
            n++;
            images.add(J.obj("id", J.i(p, "id") * 100 + n, "kolCustomerId", J.i(p, "id"), "kolImagePath", e.getAsString(),
                    "kolImageThumbnailPath", e.getAsString()));
        }
        JsonArray labels = new JsonArray();
        JsonObject type = st.find("customerTypes", "customerTypeDictValue", J.s(p, "kolCustomerType"));
        for (JsonElement l : J.a(type, "kolCustomerTypeLabelList")) {
            JsonObject label = l.getAsJsonObject();
            for (JsonElement mine : J.a(p, "labels")) {
                if (mine.getAsString().equals(J.s(label, "id"))) labels.add(label.deepCopy());
            }
        }
        JsonArray oil = new JsonArray();
        if (J.o(p, "oil") != null) oil.add(J.o(p, "oil").deepCopy());
        double lat = J.d(p, "lat");
        double lng = J.d(p, "lng");
        return J.obj("id", J.s(p, "id"), "kolCompanyName", J.s(p, "kolCompanyName"), "kolCustomerType", J.s(p, "kolCustomerType"),
                "customerPhone", J.s(p, "customerPhone"), "customerAddress", J.s(p, "customerAddress"),
                "customerProvinceName", J.s(p, "customerProvinceName"), "customerCityName", J.s(p, "customerCityName"),
                "customerCountyName", J.s(p, "customerCountyName"), "mainBusiness", J.s(p, "mainBusiness"), "distance", distance,
                "kolCustomerImageList", images, "kolCustomerTypeLabels", labels, "oilPriceRecordList", oil,
                "kolLatitude", String.valueOf(lat), "kolLongitude", String.valueOf(lng),
                "baiduLatitude", String.format(Locale.ROOT, "%.6f", lat + 0.006),
                "baiduLongitude", String.format(Locale.ROOT, "%.6f", lng + 0.0065));
    }
}
