/*
 * Stand-in for the app's own server (not to be had): the in-memory state, seeded from
 * /standin/seed.json, with sessions, SMS codes, uploaded files, ids and the clock.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

final class State {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One stored upload. */
    static final class FileRec {
        final byte[] bytes;
        final String contentType;
        final String name;

        FileRec(byte[] bytes, String contentType, String name) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.name = name;
        }
    }

    final JsonObject seed;
    final JsonObject config;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** phone -> {code, expiry millis} */
    final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    final Map<String, FileRec> files = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    Clock clock = Clock.systemDefaultZone();
    String baseUrl = "http://127.0.0.1/";
    private int fileSeq;

    State() {
        seed = loadSeed();
        config = J.o(seed, "config") == null ? new JsonObject() : J.o(seed, "config");
        for (Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject()) rows.add(x.getAsJsonObject().deepCopy());
            }
            tables.put(e.getKey(), rows);
        }
        resolveSeedDates();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = State.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed.json is not on the class path");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The seed keeps dates as day offsets from today; they become dates here. */
    private void resolveSeedDates() {
        for (JsonObject x : t("listings")) x.addProperty("createDate", dayTime(-J.i(x, "createDaysAgo"), "10:00:00"));
        for (JsonObject x : t("policies")) {
            x.addProperty("startDate", day(J.i(x, "startDays")));
            x.addProperty("endDate", day(J.i(x, "endDays")));
        }
        for (JsonObject x : t("licences")) x.addProperty("endDate", day(J.i(x, "endDays")));
        for (JsonObject x : t("notices")) x.addProperty("operateDate", dayTime(-J.i(x, "operateDaysAgo"), "09:00:00"));
        for (JsonObject x : t("alarms")) x.addProperty("dateTime", day(-J.i(x, "daysAgo")) + " " + J.s(x, "time"));
        for (JsonObject x : t("violations")) {
            x.addProperty("violationDate", dayTime(-J.i(x, "daysAgo"), "14:20:00"));
            x.addProperty("createDate", dayTime(-J.i(x, "daysAgo") + 1, "09:00:00"));
        }
        for (JsonObject x : t("trips")) {
            x.addProperty("startTime", dayTime(J.i(x, "startDays"), "08:00:00"));
            x.addProperty("endTime", dayTime(J.i(x, "endDays"), "18:00:00"));
            x.addProperty("createTime", dayTime(J.i(x, "startDays"), "07:30:00"));
        }
        for (JsonObject x : t("entries")) {
            x.addProperty("handleTime", day(J.i(x, "handleDays")));
            x.addProperty("createTime", dayTime(J.i(x, "handleDays"), "20:00:00"));
        }
        for (JsonObject x : t("articles")) x.addProperty("createTime", dayTime(-J.i(x, "createDaysAgo"), "09:15:00"));
        for (JsonObject x : t("comments")) x.addProperty("createTime", dayTime(-J.i(x, "createDaysAgo"), "12:30:00"));
        for (JsonObject x : t("pointsLedger")) x.addProperty("operatorDate", dayTime(-J.i(x, "daysAgo"), "10:00:00"));
        for (JsonObject x : t("spus")) x.addProperty("groundingDate", dayTime(J.i(x, "groundingDays"), "00:00:00"));
    }

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The next free integer id of a table. */
    int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject x : t(table)) max = Math.max(max, J.i(x, idKey));
        return max + 1;
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject x : t(table)) {
            if (J.s(x, key).equals(value)) return x;
        }
        return null;
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    LocalDateTime nowTime() {
        return LocalDateTime.now(clock);
    }

    String now() {
        return nowTime().format(TIME);
    }

    String day(int offset) {
        return today().plusDays(offset).format(DAY);
    }

    /** A date written as yyyy-MM-dd, yyyy/M/d, yyyy.MM.dd or yyyy年M月d日 (time part ignored) as yyyy-MM-dd; "" otherwise. */
    static String normDay(String v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(v == null ? "" : v);
        if (!m.find()) return "";
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    String dayTime(int offset, String time) {
        return day(offset) + " " + time;
    }

    // ---- users and sessions

    JsonObject user(String id) {
        return find("users", "id", id);
    }

    JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = sessions.get(token);
        return id == null ? null : user(id);
    }

    /** Finds the user of a phone, registering one when there is none. */
    JsonObject userForLogin(String phone) {
        JsonObject u = userByPhone(phone);
        if (u != null) return u;
        int id = nextId("users", "id");
        u = J.obj("id", id, "phone", phone, "userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "avatar", "", "birthday", "", "createDate", now(), "customerId", 4000 + id, "isMember", 0,
                "dedication", 0, "status", 1, "guided", 0,
                "identities", J.a(config, "newUserIdentities").deepCopy(), "canInputSource", "0", "teamOwnerId", null);
        t("users").add(u);
        return u;
    }

    String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, J.s(user, "id"));
        user.addProperty("loginDate", now());
        return token;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(clock.millis() + 5 * 60_000L)});
        return code;
    }

    /** True when the code matches the phone's last code and has not expired; the code is used up. */
    boolean useSmsCode(String phone, String code) {
        String[] kept = smsCodes.get(phone);
        if (kept == null || code == null || !kept[0].equals(code)) return false;
        if (clock.millis() > Long.parseLong(kept[1])) return false;
        smsCodes.remove(phone);
        return true;
    }

    List<String> identityTypes(JsonObject user) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : J.a(user, "identities")) out.add(J.s(e.getAsJsonObject(), "identType"));
        return out;
    }

    /** The identity a request acts as: the app's hint when the user has it, else owner first, else the first one. */
    String identity(Req r) {
        if (r.user == null) return "";
        List<String> types = identityTypes(r.user);
        String hint = r.header("idCardType");
        if (hint.isEmpty()) hint = r.p("idCardType");
        if (!hint.isEmpty() && types.contains(hint)) return hint;
        if (types.contains("1")) return "1";
        return types.isEmpty() ? "" : types.get(0);
    }

    boolean isOwner(JsonObject user) {
        return identityTypes(user).contains("1");
    }

    /** Ids of the drivers in the owner's team. */
    List<String> teamOf(String ownerId) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : t("teamMembers")) if (J.s(m, "ownerId").equals(ownerId)) out.add(J.s(m, "userId"));
        return out;
    }

    String teamOwnerOf(String userId) {
        for (JsonObject m : t("teamMembers")) if (J.s(m, "userId").equals(userId)) return J.s(m, "ownerId");
        return "";
    }

    // ---- points

    int points(String userId) {
        int sum = 0;
        for (JsonObject x : t("pointsLedger")) if (J.s(x, "userId").equals(userId)) sum += J.i(x, "score");
        return sum;
    }

    void addPoints(String userId, String name, int score, String sign) {
        if (userId.isEmpty() || score == 0) return;
        t("pointsLedger").add(J.obj("id", nextId("pointsLedger", "id"), "userId", J.toInt(userId, 0), "name", name,
                "score", score, "sign", sign, "operatorDate", now()));
    }

    /** Awards the points of a seeded rule. */
    void awardRule(String userId, String sign) {
        JsonObject rule = find("pointsRules", "sign", sign);
        if (rule != null) addPoints(userId, J.s(rule, "ruleName"), J.i(rule, "integral"), sign);
    }

    // ---- fleet vehicles

    /** The vehicles a user sees: an owner sees the fleet, a driver the vehicles assigned to them. */
    List<JsonObject> vehiclesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (user == null) return out;
        String uid = J.s(user, "id");
        for (JsonObject v : t("vehicles")) {
            boolean mine = J.s(v, "ownerUserId").equals(uid);
            for (JsonElement d : J.a(v, "driverUserIds")) if (d.getAsString().equals(uid)) mine = true;
            if (mine) out.add(v);
        }
        return out;
    }

    JsonObject vehicleByPlate(JsonObject user, String plate) {
        for (JsonObject v : vehiclesOf(user)) if (J.s(v, "carNumber").equals(plate)) return v;
        return null;
    }

    // ---- files

    String storeFile(byte[] bytes, String contentType, String originalName) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0 && dot < originalName.length() - 1) ext = originalName.substring(dot + 1).toLowerCase();
        if (ext.isEmpty()) ext = extFor(contentType);
        String id = "u" + (++fileSeq) + (ext.isEmpty() ? "" : "." + ext);
        String ct = contentType == null || contentType.isEmpty() || contentType.startsWith("multipart/")
                ? typeFor(ext) : contentType;
        files.put(id, new FileRec(bytes, ct, originalName == null ? id : originalName));
        return baseUrl + "files/" + id;
    }

    static String extFor(String contentType) {
        if (contentType == null) return "";
        if (contentType.contains("png")) return "png";
        if (contentType.contains("jpeg") || contentType.contains("jpg")) return "jpg";
        if (contentType.contains("mp4")) return "mp4";
        if (contentType.contains("pdf")) return "pdf";
        return "";
    }

    static String typeFor(String ext) {
        switch (ext.toLowerCase()) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "html": return "text/html;charset=UTF-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** Turns the seed's "/files/..." references into absolute URLs of this stand-in. */
    JsonElement absolutize(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) out.add(m.getKey(), absolutize(m.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolutize(x));
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isString()) return p;
        String s = p.getAsString();
        if (!s.startsWith("/files/")) return p;
        StringBuilder sb = new StringBuilder();
        for (String part : s.split(",", -1)) {
            if (sb.length() > 0) sb.append(',');
            sb.append(part.startsWith("/files/") ? baseUrl + part.substring(1) : part);
        }
        return new JsonPrimitive(sb.toString());
    }
}
