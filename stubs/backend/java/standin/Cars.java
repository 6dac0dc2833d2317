/*
 * Stand-in for the app's own server (not to be had): used-truck listings (filtered and paged as
 * the app sends them), brands and series, dictionaries, regions, enquiries, favourites, browsing
 * history and consignment requests.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Backend.LOGIN;
import static standin.Backend.OPEN;

final class Cars {
    private Cars() {
    }

    static void register(Backend b, State st) {
        b.post("carinfo/vehicle/list", OPEN, r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.t("listings")) if (matches(st, c, r)) hits.add(c);
            hits.sort(newestFirst("createDate"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray records = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(hits.size(), pageNum * pageSize); i++) {
                records.add(record(st, hits.get(i)));
            }
            return J.ok(J.obj("records", records, "total", hits.size(), "size", pageSize, "current", pageNum));
        });
        b.post("carinfo/vehicle/detail/{id}", OPEN, r -> {
            JsonObject c = st.find("listings", "id", r.p("id"));
            if (c == null) return J.fail(500, "车辆不存在或已下架");
            return J.ok(detail(st, c, r.userId()));
        });
        b.post("carinfo/vehicle/consult", LOGIN, r -> {
            JsonObject c = st.find("listings", "id", r.p("id"));
            if (c == null) return J.fail(500, "车辆不存在或已下架");
            String type = r.p("type");
            String phone = r.p("phone");
            if (type.equals("1") && !phone.matches("1\\d{10}")) return J.fail(500, "请输入正确的手机号");
            int id = st.nextId("leads", "id");
            st.t("leads").add(J.obj("id", id, "carId", J.i(c, "id"), "userId", r.userId(), "type", type,
                    "phone", phone, "createdAt", st.now()));
            return J.ok(type.equals("0") ? 0 : id);
        });
        b.post("carinfo/tractor/common/brand", OPEN, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : st.t("brands")) {
                if (!J.b(x, "common")) continue;
                list.add(J.obj("id", J.i(x, "id"), "name", J.s(x, "name"), "img", J.s(x, "img"), "localImg", 0,
                        "sign", "", "carPriceStart", "", "carPriceEnd", ""));
            }
            return J.ok(list);
        });
        b.post("carinfo/tractor/brand", OPEN, r -> J.ok(brandGroups(st, "tractor")));
        b.post("carinfo/truck/brand", OPEN, r -> J.ok(brandGroups(st, "truck")));
        b.post("carinfo/tractor/series/{id}", OPEN, r -> J.ok(series(st, r.p("id"))));
        b.post("carinfo/truck/series/{id}", OPEN, r -> J.ok(series(st, r.p("id"))));
        b.post("carinfo/dict/driveList", OPEN, r -> J.ok(dict(st, "driveList")));
        b.post("carinfo/dict/common/{type}", OPEN, r -> J.ok(dict(st, r.p("type"))));
        b.get("app/addr", OPEN, r -> J.ok(J.arr(st.t("regions"))));
        // the reverse geocoder the app asks for its position's province and city (TianDiTu's shape,
        // no envelope): the seed city nearest the point
        b.get("geocoder", OPEN, r -> {
            JsonObject at = com.google.gson.JsonParser.parseString(r.p("postStr")).getAsJsonObject();
            double lat = at.get("lat").getAsDouble();
            double lon = at.get("lon").getAsDouble();
            JsonObject province = null;
            JsonObject city = null;
            double best = Double.MAX_VALUE;
            for (JsonObject p : st.t("regions")) {
                for (JsonElement e : J.a(p, "children")) {
                    JsonObject c = e.getAsJsonObject();
                    double d = Math.pow(J.d(c, "lat") - lat, 2) + Math.pow(J.d(c, "lng") - lon, 2);
                    if (d < best) {
                        best = d;
                        province = p;
                        city = c;
                    }
                }
            }
            if (city == null) return J.obj("msg", "无结果", "status", "1");
            // Unlike the TianDiTu reverse geocoder, which fills the county, road and
            // point-of-interest fields for the queried point, this stub always leaves them empty
            // with zero distances and gives the nearest seeded city's label as the address.
            JsonObject component = J.obj("nation", "中国", "province", J.s(province, "label"),
                    "province_code", J.s(province, "value"), "city", J.s(city, "label"), "city_code", J.s(city, "value"),
                    "county", "", "county_code", "", "address", J.s(city, "label"), "address_distance", 0,
                    "address_position", "", "poi", "", "poi_distance", 0, "poi_position", "", "road", "", "road_distance", 0);
            return J.obj("msg", "ok", "status", "0", "result", J.obj("addressComponent", component,
                    "formatted_address", J.s(province, "label") + J.s(city, "label"), "location", J.obj("lat", lat, "lon", lon)));
        });

        // D. favourites and browsing history
        b.post("carinfo/collect/add", LOGIN, r -> {
            String carId = r.p("carId");
            if (st.find("listings", "id", carId) == null) return J.fail(500, "车辆不存在或已下架");
            List<JsonObject> favs = st.t("favourites");
            for (JsonObject f : favs) {
                if (J.s(f, "userId").equals(r.userId()) && J.s(f, "carId").equals(carId)) {
                    favs.remove(f);
                    return J.ok(0);
                }
            }
            favs.add(J.obj("id", st.nextId("favourites", "id"), "userId", r.userId(), "carId", carId, "createdAt", st.now()));
            return J.ok(1);
        });
        b.post("carinfo/collect/collectList", LOGIN, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : st.t("favourites")) if (J.s(f, "userId").equals(r.userId())) mine.add(f);
            mine.sort(newestFirst("createdAt"));
            JsonArray list = new JsonArray();
            for (JsonObject f : mine) {
                JsonObject c = st.find("listings", "id", J.s(f, "carId"));
                if (c != null) list.add(record(st, c));
            }
            return J.ok(list);
        });
        b.post("carinfo/collect/clearAll", LOGIN, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.bodyArray()) ids.add(e.isJsonPrimitive() ? e.getAsString() : "");
            if (ids.isEmpty()) return J.fail(500, "请选择要删除的车辆");
            st.t("favourites").removeIf(f -> J.s(f, "userId").equals(r.userId()) && ids.contains(J.s(f, "carId")));
            return J.ok("删除成功");
        });
        b.post("carinfo/vehicle/detailDetailPoint", OPEN, r -> {
            JsonObject c = st.find("listings", "id", r.p("id"));
            if (c == null) return J.ok(null);
            c.addProperty("views", J.i(c, "views") + 1);
            if (r.user != null) {
                JsonObject row = null;
                for (JsonObject x : st.t("browses")) {
                    if (J.s(x, "userId").equals(r.userId()) && J.s(x, "carId").equals(r.p("id"))) row = x;
                }
                if (row == null) {
                    row = J.obj("id", st.nextId("browses", "id"), "userId", r.userId(), "carId", r.p("id"), "seconds", 0, "count", 0);
                    st.t("browses").add(row);
                }
                row.addProperty("lastAt", st.now());
                row.addProperty("seconds", J.i(row, "seconds") + Math.max(0, r.pInt("browseTime", 0)));
                row.addProperty("count", J.i(row, "count") + 1);
            }
            return J.ok(null);
        });
        b.post("carinfo/browsing/browsingList", LOGIN, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : st.t("browses")) {
                if (J.s(x, "userId").equals(r.userId()) && st.find("listings", "id", J.s(x, "carId")) != null) mine.add(x);
            }
            mine.sort(newestFirst("lastAt"));
            int pageNum = Math.max(1, r.pInt("pageNum", 1));
            int pageSize = Math.max(1, r.pInt("pageSize", 10));
            JsonArray list = new JsonArray();
            int from = (pageNum - 1) * pageSize;
            int to = Math.min(mine.size(), pageNum * pageSize);
            for (int i = from; i < to; i++) list.add(record(st, st.find("listings", "id", J.s(mine.get(i), "carId"))));
            return J.ok(pageHelper(list, mine.size(), pageNum, pageSize));
        });
        b.post("carinfo/browsing/clearAll", LOGIN, r -> {
            st.t("browses").removeIf(x -> J.s(x, "userId").equals(r.userId()));
            return J.ok("清空成功");
        });

        // E8. consignment sale requests become service orders of the "sell" business
        b.post("carinfo/vehicle/sellCar", LOGIN, r -> {
            JsonArray cars = r.bodyArray();
            if (cars.size() == 0) return J.fail(500, "请选择车辆");
            List<String> ids = new ArrayList<>();
            for (JsonElement e : cars) {
                JsonObject car = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                JsonObject order = Orders.newOrder(st, r.userId(), "70", List.of(J.s(car, "id")));
                if (J.s(order, "carNumber").isEmpty()) order.addProperty("carNumber", J.s(car, "carNumber"));
                ids.add(J.s(order, "id"));
            }
            return J.ok(String.join(",", ids));
        });
    }

    // ---- listing views

    static JsonObject record(State st, JsonObject c) {
        JsonObject brand = st.find("brands", "id", J.s(c, "brand"));
        JsonObject series = st.find("series", "id", J.s(c, "series"));
        int carType = J.i(c, "carType");
        JsonArray images = J.a(c, "images");
        JsonArray tags = new JsonArray();
        for (String v : J.s(c, "carTag").split(",")) {
            String label = label(st, "car_tag", v);
            if (!label.isEmpty()) tags.add(label);
        }
        return J.obj("id", J.s(c, "id"), "carType", carType, "isNiceCar", J.i(c, "isNiceCar"),
                "brand", J.i(c, "brand"), "brandName", J.s(brand, "name"),
                "series", J.i(c, "series"), "seriesName", J.s(series, "name"),
                "carPrice", J.s(c, "carPrice"), "carTag", J.s(c, "carTag"), "carTags", tags,
                "aliVideoVOS", J.a(c, "videos").deepCopy(), "city", J.i(c, "city"), "cityName", cityName(st, J.s(c, "city")),
                "desc", J.s(c, "desc"),
                "driveType", J.i(c, "driveType"), "driveTypeName", label(st, carType == 1 ? "driveList" : "drive_type_truck", J.s(c, "driveType")),
                "emissionStandard", J.i(c, "emissionStandard"), "emissionStandardName", label(st, "emission_standard", J.s(c, "emissionStandard")),
                "firstLicensDate", J.s(c, "firstLicensDate"), "horsePower", J.s(c, "horsePower"),
                "thumbnailPath", images.size() > 0 ? images.get(0).getAsString() : "",
                "trailerForm", J.i(c, "trailerForm"), "trailerFormName", label(st, "trailer_form", J.s(c, "trailerForm")),
                "trailerLength", J.i(c, "trailerLength"), "trailerLengthName", label(st, "trailer_length", J.s(c, "trailerLength")),
                "trailerStyle", J.i(c, "trailerStyle"), "trailerStyleName", label(st, "trailer_style", J.s(c, "trailerStyle")),
                "truckLength", J.i(c, "truckLength"), "truckLengthName", label(st, "truck_length", J.s(c, "truckLength")),
                "truckStyle", J.i(c, "truckStyle"), "truckStyleName", label(st, "truck_style", J.s(c, "truckStyle")));
    }

    private static JsonObject detail(State st, JsonObject c, String userId) {
        JsonObject d = record(st, c);
        d.addProperty("id", J.i(c, "id"));
        boolean collected = false;
        for (JsonObject f : st.t("favourites")) {
            if (J.s(f, "userId").equals(userId) && J.s(f, "carId").equals(J.s(c, "id"))) collected = true;
        }
        d.addProperty("collect", collected ? 1 : 0);
        d.addProperty("carAttribute", J.i(c, "carAttribute"));
        d.addProperty("carAttributeName", J.i(c, "carAttribute") == 1 ? "个人" : "公司");
        d.addProperty("carNo", J.s(c, "carNo"));
        d.addProperty("createDate", J.s(c, "createDate"));
        d.add("images", J.a(c, "images").deepCopy());
        d.addProperty("isExistence", 1);
        String paired = J.s(c, "pairedId");
        d.addProperty("isTrailer", paired.isEmpty() ? "0" : "1");
        d.addProperty("isTrailerId", paired);
        d.add("packagePrice", null);
        d.addProperty("phonenumber", J.s(c, "phonenumber"));
        d.addProperty("trailerWidth", 0);
        d.addProperty("trailerWidthName", "");
        d.addProperty("userId", J.i(c, "sellerUserId"));
        d.addProperty("vehicleSourceOwnership", 1);
        d.addProperty("vehicleSourceType", J.i(c, "vehicleSourceType"));
        d.addProperty("vehicleSourceTypeName", J.i(c, "vehicleSourceType") == 1 ? "个人车源" : "车商车源");
        JsonArray videos = new JsonArray();
        for (JsonElement v : J.a(c, "videos")) videos.add(J.s(v.getAsJsonObject(), "playURL"));
        d.add("videoList", videos);
        return d;
    }

    private static boolean matches(State st, JsonObject c, Req r) {
        if (!anyOf(r.p("carType"), J.s(c, "carType"))) return false;
        if (r.p("isNiceCar").equals("1") && J.i(c, "isNiceCar") != 1) return false;
        if (!anyOf(r.p("brand"), J.s(c, "brand"))) return false;
        String series = r.p("series");
        if (!series.equals("-1") && !anyOf(series, J.s(c, "series"))) return false;
        for (String key : new String[]{"trailerStyle", "trailerForm", "truckStyle", "truckLength", "driveType", "emissionStandard"}) {
            if (!anyOf(r.p(key), J.s(c, key))) return false;
        }
        double hp = J.toDouble(J.s(c, "horsePower"), -1);
        if (!inRange(r.p("horsePowerStart"), r.p("horsePowerEnd"), hp)) return false;
        double price = J.d(c, "carPrice");
        if (!inRange(r.p("carPriceStart"), r.p("carPriceEnd"), price)) return false;
        String ys = r.p("yearStart");
        String ye = r.p("yearEnd");
        if (!ys.isEmpty() || !ye.isEmpty()) {
            int year = J.toInt(J.s(c, "firstLicensDate").split("-")[0], 0);
            boolean calendar = J.toInt(ys, 0) >= 1900 || J.toInt(ye, 0) >= 1900;
            double v = calendar ? year : st.today().getYear() - year;
            if (!inRange(ys, ye, v)) return false;
        }
        String province = r.p("provinceText");
        String city = r.p("cityText");
        if (!isAll(city)) {
            if (!cityName(st, J.s(c, "city")).equals(city)) return false;
        } else if (!isAll(province)) {
            if (!provinceName(st, J.s(c, "city")).equals(province)) return false;
        }
        String tag = r.p("carTag");
        if (!tag.isEmpty()) {
            List<String> have = Arrays.asList(J.s(c, "carTag").split(","));
            boolean any = false;
            for (String t : tag.split(",")) if (have.contains(t.trim())) any = true;
            if (!any) return false;
        }
        String search = r.p("search");
        if (!search.isEmpty()) {
            JsonObject rec = record(st, c);
            String hay = J.s(rec, "brandName") + " " + J.s(rec, "seriesName") + " " + J.s(c, "desc") + " "
                    + J.s(c, "carNo") + " " + J.s(rec, "cityName");
            if (!hay.toLowerCase().contains(search.toLowerCase())) return false;
        }
        return true;
    }

    private static boolean isAll(String v) {
        return v.isEmpty() || v.equals("全国") || v.equals("不限");
    }

    private static boolean anyOf(String wanted, String value) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted.split(",")) if (w.trim().equals(value)) return true;
        return false;
    }

    private static boolean inRange(String from, String to, double v) {
        double lo = J.toDouble(from, Double.NaN);
        double hi = J.toDouble(to, Double.NaN);
        if (Double.isNaN(lo) && Double.isNaN(hi)) return true;
        if (v < 0) return false;
        if (!Double.isNaN(lo) && v < lo) return false;
        return Double.isNaN(hi) || v <= hi;
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return (a, b) -> {
            int c = J.s(b, key).compareTo(J.s(a, key));
            return c != 0 ? c : Integer.compare(J.i(b, "id"), J.i(a, "id"));
        };
    }

    static JsonObject pageHelper(JsonArray list, int total, int pageNum, int pageSize) {
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= Math.min(pages, 8); i++) nums.add(i);
        int startRow = list.size() == 0 ? 0 : (pageNum - 1) * pageSize + 1;
        return J.obj("list", list, "total", total, "pageNum", pageNum, "pageSize", pageSize, "pages", pages,
                "size", list.size(), "startRow", startRow, "endRow", list.size() == 0 ? 0 : startRow + list.size() - 1,
                "prePage", Math.max(0, pageNum - 1), "nextPage", pageNum < pages ? pageNum + 1 : 0,
                "isFirstPage", pageNum == 1, "isLastPage", pageNum >= pages,
                "hasPreviousPage", pageNum > 1, "hasNextPage", pageNum < pages, "navigatePages", 8,
                "navigatepageNums", nums, "navigateFirstPage", pages == 0 ? 0 : 1, "navigateLastPage", Math.min(pages, 8));
    }

    // ---- catalogue

    private static JsonArray brandGroups(State st, String cls) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject x : st.t("brands")) {
            if (!J.s(x, "class").equals(cls)) continue;
            groups.computeIfAbsent(J.s(x, "firstLetter"), k -> new JsonArray())
                    .add(J.obj("id", J.i(x, "id"), "name", J.s(x, "name"), "img", J.s(x, "img")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(J.obj("firstLetter", e.getKey(), "brandList", e.getValue()));
        return out;
    }

    private static JsonArray series(State st, String brandId) {
        JsonArray out = new JsonArray();
        for (JsonObject x : st.t("series")) {
            if (J.s(x, "brandId").equals(brandId)) out.add(J.obj("id", J.i(x, "id"), "name", J.s(x, "name")));
        }
        return out;
    }

    static JsonArray dict(State st, String type) {
        JsonArray items = J.a(J.o(st.seed, "dicts"), type);
        return items.deepCopy();
    }

    static String label(State st, String type, String value) {
        for (JsonElement e : J.a(J.o(st.seed, "dicts"), type)) {
            JsonObject o = e.getAsJsonObject();
            if (J.s(o, "dictValue").equals(value)) return J.s(o, "dictLabel");
        }
        return "";
    }

    static String cityName(State st, String cityValue) {
        for (JsonObject p : st.t("regions")) {
            for (JsonElement c : J.a(p, "children")) {
                if (J.s(c.getAsJsonObject(), "value").equals(cityValue)) return J.s(c.getAsJsonObject(), "label");
            }
        }
        return "";
    }

    static String provinceName(State st, String cityValue) {
        for (JsonObject p : st.t("regions")) {
            for (JsonElement c : J.a(p, "children")) {
                if (J.s(c.getAsJsonObject(), "value").equals(cityValue)) return J.s(p, "label");
            }
        }
        return "";
    }
}
