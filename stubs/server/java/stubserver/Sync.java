package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: the cloud copy of a book's learning data. Stands in
 * for the object store that sync uploads to (Aliyun OSS, bucket "root-words", reached path-style
 * on this server: /root-words/&lt;key&gt;), for its STS credential URL (/app/oss/sts, the JSON that
 * the OSS SDK's OSSAuthCredentialsProvider reads) and for /app/bookShelf/addBookData and
 * /app/bookShelf/getBookCloudData (com.quasalor.http.bean.book.BookCloudDataBean). Objects,
 * credentials and records are kept in memory.
 *
 * <p>An upload needs a security token that /app/oss/sts handed out (request signatures are not
 * checked). Objects are public-read, as the app downloads a record's path with a plain GET.
 *
 * <p>The OSS SDK (2.9.5) sends a request for an IP endpoint to "//&lt;key&gt;" (the bucket's host in
 * its Host header), a request target that the JDK's HttpServer refuses. So the app's object store
 * endpoint (the setting renviro.oss.url) is a small front of this class on a port of its own: it
 * puts the bucket in front of the key and hands the request on to this server, one request a
 * connection.
 *
 * <p>Registered after {@link Books}, whose two bookShelf cloud-data routes these replace: the app
 * downloads a record's path as a URL, compares last_sync_time with System.currentTimeMillis(), and
 * reads status 2001 as "no cloud copy yet" (BookCloudRepo).
 */
public final class Sync {

    private static final String BUCKET = "root-words";
    /** getBookCloudData's status for a book with no cloud copy yet (BookCloudRepo: NewAdded). */
    private static final int NO_CLOUD_DATA = 2001;

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> securityTokens = ConcurrentHashMap.newKeySet();
    /** BookCloudDataBean records by user id, then book id. */
    private final Map<String, Map<String, Map<String, Object>>> records = new HashMap<>();

    Sync(StandInServer server, HttpServer http) throws IOException {
        this.server = server;
        http.createContext("/app/oss/sts", this::sts);
        http.createContext("/" + BUCKET + "/", this::object);
        server.route("/app/bookShelf/addBookData", this::addBookData);
        server.route("/app/bookShelf/getBookCloudData", this::getBookCloudData);
        ServerSocket front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("renviro.oss.url", "http://127.0.0.1:" + front.getLocalPort());
        daemon(() -> {
            while (true) {
                Socket client = front.accept();
                daemon(() -> forward(client, http.getAddress().getPort()));
            }
        });
    }

    // ---- the object store's front

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
                // the connection ended
            }
        }, "stand-in-object-store");
        t.setDaemon(true);
        t.start();
    }

    /** Hands one request on to the server, "//key" as "/root-words/key", and its answer back. */
    private static void forward(Socket client, int port) throws IOException {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (head.length() == 0) {
                    String[] p = line.split(" ", 3);
                    if (p.length == 3 && p[1].startsWith("//")) line = p[0] + " /" + BUCKET + "/" + p[1].substring(2) + " " + p[2];
                } else if (line.toLowerCase().startsWith("connection:")) {
                    continue;
                }
                head.append(line).append("\r\n");
            }
            OutputStream out = server.getOutputStream();
            out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> in.transferTo(out));
            server.getInputStream().transferTo(client.getOutputStream());
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    // ---- STS and the object store (raw answers, not the app's envelope)

    private void sts(HttpExchange ex) throws IOException {
        try (ex) {
            String token = hex(32);
            securityTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", 200);
            o.addProperty("AccessKeyId", "STS." + hex(8));
            o.addProperty("AccessKeySecret", hex(16));
            o.addProperty("SecurityToken", token);
            o.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void object(HttpExchange ex) throws IOException {
        try (ex) {
            String key = ex.getRequestURI().getPath().substring(BUCKET.length() + 2);
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) {
                String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                if (token == null || !securityTokens.contains(token)) {
                    send(ex, 403, "application/xml", error("InvalidAccessKeyId", "no valid security token"));
                    return;
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                objects.put(key, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                ex.getResponseHeaders().set("x-oss-request-id", hex(12));
                send(ex, 200, null, new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                byte[] body = objects.get(key);
                if (body == null) {
                    send(ex, 404, "application/xml", error("NoSuchKey", "The specified key does not exist."));
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, "application/octet-stream", method.equals("HEAD") ? null : body);
            } else {
                send(ex, 405, "application/xml", error("MethodNotAllowed", method));
            }
        }
    }

    // ---- the app's endpoints

    private Reply addBookData(Call c) throws Exception {
        String uid = userId(c);
        if (uid == null) return Reply.fail(401, "登录已失效，请重新登录");
        String bookId = c.param("book_id");
        String path = c.param("path");
        if (bookId.isEmpty()) return Reply.fail(400, "book_id不能为空");
        if (!objects.containsKey(path)) return Reply.fail(400, "文件不存在");
        long now = System.currentTimeMillis();
        synchronized (this) {
            Map<String, Map<String, Object>> books = records.computeIfAbsent(uid, k -> new HashMap<>());
            Map<String, Object> old = books.get(bookId);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("uid", uid);
            bean.put("path", server.url() + BUCKET + "/" + path);
            bean.put("version_code", old == null ? 1L : (Long) old.get("version_code") + 1);
            bean.put("version", parseLong(c.param("version")));
            bean.put("source_type", (int) parseLong(c.param("source")));
            bean.put("create_time", old == null ? now : old.get("create_time"));
            bean.put("last_sync_time", now);
            bean.put("update_time", now);
            books.put(bookId, bean);
            return Reply.ok(bean);
        }
    }

    private Reply getBookCloudData(Call c) throws Exception {
        String uid = userId(c);
        if (uid == null) return Reply.fail(401, "登录已失效，请重新登录");
        synchronized (this) {
            Map<String, Object> bean = records.getOrDefault(uid, Map.of()).get(c.param("book_id"));
            return bean == null ? Reply.fail(NO_CLOUD_DATA, "暂无云端数据") : Reply.ok(bean);
        }
    }

    // ---- helpers

    /** The signed-in caller's id, as this server's own user endpoint names it; null if none. */
    private String userId(Call c) throws IOException {
        if (c.token().isEmpty()) return null;
        HttpURLConnection conn = (HttpURLConnection) new URL(server.url() + "app/user/userInfo").openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("token", c.token());
        try (InputStream in = conn.getInputStream()) {
            JsonObject o = StandInServer.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            if (o.get("status").getAsInt() != 200 || !o.get("data").isJsonObject()) return null;
            return o.getAsJsonObject("data").get("id").getAsString();
        } finally {
            conn.disconnect();
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String md5(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** CRC-64/ECMA-182 in the reflected form the object store reports (x-oss-hash-crc64ecma). */
    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}
