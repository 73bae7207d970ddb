/*
 * ApiServer: a REPLACEMENT for the app's HTTP API server, written from the app's own client code
 * (http/ApiService.kt, http/Retrofit2.kt, entity/*, model/BuyModel.kt). It is used by the tests
 * and by the app's start command. It is NOT the real server: all data lives in memory, is seeded
 * from seed.json, and purchases are only ever "paid" by a test calling markPaid(orderId).
 *
 * Protocol, as the app expects it:
 *  - POST /client.php?p=apido&c=1&t=<name>&lang=<n>&v=<version>, form body that starts with
 *    devid=..&devauthcode=md5hex("hgr"+devid+"rgh") (first occurrence of a key wins);
 *    user_refreshToken carries no devid; other_log is text/plain (crash text after the prefix).
 *  - Reply {"Code":1,"Msg":..,"Data":..}, the whole body AES/ECB/PKCS5Padding encrypted with the
 *    16 raw bytes of MD5("xvpn") as key, standard Base64 without line breaks.
 *  - The pay URLs (each pay type's paypath, e.g. pay.php) answer PLAIN JSON.
 *  - GET or unknown t on /client.php: encrypted Code 0 "unknown".
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {
    public static final String SEED_PATH = "stubs/server/stubs/server/seed.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private ApiServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of the seed. */
    public static ApiServer start(int port) {
        Backend b;
        try {
            b = new Backend(loadSeed());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot load the seed data: " + e.getMessage(), e);
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "xvpn-api");
                t.setDaemon(true);
                return t;
            });
            ApiServer s = new ApiServer(http, pool, b);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            b.baseUrl = s.baseUrl();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start API server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs until killed. Port from -Dxvpn.api.port (default 0); prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(Integer.getInteger("xvpn.api.port", 0));
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test controls

    /** Marks an unpaid order paid: extends VIP / creates or renews private lines, adds the rebate. */
    public boolean markPaid(String orderId) { return backend.markPaid(orderId); }
    /** The last verification code issued for an email address or phone number, or null. */
    public String lastCode(String emailOrPhone) { return backend.lastCode(emailOrPhone); }
    public void expireCodes() { backend.expireCodes(); }
    public void expireAccessTokens() { backend.expireAccessTokens(); }
    public void expireRefreshTokens() { backend.expireRefreshTokens(); }
    public void setAccessTokenTtlSeconds(long seconds) { synchronized (backend) { backend.accessTtl = seconds; } }
    /** Sets a config (other_config / node_list "configs") key, e.g. setConfig("closed", 1). */
    public void setConfig(String key, Object value) { backend.setConfig(key, value); }
    /** Adds an account (no VIP time); returns its user id. */
    public String addUser(String name, String password) { return backend.addUser(name, password); }
    /** Adds an exchange card (user_exchangevip) worth days of the group's VIP time. */
    public void addCard(String code, int groupId, int days) { backend.addCard(code, groupId, days); }
    public void setVipEnd(String userName, long epochSeconds) { backend.setVipEnd(userName, epochSeconds); }
    /** VIP end (epoch seconds) of an account, or -1 if unknown. */
    public long vipEnd(String userName) { return backend.vipEnd(userName); }
    /** The newest order id of an account, or null. */
    public String lastOrderId(String userName) { return backend.lastOrderId(userName); }
    public List<String> crashLogs() { synchronized (backend) { return new ArrayList<>(backend.crashLogs); } }
    public List<String> feedback() { synchronized (backend) { return new ArrayList<>(backend.feedback); } }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = Backend.parseForm(ex.getRequestURI().getRawQuery());
            boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("client.php")) {
                Map<String, Object> reply = post ? backend.call(query.get("t"), body)
                        : Backend.env(0, "unknown", null);
                send(ex, 200, "text/plain; charset=utf-8", encrypt(GSON.toJson(reply)));
            } else if (backend.isPayPath(path)) {
                if (post) {
                    Map<String, String> f = Backend.parseForm(body);
                    send(ex, 200, "application/json; charset=utf-8",
                            GSON.toJson(backend.paySubmit(Backend.s(f, "orderid"), Backend.s(f, "paytype"))));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", backend.payPage(query.get("orderid")));
                }
            } else if (path.startsWith("download/")) {
                send(ex, 200, "application/vnd.android.package-archive", "not a real apk (test server)\n");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error\n");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ------------------------------------------------------------------ crypto and seed

    public static String md5Hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(s)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts a reply body the way the app's decrypt() expects it. */
    public static String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Inverse of {@link #encrypt}, for tests. */
    public static String decrypt(String base64) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(md5("xvpn"), "AES"));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seed: -Dxvpn.seed=path, else SEED_PATH relative to the working dir, else the classpath. */
    static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("xvpn.seed");
        Path p = Path.of(prop != null && !prop.isEmpty() ? prop : SEED_PATH);
        if (Files.isRegularFile(p)) {
            try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        if (prop != null && !prop.isEmpty()) throw new IOException("seed not found: " + prop);
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found (" + SEED_PATH + " or classpath)");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
