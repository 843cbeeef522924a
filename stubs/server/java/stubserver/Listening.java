package stubserver;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: the listening endpoints of listening/ListeningApi.kt
 * (/app/listening/*), from the data set's listening.json, and the audio (WAV) and SRT subtitle file
 * of each item under /stub/listening/. A locked item plays only a few seconds for a caller who is
 * no member and has not unlocked it; a signed-in caller has a few free unlocks.
 */
public final class Listening {

    private static final class Classification {
        String classification1, classification2, collection, updateStr, updateFrequencyStr, introduction;
        List<String> classification3;
    }

    private static final class Item {
        String id, classification1, classification2, classification3, date, source, headingEn, headingCn;
        boolean locked;
    }

    private static final class DataSet {
        List<Classification> classifications;
        List<Item> items;
        int free_unlocks;
    }

    /** Seconds of a locked item that a caller without access hears. */
    private static final int PREVIEW_SECONDS = 5;
    /** Dates a page of the home list holds. */
    private static final int DATES_PER_PAGE = 2;

    private final StandInServer server;
    private final DataSet data;
    private final Map<String, byte[]> audio = new HashMap<>();
    /** Per user id: the items unlocked and the free unlocks used. */
    private final Map<String, Set<String>> unlocked = new HashMap<>();
    private final Map<String, Integer> used = new HashMap<>();

    Listening(StandInServer server, HttpServer http) {
        this.server = server;
        data = StandInServer.readData("listening.json", new TypeToken<DataSet>() {});
        for (Item item : data.items) audio.put(item.id, resource("listening/" + item.id + ".wav"));
        http.createContext("/stub/listening/", this::serveFile);
        server.route("/app/listening/homeRecommendList", this::homeRecommendList);
        server.route("/app/listening/getClassification2", this::classification2);
        server.route("/app/listening/getClassification3", this::classification3);
        server.route("/app/listening/getContentList", this::contentList);
        server.route("/app/listening/getUrls", this::urls);
        server.route("/app/listening/lockStatus", this::lockStatus);
        server.route("/app/listening/unlock", this::unlock);
    }

    private static byte[] resource(String name) {
        try (InputStream in = Listening.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalStateException("stand-in server data missing: " + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ListeningContentBean; length "m:ss" and size in KB from the item's audio file. */
    private Map<String, Object> bean(Item item) {
        byte[] wav = audio.get(item.id);
        // 8 kHz 16-bit mono after the 44-byte header.
        int seconds = Math.max(0, (wav.length - 44) / 16000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", item.id);
        m.put("classification1", item.classification1);
        m.put("classification2", item.classification2);
        m.put("classification3", item.classification3);
        m.put("date", item.date);
        m.put("source", item.source);
        m.put("length", String.format("%d:%02d", seconds / 60, seconds % 60));
        m.put("size", Math.max(1, wav.length / 1024));
        m.put("headingEn", item.headingEn);
        m.put("headingCn", item.headingCn);
        m.put("cover", "");
        return m;
    }

    private Item item(String id) {
        for (Item i : data.items) if (i.id.equals(id)) return i;
        return null;
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    /** ListeningData: the first-level categories and a page of items grouped by date, newest first. */
    private Reply homeRecommendList(Call c) {
        List<Map<String, Object>> categories = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Classification k : data.classifications) {
            if (!seen.add(k.classification1)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", k.classification1);
            m.put("name", k.classification1);
            m.put("icon", "");
            categories.add(m);
        }
        Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
        List<Item> items = new ArrayList<>(data.items);
        items.sort((a, b) -> b.date.compareTo(a.date));
        for (Item i : items) byDate.computeIfAbsent(i.date, k -> new ArrayList<>()).add(bean(i));
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byDate.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", e.getKey());
            m.put("list", e.getValue());
            contents.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("category", categories);
        out.put("contents", page(contents, intParam(c, "page", 1), DATES_PER_PAGE));
        return Reply.ok(out);
    }

    private Reply classification2(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Classification k : data.classifications) {
            if (!k.classification1.equals(c.param("classification1"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cover", "");
            m.put("classification1", k.classification1);
            m.put("classification2", k.classification2);
            m.put("collection", k.collection);
            m.put("updateStr", k.updateStr);
            m.put("updateFrequencyStr", k.updateFrequencyStr);
            m.put("introduction", k.introduction);
            out.add(m);
        }
        return Reply.ok(page(out, intParam(c, "page", 1), intParam(c, "size", 10)));
    }

    private Reply classification3(Call c) {
        for (Classification k : data.classifications) {
            if (k.classification1.equals(c.param("classification1")) && k.classification2.equals(c.param("classification2"))) {
                return Reply.ok(k.classification3);
            }
        }
        return Reply.ok(new ArrayList<String>());
    }

    /** The items of a classification; an empty classification3 matches every third level. */
    private Reply contentList(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item i : data.items) {
            if (!i.classification1.equals(c.param("classification1")) || !i.classification2.equals(c.param("classification2"))) continue;
            if (!c.param("classification3").isEmpty() && !c.param("classification3").equals(i.classification3)) continue;
            out.add(bean(i));
        }
        return Reply.ok(page(out, intParam(c, "page", 1), intParam(c, "size", 10)));
    }

    private Reply urls(Call c) {
        Item i = item(c.param("id"));
        if (i == null) return Reply.fail(404, "听力不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("srt_url", server.url() + "stub/listening/" + i.id + ".srt");
        m.put("mp3_url", server.url() + "stub/listening/" + i.id + ".wav");
        return Reply.ok(m);
    }

    private synchronized int freeLeft(String userId) {
        return Math.max(0, data.free_unlocks - used.getOrDefault(userId, 0));
    }

    /** ListeningStatus: break_second -1 means the whole item plays. */
    private Reply lockStatus(Call c) throws IOException {
        Item i = item(c.param("id"));
        if (i == null) return Reply.fail(404, "听力不存在");
        Accounts.User user = server.accounts.userOf(c);
        String userId = user == null ? "" : user.id;
        boolean open = !i.locked || (user != null && (user.isMember() || unlockedBy(userId).contains(i.id)));
        int free = user == null ? data.free_unlocks : freeLeft(userId);
        Map<String, Object> dialog = new LinkedHashMap<>();
        dialog.put("title", "试听结束");
        dialog.put("content", user == null ? "登录后可免费解锁" + free + "篇" : "还可免费解锁" + free + "篇，开通会员畅听全部");
        dialog.put("bt", "免费解锁");
        dialog.put("vip_bt", "开通会员畅听");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("break_second", open ? -1 : PREVIEW_SECONDS);
        m.put("free_count", free);
        m.put("dialog", dialog);
        return Reply.ok(m);
    }

    /** ListeningUnlock: uses a free unlock when one is left; otherwise only says so. */
    private Reply unlock(Call c) throws IOException {
        Item i = item(c.param("id"));
        if (i == null) return Reply.fail(404, "听力不存在");
        Accounts.User user = server.accounts.userOf(c);
        if (user == null) return Reply.fail(401, "登录已失效，请重新登录");
        String userId = user.id;
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (this) {
            Set<String> mine = unlockedBy(userId);
            if (!i.locked || user.isMember() || mine.contains(i.id)) {
                m.put("title", "已解锁");
                m.put("content", "可以收听完整音频");
            } else if (freeLeft(userId) > 0) {
                mine.add(i.id);
                used.merge(userId, 1, Integer::sum);
                m.put("title", "解锁成功");
                m.put("content", "本篇已解锁，还可免费解锁" + freeLeft(userId) + "篇");
            } else {
                m.put("title", "免费解锁次数已用完");
                m.put("content", "开通会员即可畅听全部听力");
            }
            m.put("free_count", freeLeft(userId));
        }
        m.put("vip_bt", "开通会员");
        return Reply.ok(m);
    }

    private synchronized Set<String> unlockedBy(String userId) {
        return unlocked.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** /stub/listening/<id>.wav and .srt. */
    private void serveFile(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring("/stub/listening/".length());
            byte[] body = null;
            String type = "audio/wav";
            if (name.endsWith(".wav")) {
                body = audio.get(name.substring(0, name.length() - 4));
            } else if (name.endsWith(".srt") && item(name.substring(0, name.length() - 4)) != null) {
                body = resource("listening/" + name);
                type = "text/plain; charset=utf-8";
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
