/*
 * Stand-in for the app's own server (not to be had): one parsed HTTP request (path, query, JSON or
 * form body, multipart parts) and the logged-in user, if any.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {
    /** One multipart part. */
    static final class Part {
        String name = "";
        String fileName;
        String contentType = "";
        byte[] bytes = new byte[0];

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final String method;
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final byte[] body;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    final Map<String, String> form = new LinkedHashMap<>();
    JsonElement json;
    /** The session's user, or null. */
    JsonObject user;

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers.putAll(headers);
        this.body = body;
        parsePairs(rawQuery, query);
        String ct = header("content-type").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            parseMultipart(header("content-type"));
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            parsePairs(new String(body, StandardCharsets.UTF_8), m);
            for (Map.Entry<String, List<String>> e : m.entrySet()) form.put(e.getKey(), e.getValue().get(0));
        } else if (body.length > 0) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException ex) {
                json = null;
            }
        }
    }

    String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue() == null ? "" : e.getValue();
        }
        return "";
    }

    JsonObject bodyObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    JsonArray bodyArray() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    /**
     * A parameter from the path, the query, the JSON body, the form or a text part, in that order.
     * "" when absent; the text "null" counts as absent.
     */
    String p(String key) {
        String v = raw(key);
        if (v == null || v.equals("null")) return "";
        return v.trim();
    }

    boolean has(String key) {
        return raw(key) != null;
    }

    private String raw(String key) {
        if (pathParams.containsKey(key)) return pathParams.get(key);
        List<String> q = query.get(key);
        if (q != null && !q.isEmpty()) return q.get(0);
        JsonObject b = bodyObject();
        if (b.has(key)) {
            JsonElement e = b.get(key);
            if (e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? J.s(b, key) : e.toString();
        }
        if (form.containsKey(key)) return form.get(key);
        for (Part part : parts) {
            if (part.fileName == null && part.name.equals(key)) return part.text();
        }
        return null;
    }

    int pInt(String key, int def) {
        return J.toInt(p(key), def);
    }

    List<String> pList(String key) {
        List<String> out = new ArrayList<>();
        List<String> q = query.get(key);
        if (q != null) {
            for (String v : q) if (!v.isEmpty()) out.add(v);
        }
        JsonObject b = bodyObject();
        if (out.isEmpty() && b.has(key) && b.get(key).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray(key)) if (!e.isJsonNull()) out.add(e.getAsString());
        }
        return out;
    }

    Part file(String name) {
        Part any = null;
        for (Part part : parts) {
            if (part.fileName != null && part.name.equals(name)) return part;
            if (part.fileName != null && any == null) any = part;
        }
        return any;
    }

    String userId() {
        return user == null ? "" : J.s(user, "id");
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (k.isEmpty()) continue;
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ex) {
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                Part part = new Part();
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String hv = line.substring(colon + 1).trim();
                    if (hn.equals("content-disposition")) {
                        part.name = attr(hv, "name");
                        part.fileName = attr(hv, "filename");
                    } else if (hn.equals("content-type")) {
                        part.contentType = hv;
                    }
                }
                int dataStart = headerEnd + 4;
                part.bytes = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, part.bytes, 0, part.bytes.length);
                if (part.name == null) part.name = "";
                parts.add(part);
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq < 0) continue;
            if (!t.substring(0, eq).trim().equalsIgnoreCase(name)) continue;
            String v = t.substring(eq + 1).trim();
            if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
