package stubserver;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: settings, help, feedback, notifications, sharing,
 * the update check, backup info, membership orders and the VIP gift campaign. Data from
 * settings.json; feedback, orders and backup records kept in memory.
 *
 * <p>Payment is a service that can't be had: orders are created, but no order is ever paid here
 * (WeChat Pay needs the WeChat app, the Alipay stand-in answers unpaid), so membership never changes.
 */
public final class Settings {

    static final class Release {
        long versionCode;
        String versionName;
        String content;
        String downloadUrl;
        boolean isForce;
    }

    static final class Product {
        String id;
        String title;
        String desc;
        String price;
        String origin_price;
        String bt_text;
    }

    static final class Products {
        String benefits_title;
        List<Product> products;
    }

    static final class VipGift {
        boolean on;
        String title;
        String content;
        String bt;
    }

    static final class Notice {
        int id;
        String banner;
        String title;
        String content;
        long createTime;
        String action;
        String url;
    }

    static final class Data {
        Release release;
        List<Notice> notifications;
        List<Map<String, String>> shareWords;
        Products products;
        VipGift vipGift;
        /** Web pages by path: title, text. */
        Map<String, List<String>> pages;
    }

    private final StandInServer server;
    private final Data data;
    private final SecureRandom random = new SecureRandom();
    /** Feedback received, newest last: general ("common") and word feedback. */
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** Orders by order code: product_id, price, pay_type, paid ("0"). */
    final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    /** Cloud backup records by user id, as the backup upload leaves them (see recordBackup). */
    final Map<String, Map<String, Object>> backups = new HashMap<>();

    Settings(StandInServer server, HttpServer http) {
        this.server = server;
        data = StandInServer.readData("settings.json", new TypeToken<Data>() {});
        data.notifications.sort(Comparator.comparingLong(n -> -n.createTime));

        server.route("/app/user/addFeedback", this::addFeedback);
        server.route("/app/user/wordFeedback", this::wordFeedback);
        server.route("/app/notification_center/notifications", this::notifications);
        server.route("/app/notification_center/unread", this::unread);
        server.route("/app/share/sharePageConfig", this::sharePageConfig);
        // BookRepo.getUpdate reads the release itself (UpdateResponse), without the envelope.
        http.createContext("/update", ex -> send(ex, 200, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(release()).getBytes(StandardCharsets.UTF_8)));
        server.route("/app/backup/info", this::backupInfo);
        server.route("/app/backup/save", this::saveBackup);
        server.route("/app/member/product", c -> Reply.ok(data.products));
        server.route("/app/member/createOrder", this::createOrder);
        server.route("/app/member/pay/wechatPay", this::wechatPay);
        server.route("/app/member/pay/alipay", this::alipay);
        server.route("/app/activity/conf", c -> Reply.ok(Map.of("vip_gift", giftOn() && !gifted.contains(c.token().isEmpty() ? "" : userId(c)) ? 1 : 0)));
        server.route("/app/activity/vipGift/conf", this::vipGiftConf);
        server.route("/app/activity/vipGift/receive", this::vipGiftReceive);
        // This stand-in's own: sets the latest release's version code (a run or a test offers an update).
        server.route("/stub/release", this::setRelease);
        for (String prefix : new String[]{"/protocol/", "/h5/", "/Home/", "/category/", "/stub/page/"}) {
            http.createContext(prefix, this::servePage);
        }
        http.createContext("/stub/image/", this::serveImage);
        http.createContext("/stub/apk/", this::serveApk);
    }

    private Map<String, Object> release() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("versionCode", data.release.versionCode);
        r.put("versionName", data.release.versionName);
        r.put("content", data.release.content);
        r.put("downloadUrl", server.url() + data.release.downloadUrl);
        r.put("isForce", data.release.isForce);
        return r;
    }

    private synchronized Reply addFeedback(Call c) {
        String content = c.param("content");
        if (content.isEmpty()) return Reply.fail(400, "反馈内容不能为空");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("kind", "common");
        f.put("phone", c.param("phone"));
        f.put("email", c.param("email"));
        f.put("content", content);
        feedback.add(f);
        return Reply.ok("反馈成功，感谢您的建议", null);
    }

    private synchronized Reply wordFeedback(Call c) {
        String content = c.param("content");
        if (content.isEmpty()) return Reply.fail(400, "反馈内容不能为空");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("kind", "word");
        f.put("word", c.param("word"));
        f.put("word_id", c.param("word_id"));
        f.put("content", content);
        feedback.add(f);
        return Reply.ok("反馈成功，感谢您的纠错", null);
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Pages start at 1, newest first. */
    private Reply notifications(Call c) {
        int page = Math.max(1, intParam(c, "page", 1));
        int size = Math.max(1, intParam(c, "size", 20));
        List<Notice> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(data.notifications.size(), page * size); i++) {
            Notice d = data.notifications.get(i);
            Notice n = new Notice();
            n.id = d.id;
            n.banner = d.banner;
            n.title = d.title;
            n.content = d.content;
            n.createTime = d.createTime;
            n.action = d.action;
            n.url = d.url == null || d.url.startsWith("http") ? d.url : server.url() + d.url;
            out.add(n);
        }
        return Reply.ok(out);
    }

    private Reply unread(Call c) {
        long lastTime;
        try {
            lastTime = Long.parseLong(c.param("last_time"));
        } catch (NumberFormatException e) {
            lastTime = 0;
        }
        long count = 0;
        for (Notice n : data.notifications) {
            if (n.createTime > lastTime) count++;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("red_point", count > 0);
        r.put("unread_count", count);
        return Reply.ok(r);
    }

    /** Today's word: one of the data set's words, by the day of the year. */
    private Reply sharePageConfig(Call c) {
        long day = System.currentTimeMillis() / 86_400_000L;
        Map<String, String> r = new LinkedHashMap<>(data.shareWords.get((int) (day % data.shareWords.size())));
        r.put("cover", server.url() + "stub/image/share_cover.png");
        r.put("qr_code", server.url() + "stub/image/qr_code.png");
        return Reply.ok(r);
    }

    /** Called by the part of the stand-in that takes backup uploads. */
    synchronized void recordBackup(String uid, Map<String, Object> record) {
        backups.put(uid, record);
    }

    /** The record of an upload to the object store: its key, the database's MD5, data version and sync time. */
    private synchronized Reply saveBackup(Call c) {
        long now = System.currentTimeMillis();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", c.param("uid"));
        r.put("path", c.param("path"));
        r.put("file_md5", c.param("file_md5"));
        r.put("db_version", Long.parseLong(c.param("db_version")));
        r.put("last_sync_time", Long.parseLong(c.param("last_sync_time")));
        Map<String, Object> before = backups.get(c.param("uid"));
        r.put("create_time", before == null ? now : before.get("create_time"));
        r.put("update_time", now);
        recordBackup(c.param("uid"), r);
        return Reply.ok(c.param("path"));
    }

    private synchronized Reply backupInfo(Call c) {
        Accounts.User u = server.accounts.userOf(c);
        if (u == null || !u.id.equals(c.param("uid"))) return Reply.fail(401, "登录已失效，请重新登录");
        Map<String, Object> b = backups.get(u.id);
        if (b == null) return Reply.fail(404, "暂无备份");
        return Reply.ok(b);
    }

    private Product product(String id) {
        for (Product p : data.products.products) if (p.id.equals(id)) return p;
        return null;
    }

    private synchronized Reply createOrder(Call c) {
        if (server.accounts.userOf(c) == null) return Reply.fail(401, "请先登录");
        Product p = product(c.param("product_id"));
        if (p == null) return Reply.fail(400, "商品不存在");
        String code = "M" + System.currentTimeMillis() + (1000 + random.nextInt(9000));
        Map<String, String> o = new LinkedHashMap<>();
        o.put("product_id", p.id);
        o.put("price", p.price);
        o.put("pay_type", c.param("pay_type"));
        o.put("paid", "0");
        orders.put(code, o);
        Map<String, String> r = new LinkedHashMap<>();
        r.put("product_id", p.id);
        r.put("price", p.price);
        r.put("order_id", code);
        return Reply.ok(r);
    }

    private static String hex(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private synchronized Reply wechatPay(Call c) throws Exception {
        String code = c.param("order_code");
        if (!orders.containsKey(code)) return Reply.fail(400, "订单不存在");
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + hex(code).substring(0, 24).toLowerCase();
        Map<String, String> r = new LinkedHashMap<>();
        r.put("appid", "stand-in");
        r.put("partnerid", "stand-in");
        r.put("prepayid", prepay);
        r.put("noncestr", nonce);
        r.put("timestamp", timestamp);
        r.put("sign", hex(prepay + nonce + timestamp));
        return Reply.ok(r);
    }

    private synchronized Reply alipay(Call c) {
        String code = c.param("order_code");
        Map<String, String> o = orders.get(code);
        if (o == null) return Reply.fail(400, "订单不存在");
        return Reply.ok((Object) ("out_trade_no=" + code + "&total_amount=" + o.get("price") + "&subject=" + o.get("product_id")));
    }

    /** The campaign is the data set's switch; only code beside this server (tests) overrides it. */
    private static volatile Boolean vipGiftOn;
    /** Users who received the gift (once each). */
    private final java.util.Set<String> gifted = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private boolean giftOn() {
        return vipGiftOn != null ? vipGiftOn : data.vipGift.on;
    }

    private String userId(Call c) {
        Accounts.User u = server.accounts.userOf(c);
        return u == null ? "" : u.id;
    }

    private Reply vipGiftConf(Call c) {
        if (!giftOn()) return Reply.fail(400, "活动已结束");
        Map<String, String> r = new LinkedHashMap<>();
        r.put("title", data.vipGift.title);
        r.put("content", data.vipGift.content);
        r.put("bt", data.vipGift.bt);
        return Reply.ok(r);
    }

    /** The gift: 7 days of membership, once per user, while the campaign is on (off in the data set). */
    private Reply vipGiftReceive(Call c) {
        Accounts.User u = server.accounts.userOf(c);
        if (u == null) return Reply.fail(401, "请先登录");
        if (!giftOn()) return Reply.fail(400, "活动已结束");
        if (!gifted.add(u.id)) return Reply.fail(400, "您已领取过该礼包");
        synchronized (server.accounts) {
            long now = System.currentTimeMillis() / 1000;
            u.member_level = Math.max(1, u.member_level);
            u.vip_expired_time = Math.max(now, u.vip_expired_time) + 7 * 86_400L;
        }
        return Reply.ok("领取成功");
    }

    private synchronized Reply setRelease(Call c) {
        try {
            data.release.versionCode = Long.parseLong(c.param("versionCode"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "versionCode");
        }
        return Reply.ok(release());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        try (exchange) {
            if (body == null) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The agreement, help, VIP and notification pages that the web screens open. */
    private void servePage(HttpExchange exchange) throws IOException {
        List<String> page = data.pages.get(exchange.getRequestURI().getPath());
        if (page == null) {
            send(exchange, 404, null, null);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page.get(0))
                + "</title></head><body><h3>" + escape(page.get(0)) + "</h3><p>"
                + escape(page.get(1)).replace("\n", "<br>") + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain image in a colour taken from its name (share cover, QR code). */
    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/stub/image/".length());
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    /** The release's package: not a real APK (the app's own build is not served here), named by version. */
    private void serveApk(HttpExchange exchange) throws IOException {
        byte[] body = ("stand-in package, version " + data.release.versionName).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/vnd.android.package-archive", body);
    }
}
