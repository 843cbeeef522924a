package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had. A small working replacement on loopback
 * (127.0.0.1): state in memory, a small data set of its own under the class path folder
 * /stubserver/ (stubs/server/data), every answer computed from the request and that state.
 *
 * <p>Answers have the envelope the app reads (com.quasalor.http.bean.Response): {"status", "msg",
 * "data"}, status 200 meaning success. A signed-in caller names itself by its token, in the
 * "token" header or a "token" parameter.
 *
 * <p>{@link #start()} sets the system property renviro.server.url, which config.AppUrls reads, to
 * "http://127.0.0.1:PORT/". Each area of the app adds its endpoints with {@link #route} from a class
 * of its own (login, user and account: {@link Accounts}).
 *
 * <p>Alone: {@code java -cp <test class path> stubserver.StandInServer} prints the URL and serves
 * until stopped.
 */
public final class StandInServer {

    /** One endpoint: computes the reply from the call and the server's state. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A request: method, path, parameters (query string and form body) and headers. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        private final HttpExchange exchange;

        Call(HttpExchange exchange, Map<String, String> params) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.params = params;
        }

        /** The parameter, trimmed; "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** The caller's token: the "token" header, else the "token" parameter. */
        public String token() {
            String t = header("token");
            return t.isEmpty() ? param("token") : t;
        }
    }

    /** The envelope of an answer. */
    public static final class Reply {
        final int status;
        final String msg;
        final Object data;

        private Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        public static Reply ok(String msg, Object data) {
            return new Reply(200, msg, data);
        }

        public static Reply fail(int status, String msg) {
            return new Reply(status, msg, null);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StandInServer running;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    public final Accounts accounts;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        new Books(this, http);
        new Settings(this, http);
        new Words(this, http);
        new Listening(this, http);
        new Trees(this);
        new Sync(this, http);
    }

    /**
     * Starts the server (or returns the one already running in this class loader) and points
     * renviro.server.url at it. The port: renviro.server.port if set, else the port of an earlier
     * renviro.server.url on 127.0.0.1 (the app reads that URL once), else a free one.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running != null) return running;
        running = new StandInServer(choosePort());
        running.http.start();
        System.setProperty("renviro.server.url", running.url());
        return running;
    }

    private static int choosePort() {
        String port = System.getProperty("renviro.server.port");
        if (port != null && !port.isBlank()) return Integer.parseInt(port.trim());
        String url = System.getProperty("renviro.server.url");
        if (url != null) {
            URI uri = URI.create(url);
            if ("127.0.0.1".equals(uri.getHost()) && uri.getPort() > 0) return uri.getPort();
        }
        return 0;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.executor.shutdownNow();
        running = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Adds an endpoint; the path is matched exactly, for any method. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Reads a JSON file of the data set (stubs/server/data, on the class path under /stubserver/). */
    public static <T> T readData(String name, TypeToken<T> type) {
        InputStream in = StandInServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) throw new IllegalStateException("stand-in server data missing: " + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(exchange, params);
            Handler handler = routes.get(call.path);
            Reply reply;
            if (handler == null) {
                reply = Reply.fail(404, "no such endpoint: " + call.path);
            } else {
                try {
                    reply = handler.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.fail(500, "服务器错误：" + e);
                }
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", reply.status);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(handler == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        System.out.println("Stand-in for the app's server (not the real one), listening at " + server.url());
        System.out.println("SMS codes it sends are printed here and served at " + server.url() + "stub/sms?phone=...");
        Thread.currentThread().join();
    }
}
