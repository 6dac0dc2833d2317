/*
 * Stand-in for the app's own server (not to be had): a small working replacement that serves the
 * routes the app's Retrofit services call, from in-memory state seeded from /standin/seed.json.
 * Every answer is HTTP 200 with the {code, msg, desc, data} envelope; login-only routes answer
 * code 401 without a valid token (HTTP header "token", or "Authorization: Bearer <t>").
 * Payments, memberships and free quotas stay closed unless a test opens them through this class.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** Computes the whole answer of one route. */
    interface Handler {
        JsonObject handle(Req r);
    }

    static final boolean OPEN = false;
    static final boolean LOGIN = true;

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean login;
        final Handler handler;

        Route(String method, String pattern, boolean login, Handler handler) {
            this.method = method;
            this.segments = normalise(pattern).split("/");
            this.login = login;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state = new State();
    private HttpServer server;
    private ExecutorService executor;

    private Backend() {
        Users.register(this, state);
        Cars.register(this, state);
        Orders.register(this, state);
        Archives.register(this, state);
        Fleet.register(this, state);
        Book.register(this, state);
        Circle.register(this, state);
        Mall.register(this, state);
        Services.register(this, state);
    }

    // ---- lifecycle

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException ex) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, ex);
        }
        b.state.baseUrl = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        b.executor = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Backend b = start(port);
        System.out.println(b.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- test-only gates and state access (never called by the app)

    /** Marks a pay order (pay/order), a lemon-cha order number or a mall order's oddNumber paid; false when unknown. */
    public synchronized boolean markOrderPaid(String orderNo) {
        return Orders.markPaid(state, orderNo) || Mall.markPaid(state, orderNo);
    }

    /** Grants free queries: kind DRIVINGRATING, DRIVINGRATINGREPORT or TRUCKPOSITIONING. */
    public synchronized void grantFreeQuota(String userId, String kind, int n) {
        Fleet.grantQuota(state, userId, kind, n);
    }

    /** Sets a user's membership flag (0 none, 1 member). */
    public synchronized void setMembership(String userId, int isMember) {
        JsonObject u = state.user(userId);
        if (u != null) u.addProperty("isMember", isMember);
    }

    /** Changes the version info the app checks at start (47 = the installed one). */
    public synchronized void setLatestVersion(int versionCode, String versionNumber) {
        JsonObject v = J.o(state.config, "version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionNumber", versionNumber);
    }

    /** The last SMS code sent to a phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] kept = state.smsCodes.get(phone);
        return kept == null ? null : kept[0];
    }

    /** Logs a phone in without an SMS round (registering it when new) and returns the token. */
    public synchronized String loginToken(String phone) {
        return state.newSession(state.userForLogin(phone));
    }

    /** Moves a service order to a status (0 started, 1 in progress, 2 done, 3 cancelled). */
    public synchronized void setServiceOrderStatus(int orderId, int status) {
        Orders.setStatus(state, orderId, status);
    }

    /** Sets an article's review result ("0" pending, "1" approved, "2" rejected). */
    public synchronized void examineArticle(int articleId, String examineStatus, String failureReason) {
        JsonObject a = state.find("articles", "id", String.valueOf(articleId));
        if (a == null) return;
        a.addProperty("examineStatus", examineStatus);
        a.addProperty("failureReason", failureReason == null ? "" : failureReason);
    }

    /** Whether new business-circle posts are approved at once (the default) or wait for examineArticle. */
    public synchronized void setArticleAutoApprove(boolean auto) {
        state.config.addProperty("articleAutoApprove", auto);
    }

    /** Sets the audit status of an archive document (0 passed, 1 under review). */
    public synchronized void auditDoc(int docId, int auditStatus) {
        JsonObject d = state.find("docs", "id", String.valueOf(docId));
        if (d != null) d.addProperty("auditStatus", auditStatus);
    }

    /** Overrides the clock (dates, expiry, GPS replay). */
    public synchronized void setClock(Clock clock) {
        state.clock = clock;
    }

    /** A copy of one in-memory table, e.g. "users", "favourites", "entries". */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : state.t(name)) out.add(x.deepCopy());
        return out;
    }

    /** The names of the in-memory tables. */
    public synchronized List<String> tableNames() {
        return new ArrayList<>(state.tables.keySet());
    }

    public List<JsonObject> users() { return table("users"); }
    public List<JsonObject> favourites() { return table("favourites"); }
    public List<JsonObject> browses() { return table("browses"); }
    public List<JsonObject> consultLeads() { return table("leads"); }
    public List<JsonObject> devices() { return table("devices"); }
    public List<JsonObject> callLogs() { return table("callLogs"); }
    public List<JsonObject> events() { return table("events"); }
    public List<JsonObject> serviceOrders() { return table("serviceOrders"); }
    public List<JsonObject> payments() { return table("payments"); }
    public List<JsonObject> queryHistory() { return table("queryHistory"); }
    public List<JsonObject> archiveDocs() { return table("docs"); }
    public List<JsonObject> accountEntries() { return table("entries"); }
    public List<JsonObject> trips() { return table("trips"); }
    public List<JsonObject> bookCars() { return table("bookCars"); }
    public List<JsonObject> billTypes() { return table("billTypes"); }
    public List<JsonObject> articles() { return table("articles"); }
    public List<JsonObject> comments() { return table("comments"); }
    public List<JsonObject> pointsLedger() { return table("pointsLedger"); }
    public List<JsonObject> mallOrders() { return table("mallOrders"); }

    /** A user's points balance. */
    public synchronized int points(String userId) {
        return state.points(userId);
    }

    /** The names of the uploaded files (the last part of their URLs). */
    public synchronized List<String> uploadedFiles() {
        return new ArrayList<>(state.files.keySet());
    }

    // ---- routing

    void post(String pattern, boolean login, Handler h) {
        routes.add(new Route("POST", pattern, login, h));
    }

    void get(String pattern, boolean login, Handler h) {
        routes.add(new Route("GET", pattern, login, h));
    }

    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = normalise(ex.getRequestURI().getRawPath());
            if (rawPath.startsWith("files/")) {
                serveFile(ex, Req.decode(rawPath.substring(6)));
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                headers.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req r = new Req(ex.getRequestMethod().toUpperCase(), rawPath, ex.getRequestURI().getRawQuery(), headers, body);
            JsonElement answer;
            synchronized (this) {
                answer = state.absolutize(dispatch(r));
            }
            send(ex, 200, "application/json;charset=UTF-8", J.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    J.GSON.toJson(J.fail(500, "服务异常: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Req r) {
        String[] segs = r.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments, segs);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.pathParams.putAll(params);
            String token = token(r);
            r.user = state.userByToken(token);
            if (route.login && r.user == null) return J.fail(401, "登录已过期，请重新登录");
            return route.handler.handle(r);
        }
        System.out.println("stand-in: no route for " + r.method + " /" + r.path);
        return J.fail(404, pathKnown ? "请求方式不支持" : "接口不存在");
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), Req.decode(segs[i]));
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return params;
    }

    private static String token(Req r) {
        String t = r.header("token");
        if (t.isEmpty()) t = r.header("access_token");
        if (t.isEmpty()) {
            String auth = r.header("Authorization");
            t = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }
        if (t.isEmpty()) {
            List<String> q = r.query.get("token");
            if (q != null && !q.isEmpty()) t = q.get(0);
        }
        return t;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        State.FileRec f;
        synchronized (this) {
            f = state.files.get(name);
        }
        if (f == null && name.startsWith("seed/")) {
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (ext.equals("png") || ext.equals("jpg")) {
                f = new State.FileRec(Png.solid(name, 64, 48), "image/png", name);
            } else if (ext.equals("pdf")) {
                f = new State.FileRec(Pdf.page(name), "application/pdf", name);
            } else {
                f = new State.FileRec(("stand-in file " + name).getBytes(StandardCharsets.UTF_8), State.typeFor(ext), name);
            }
        }
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, f.contentType, ex.getRequestMethod().equalsIgnoreCase("HEAD") ? null : f.bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (bytes == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
