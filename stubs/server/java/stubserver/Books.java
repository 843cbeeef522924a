package stubserver;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: word books. Serves the endpoints of app/api/BookApi.kt
 * (categories, book lists, the user's shelf, book info, file URLs, status, product and order) from
 * the data set's books.json, and each book's file from books/&lt;id&gt;.db (built from books.json by
 * books/make_books.py) at /stub/bookfile/&lt;id&gt;.db, with the file's MD5, and its introduction and
 * word-list pages (desc_url, pdf_desc_url) at /stub/bookdesc/ and /stub/bookpaper/&lt;id&gt;.html. The cloud data records
 * (addBookData, getBookCloudData) are {@link Sync}'s.
 *
 * <p>Shelves are kept in memory per user. A paid book needs a purchase, which never happens here:
 * the order endpoint answers an order that no payment stand-in completes, so the book stays
 * locked; members get the books marked vip_free. The caller is found by asking the server's own
 * /app/user/userInfo with the caller's token.
 */
public final class Books {

    static final class Category {
        String id;
        String name;
    }

    static final class Book {
        String id;
        String name;
        String category;
        String price;
        boolean paid;
        boolean vip_free;
        String sort_type;
        String sort_type_CN;
        long version;
        int type;
        long update_time;
        String purchase_explain;
        List<List<String>> words;
    }

    static final class DataSet {
        List<Category> primary;
        Map<String, List<Category>> secondary;
        List<Book> books;
    }

    /** One book on a user's shelf: status 1 shown on the home page, 0 taken down. */
    private static final class ShelfEntry {
        int status = 1;
    }

    private static final class Shelf {
        final Map<String, ShelfEntry> books = new LinkedHashMap<>();
        final Set<String> bought = new LinkedHashSet<>();
    }

    private final StandInServer server;
    private final DataSet data;
    private final Map<String, Book> byId = new LinkedHashMap<>();
    private final Map<String, Shelf> shelves = new HashMap<>();

    Books(StandInServer server, HttpServer http) {
        this.server = server;
        data = StandInServer.readData("books.json", new TypeToken<DataSet>() {});
        for (Book b : data.books) byId.put(b.id, b);

        http.createContext("/stub/bookfile/", this::serveFile);
        http.createContext("/stub/bookdesc/", x -> servePage(x, "/stub/bookdesc/", false));
        http.createContext("/stub/bookpaper/", x -> servePage(x, "/stub/bookpaper/", true));

        server.route("/app/book/primaryCategory", c -> Reply.ok(data.primary));
        server.route("/app/book/secondaryCategory", c -> {
            List<Category> list = data.secondary.get(c.param("id"));
            return list == null ? Reply.fail(400, "分类不存在") : Reply.ok(list);
        });
        server.route("/app/book/list", this::bookList);
        server.route("/app/book/info", c -> withUser(c, (u, s) -> {
            Book b = byId.get(c.param("id"));
            return b == null ? Reply.fail(400, "词书不存在") : Reply.ok(bean(b, u, s));
        }));
        server.route("/app/book/bookProduct", c -> withUser(c, (u, s) -> {
            Book b = byId.get(c.param("book_id"));
            return b == null ? Reply.fail(400, "词书不存在") : Reply.ok(product(b));
        }));
        server.route("/app/book/createOrder", this::createOrder);
        server.route("/app/book/getFileUrl", this::fileUrl);
        server.route("/app/bookShelf/userHomePageBooks", c -> withUser(c, (u, s) -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, ShelfEntry> e : s.books.entrySet()) {
                if (e.getValue().status == 1) list.add(bean(byId.get(e.getKey()), u, s));
            }
            return Reply.ok(list);
        }));
        server.route("/app/bookShelf/userBooks", this::userBooks);
        server.route("/app/bookShelf/userBookData", c -> withUser(c, (u, s) -> {
            ShelfEntry e = s.books.get(c.param("book_id"));
            return Reply.ok(e == null ? null : Map.of("status", e.status));
        }));
        server.route("/app/bookShelf/addUserBook", this::addUserBook);
        server.route("/app/bookShelf/setBookStatus", c -> withUser(c, (u, s) -> {
            ShelfEntry e = s.books.get(c.param("book_id"));
            if (e == null) return Reply.fail(400, "词书不在书架中");
            e.status = "1".equals(c.param("status")) ? 1 : 0;
            return Reply.ok("修改成功");
        }));
        server.route("/app/bookShelf/delUserBook", c -> withUser(c, (u, s) -> {
            String id = c.param("book_id");
            if (s.books.remove(id) == null) return Reply.fail(400, "词书不在书架中");
            return Reply.ok("删除成功");
        }));
    }

    private interface ShelfAction {
        Reply apply(Accounts.User user, Shelf shelf) throws Exception;
    }

    /** Runs the action for the signed-in caller, or answers 401. */
    private Reply withUser(Call c, ShelfAction action) throws Exception {
        Accounts.User user = server.accounts.userOf(c);
        if (user == null) return Reply.fail(401, "登录已失效，请重新登录");
        synchronized (this) {
            Shelf s = shelves.computeIfAbsent(user.id, k -> new Shelf());
            return action.apply(user, s);
        }
    }

    /** BookListData.payStatus: 0 free, 1 to pay, 2 bought, 3 free for members. */
    private static int payStatus(Book b, Accounts.User user, Shelf s) {
        if (!b.paid) return 0;
        if (s != null && s.bought.contains(b.id)) return 2;
        if (b.vip_free && user != null && user.isMember()) return 3;
        return 1;
    }

    /** com.quasalor.http.bean.book.BookListData; desc_url and pdf_desc_url are this server's pages of the book. */
    private Map<String, Object> bean(Book b, Accounts.User user, Shelf s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("category", b.category);
        m.put("cover", "");
        m.put("bg_img", "");
        m.put("desc_url", server.url() + "stub/bookdesc/" + b.id + ".html");
        m.put("pdf_desc_url", server.url() + "stub/bookpaper/" + b.id + ".html");
        m.put("pay_status", payStatus(b, user, s));
        m.put("sort_type", b.sort_type);
        m.put("sort_type_CN", b.sort_type_CN);
        m.put("version", b.version);
        m.put("word_count", b.words.size());
        m.put("type", b.type);
        m.put("update_time", b.update_time * 1000);
        return m;
    }

    /** com.quasalor.http.bean.book.BookProduct */
    private static Map<String, Object> product(Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", b.price);
        m.put("purchase_explain", b.purchase_explain);
        m.put("name", b.name);
        m.put("buy_bt", "¥" + b.price + " 购买");
        m.put("vip_bt", b.vip_free ? "开通会员免费学" : "");
        m.put("desc_url", "");
        m.put("word_count", b.words.size());
        return m;
    }

    private Reply bookList(Call c) throws Exception {
        String category = c.param("category_id");
        int page = (int) Math.max(1, parseLong(c.param("page")));
        int size = (int) Math.max(1, parseLong(c.param("size")));
        Accounts.User user = server.accounts.userOf(c);
        Shelf s;
        synchronized (this) {
            s = user == null ? null : shelves.get(user.id);
        }
        List<Object> all = new ArrayList<>();
        for (Book b : data.books) {
            if (b.category.equals(category)) all.add(bean(b, user, s));
        }
        return Reply.ok(page(all, page, size));
    }

    /**
     * The user's books by list, as the app's "mine" tabs show them: 1 and 3 on the shelf and on the
     * home page (status 1), 4 on the shelf but taken down (status 0), 2 bought.
     */
    private Reply userBooks(Call c) throws Exception {
        int type = (int) parseLong(c.param("type"));
        int page = (int) Math.max(1, parseLong(c.param("page")));
        int size = (int) Math.max(1, parseLong(c.param("size")));
        return withUser(c, (u, s) -> {
            List<String> ids = new ArrayList<>();
            switch (type) {
                case 1:
                case 3:
                case 4:
                    for (Map.Entry<String, ShelfEntry> e : s.books.entrySet()) {
                        if (e.getValue().status == (type == 4 ? 0 : 1)) ids.add(e.getKey());
                    }
                    break;
                case 2: ids.addAll(s.bought); break;
                default: return Reply.fail(400, "未知的书架类型");
            }
            List<Object> all = new ArrayList<>();
            for (String id : ids) all.add(bean(byId.get(id), u, s));
            return Reply.ok(page(all, page, size));
        });
    }

    private Reply addUserBook(Call c) throws Exception {
        return withUser(c, (u, s) -> {
            String id = c.param("book_id");
            Book b = byId.get(id);
            if (b == null) return Reply.fail(400, "词书不存在");
            int pay = payStatus(b, u, s);
            if (pay == 1) return Reply.fail(400, "该词书需购买后使用");
            if (!s.books.containsKey(id)) s.books.put(id, new ShelfEntry());
            return Reply.ok("添加成功");
        });
    }

    /** com.quasalor.http.bean.WeChatPayBean: an order that no payment stand-in completes. */
    private Reply createOrder(Call c) throws Exception {
        return withUser(c, (u, s) -> {
            Book b = byId.get(c.param("book_id"));
            if (b == null) return Reply.fail(400, "词书不存在");
            if (payStatus(b, u, s) != 1) return Reply.fail(400, "该词书无需购买");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "stand-in");
            m.put("partnerid", "stand-in");
            m.put("prepayid", "order-" + UUID.randomUUID());
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "");
            return Reply.ok(m);
        });
    }

    /** com.quasalor.http.bean.book.BookFileUrlRequestBean: the file's URL here and its MD5. */
    private Reply fileUrl(Call c) throws Exception {
        return withUser(c, (u, s) -> {
            String id = c.param("book_id");
            Book b = byId.get(id);
            if (b == null) return Reply.fail(400, "词书不存在");
            // The app asks for the file before it adds the book (BookAddRepo, then AddBookTask).
            if (payStatus(b, u, s) == 1) return Reply.fail(400, "该词书需购买后使用");
            byte[] file = bookFile(id);
            StringBuilder md5 = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(file)) md5.append(String.format("%02x", x));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", server.url() + "stub/bookfile/" + id + ".db");
            m.put("md5", md5.toString());
            return Reply.ok(m);
        });
    }

    private static byte[] bookFile(String id) throws IOException {
        try (InputStream in = Books.class.getResourceAsStream("/stubserver/books/" + id + ".db")) {
            if (in == null) throw new IOException("book file missing: " + id);
            return in.readAllBytes();
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring("/stub/bookfile/".length());
            String id = name.endsWith(".db") ? name.substring(0, name.length() - 3) : name;
            if (!byId.containsKey(id)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = bookFile(id);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /**
     * A book's pages, made from its entry in books.json: the introduction (desc_url: name, category,
     * order, word count, update date) and the printable word list (pdf_desc_url: each word with its
     * sound mark, meaning, roots, word structure and story, the "extended content" that page offers).
     */
    private void servePage(HttpExchange exchange, String prefix, boolean paper) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring(prefix.length());
            Book b = byId.get(name.endsWith(".html") ? name.substring(0, name.length() - 5) : name);
            if (b == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(b.name)).append(paper ? " 单词表" : "").append("</title></head><body><h1>")
                    .append(esc(b.name)).append("</h1>");
            if (paper) {
                html.append("<table><tr><th>序号</th><th>单词</th><th>音标</th><th>释义</th><th>词根</th><th>结构</th><th>词源故事</th></tr>");
                int n = 0;
                for (List<String> w : b.words) {
                    html.append("<tr><td>").append(++n).append("</td>");
                    for (int i : new int[] {1, 2, 4, 5, 8, 9}) html.append("<td>").append(esc(i < w.size() ? w.get(i) : "")).append("</td>");
                    html.append("</tr>");
                }
                html.append("</table>");
            } else {
                html.append("<p>").append(b.words.size()).append("词 | ").append(esc(b.sort_type_CN)).append(" | ")
                        .append(new java.text.SimpleDateFormat("yyyy.MM").format(new java.util.Date(b.update_time * 1000))).append("更新</p>");
            }
            byte[] body = html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
