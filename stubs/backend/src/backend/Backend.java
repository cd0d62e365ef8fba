// Backend stand-in for the app's tests and start: a small in-memory replacement of the app's REST backend,
// the Google geocoding / place-details web APIs and the payment gateway pages, on a free port of 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}, point the app's base URLs at {@link #url()}, {@link #legacyUrl()} and
 * {@link #mapsUrl()}, stop with {@link #stop()}. All state lives in memory and is seeded from seed.json.
 */
public final class Backend {

    /** A route: computes the answer from the request and the state. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: answered with the envelope success=false and this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /** A non-JSON answer (gateway pages, redirects). */
    static final class Page {
        final int status;
        final String type;
        final String body;
        final String location;
        final byte[] bytes;

        Page(int status, String type, String body, String location) {
            this(status, type, body, location, null);
        }

        Page(int status, String type, String body, String location, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
            this.bytes = bytes != null ? bytes : body.getBytes(StandardCharsets.UTF_8);
        }

        static Page html(String html) {
            return new Page(200, "text/html; charset=utf-8", html, null);
        }

        static Page redirect(String to) {
            return new Page(302, "text/html; charset=utf-8", "<a href=\"" + to + "\">continue</a>", to);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    /** Uploaded files (ID cards, documents, issue screenshots) by name, served under /uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool;
    private volatile boolean paid;
    private int seq = 1000;

    private Backend(String seedText) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.db = JsonParser.parseString(relativeDates(seedText.replace("{root}", root()))).getAsJsonObject();
        Accounts.register(this);
        Content.register(this);
        Records.register(this);
        Partners.register(this);
        Payments.register(this);
        Maps.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a fresh stand-in (state from seed.json) on a free port of 127.0.0.1. */
    public static Backend start() {
        try {
            Backend b = new Backend(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8));
            b.server.start();
            System.out.println("BACKEND started at " + b.url());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Base URL for ApiConfig.BASE_URL (relative paths like "user/userLogin"; "/contactUs" resolves from the root). */
    public String url() {
        return root() + "api/v1/";
    }

    /** Base URL for MGDAPIConstants.BASE_URL (the legacy service). */
    public String legacyUrl() {
        return root() + "api/";
    }

    /** Base URL standing for https://maps.googleapis.com/maps/api/ (geocode/json, place/details/json). */
    public String mapsUrl() {
        return root() + "maps/api/";
    }

    /** Full URL standing for Google's Place Details endpoint. */
    public String placeDetailsUrl() {
        return mapsUrl() + "place/details/json";
    }

    /** http://127.0.0.1:port/ */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Test-only switch: gateway pages and payment calls report "paid" instead of the default failed/unpaid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }

    /** Test-only switch: while on, user/serviceStatus answers that online payment is unavailable in this country (ISO code). */
    public synchronized void setPaymentOutage(String countryCode, boolean on) {
        table("payment_outages").remove(J.el(countryCode));
        if (on) table("payment_outages").add(countryCode);
    }

    /** The last OTP sent to a mobile number (any form: "+971501234567", "971501234567") or an e-mail; null if none. */
    public synchronized String lastOtp(String mobileOrEmail) {
        return otps.get(otpKey(mobileOrEmail));
    }

    /** A copy of the recorded items of a kind (e.g. "users", "payments", "appointments", "issues", "device_tokens"). */
    public synchronized List<JsonObject> recorded(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(kind)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** A copy of the stored user with this e-mail, null if none. */
    public synchronized JsonObject user(String email) {
        JsonObject u = find("users", "email", email);
        return u == null ? null : u.deepCopy();
    }

    /** The request lines served so far ("POST user/userLogin"), oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /** Runs the stand-in alone (for manual checks): prints its URLs and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("BACKEND legacy " + b.legacyUrl() + " maps " + b.mapsUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        String path = normalize(ex.getRequestURI().getPath());
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), headers,
                    Req.readAll(ex.getRequestBody()));
            Handler h = route(path);
            synchronized (this) {
                log.add(r.method + " " + path);
                if (h == null) {
                    status = 404;
                    answer = fail("No such path: " + path);
                } else {
                    try {
                        answer = h.handle(r);
                    } catch (Fail f) {
                        answer = fail(f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail("Server error: " + e);
        }
        if (status != 200) System.out.println("BACKEND " + status + " " + ex.getRequestMethod() + " " + path);
        byte[] out;
        if (answer instanceof Page) {
            Page p = (Page) answer;
            status = p.status;
            ex.getResponseHeaders().set("Content-Type", p.type);
            if (p.location != null) ex.getResponseHeaders().set("Location", p.location);
            out = p.bytes;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String normalize(String p) {
        if (p.startsWith("/api/v1/")) return p.substring(8);
        if (p.startsWith("/maps/api/")) return "maps:" + p.substring(10);
        if (p.startsWith("/api/")) return p.substring(5);
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private Handler route(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            int star = k.indexOf('*');
            if (star >= 0 && path.startsWith(k.substring(0, star)) && path.endsWith(k.substring(star + 1))
                    && path.length() >= k.length() - 1) {
                return e.getValue();
            }
        }
        return null;
    }

    private static File seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return new File(prop);
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // only the working directory is searched
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/backend/seed.json");
                if (f.isFile()) return f;
            }
        }
        throw new IllegalStateException("stubs/backend/seed.json not found (set -Dbackend.seed=<file>)");
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject ok(Object data) {
        JsonObject o = J.o("success", true, "error_message", "", "message", "");
        if (data != null) o.add("data", J.el(data));
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String message) {
        return J.o("success", false, "error_message", message, "message", message);
    }

    // ---------------------------------------------------------------- state helpers

    JsonArray table(String name) {
        return J.arr(db, name);
    }

    JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (J.same(J.s(o, field), value)) return o;
        }
        return null;
    }

    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (J.same(J.s(o, field), value)) out.add(o);
        }
        return out;
    }

    /** Adds an item to a table, giving it an "id" and "created" time when it has none. */
    JsonObject record(String table, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextId(""));
        if (!item.has("created")) item.addProperty("created", now());
        table(table).add(item);
        return item;
    }

    /** Replaces "{date:+N}" / "{date:-N:pattern}" in the seed by the date N days from today (default pattern yyyy-MM-dd). */
    static String relativeDates(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{date:([+-]\\d+)(?::([^}]+))?}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long when = System.currentTimeMillis() + Long.parseLong(m.group(1).replace("+", "")) * 86400000L;
            String pattern = m.group(2) == null ? "yyyy-MM-dd" : m.group(2);
            m.appendReplacement(out, new java.text.SimpleDateFormat(pattern, Locale.ROOT).format(new java.util.Date(when)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- sessions

    /** Opens a session for the user's customer id and returns its token. */
    String openSession(JsonObject user) {
        String t = token();
        sessions.put(t, J.s(user, "customer_id"));
        return t;
    }

    /**
     * The signed-in user of a request that carries a session token; fails when the token is unknown or when the
     * request names a customer id that is neither the user's own nor one of the user's linked accounts.
     */
    JsonObject session(Req r) {
        String t = r.s("session_token", "sessionToken");
        String id = t.isEmpty() ? null : sessions.get(t);
        JsonObject u = id == null ? null : find("users", "customer_id", id);
        if (u == null) throw new Fail("Invalid Session Token");
        String named = r.s("customer_id", "user_id", "customerId", "CustomerId");
        if (!named.isEmpty() && !owns(u, named)) throw new Fail("Invalid User Id");
        return u;
    }

    /** The user if the request carries a valid session, else null (for calls guests may make too). */
    JsonObject optionalSession(Req r) {
        try {
            return session(r);
        } catch (Fail f) {
            return null;
        }
    }

    boolean owns(JsonObject user, String customerId) {
        if (J.same(J.s(user, "customer_id"), customerId)) return true;
        for (JsonElement e : J.arr(user, "linked")) {
            if (J.same(J.s(e.getAsJsonObject(), "customer_id"), customerId)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- OTP

    static String otpKey(String mobileOrEmail) {
        if (mobileOrEmail == null) return "";
        return mobileOrEmail.contains("@") ? mobileOrEmail.trim().toLowerCase(Locale.ROOT) : J.digits(mobileOrEmail);
    }

    /** Generates a fresh code for the target and writes it to the log as "OTP target code". */
    String sendOtp(String mobileOrEmail) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        otps.put(otpKey(mobileOrEmail), code);
        System.out.println("OTP " + mobileOrEmail + " " + code);
        return code;
    }

    /** Makes the same code valid for a second target (an e-mail next to the mobile), logged the same way. */
    void otpAlias(String target, String code) {
        otps.put(otpKey(target), code);
        System.out.println("OTP " + target + " " + code);
    }

    /** Phone numbers (digits) whose OTP has been verified and not yet used for linking. */
    final java.util.Set<String> verifiedPhones = new java.util.HashSet<>();

    /** The seeded country whose dial code starts the number (longest match); null if none. */
    JsonObject countryByPhone(String phone) {
        String d = J.digits(phone);
        JsonObject best = null;
        for (JsonElement e : table("countries")) {
            JsonObject c = e.getAsJsonObject();
            String dial = J.digits(J.s(c, "dial_code"));
            if (!dial.isEmpty() && d.startsWith(dial) && (best == null || dial.length() > J.digits(J.s(best, "dial_code")).length())) {
                best = c;
            }
        }
        return best;
    }

    /** True when the code is the last one sent to the target; a code works once. */
    boolean checkOtp(String mobileOrEmail, String code) {
        String key = otpKey(mobileOrEmail);
        String sent = otps.get(key);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        otps.remove(key);
        return true;
    }

    // ---------------------------------------------------------------- geography

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1);
        double g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The seeded location (country/state/city with rates) nearest to a point. */
    JsonObject nearestLocation(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : table("locations")) {
            JsonObject l = e.getAsJsonObject();
            double k = km(lat, lng, J.d(l, "latitude"), J.d(l, "longitude"));
            if (k < bestKm) {
                bestKm = k;
                best = l;
            }
        }
        return best;
    }

    /**
     * The seeded location named by the request: by ids, by city / state / country names or codes, else the one
     * nearest to latitude/longitude; null when nothing matches.
     */
    JsonObject locationOf(String country, String state, String city, String lat, String lng) {
        JsonObject byName = null;
        int bestScore = 0;
        for (JsonElement e : table("locations")) {
            JsonObject l = e.getAsJsonObject();
            boolean countryOk = matchesCountry(l, country);
            if (!countryOk) continue;
            int score = 1;
            if (!city.isEmpty() && (J.same(J.s(l, "city"), city) || J.same(J.s(l, "city_id"), city))) score += 4;
            if (!state.isEmpty() && (J.same(J.s(l, "state"), state) || J.same(J.s(l, "state_code"), state)
                    || J.same(J.s(l, "state_id"), state))) score += 2;
            if (score > bestScore) {
                bestScore = score;
                byName = l;
            }
        }
        double la = num(lat);
        double lo = num(lng);
        boolean hasPoint = !Double.isNaN(la) && !Double.isNaN(lo) && !(la == 0 && lo == 0);
        if (byName != null && (bestScore > 1 || !hasPoint)) return byName;
        if (hasPoint) return nearestLocation(la, lo);
        return byName;
    }

    boolean matchesCountry(JsonObject l, String country) {
        return !country.isEmpty() && (J.same(J.s(l, "country"), country) || J.same(J.s(l, "country_code"), country)
                || J.same(J.s(l, "country_id"), country) || J.same(J.s(l, "iso3"), country));
    }

    /** The seeded country (from "countries") by name, ISO code or dial code; null if none. */
    JsonObject country(String any) {
        if (any == null || any.isEmpty()) return null;
        for (JsonElement e : table("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (J.same(J.s(c, "country"), any) || J.same(J.s(c, "country_code"), any) || J.same(J.s(c, "iso3"), any)
                    || J.same(J.digits(J.s(c, "dial_code")), J.digits(any)) && !J.digits(any).isEmpty()
                    && any.replaceAll("[+0-9 ]", "").isEmpty()) {
                return c;
            }
        }
        return null;
    }
}
