package stubserver;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: words, search and the dictionary voice. Serves
 * /app/words/detailsData and /app/words/popWindowData (WordDetailsInfo), /app/words/wordSearch
 * (com/quasalor/http/api/ApiServer.kt, WordSearchInfo), /app/search/word, /pie and
 * /derivedWordRoot, /app/words/wordRoots (app/api/WordApi.kt) and /app/word_details/structure
 * (app/api/WordStructApi.kt) from the words of the data set's books.json and the PIE roots of
 * roots.json and trees.json, and /voice/dict_voice (app/api/DictVoiceApi.kt), whose URL points at
 * a short WAV that this class makes from the word and serves on a second loopback port of its own.
 * The exam points (/app/words/minoMex: a word's meanings with the exam sentences of a level; a
 * non-member gets the first meaning only) and the example sentences (/app/sentences/search, /count)
 * come from sentences.json. /app/words/pieDetail is the PIE root's page that the web screen opens
 * (utils/PieDetailNavigator): its meaning, its derived roots and their words, as plain HTML.
 */
public final class Words {

    /** One word of books.json: word_id, word, soundmark, key_meaning, full_meaning, ... */
    private static final class Word {
        final String word, soundmark, keyMeaning, fullMeaning, rootvariant, etymology, etymologyTrans;

        Word(List<String> row) {
            word = row.get(1);
            soundmark = row.get(2);
            keyMeaning = row.get(3);
            fullMeaning = row.get(4);
            rootvariant = row.get(5);
            etymology = row.get(8);
            etymologyTrans = row.get(9);
        }
    }

    static final class Derived {
        String root;
        String explain;
    }

    static final class Pie {
        String pie;
        String explain;
        String chinese_meaning;
        List<Derived> derived;
    }

    /** trees.json also lists PIE roots (those of the tree's prefixes and suffixes). */
    static final class TreePies {
        List<Pie> pies;
    }

    /** One exam sentence of sentences.json. */
    static final class Sentence {
        String word, meaning, phrase, phraseTrans, sentence, translation, level, location;
        int year;
    }

    private final Map<String, Word> words = new LinkedHashMap<>();
    private final List<Sentence> sentences;
    private final Accounts accounts;
    private final List<Pie> pies;
    private final HttpServer voices;

    Words(StandInServer server, HttpServer http) throws IOException {
        Books.DataSet data = StandInServer.readData("books.json", new TypeToken<Books.DataSet>() {});
        for (Books.Book book : data.books) {
            if (book.words == null) continue;
            for (List<String> row : book.words) words.putIfAbsent(row.get(1).toLowerCase(Locale.ROOT), new Word(row));
        }
        pies = new ArrayList<>(StandInServer.readData("roots.json", new TypeToken<List<Pie>>() {}));
        TreePies tree = StandInServer.readData("trees.json", new TypeToken<TreePies>() {});
        if (tree.pies != null) pies.addAll(tree.pies);
        sentences = StandInServer.readData("sentences.json", new TypeToken<List<Sentence>>() {});
        accounts = server.accounts;
        voices = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        voices.createContext("/stub/voice/", this::serveVoice);
        // Started from a daemon thread, so that its dispatcher thread is a daemon too.
        Thread starter = new Thread(voices::start, "stand-in-voices");
        starter.setDaemon(true);
        starter.start();
        server.route("/app/words/detailsData", this::details);
        server.route("/app/words/popWindowData", this::details);
        server.route("/app/search/word", this::searchWord);
        server.route("/app/search/pie", this::searchPie);
        server.route("/app/search/derivedWordRoot", this::searchDerivedRoot);
        server.route("/app/words/wordSearch", this::wordSearch);
        server.route("/app/words/wordRoots", this::wordRoots);
        server.route("/app/word_details/structure", this::structure);
        server.route("/voice/dict_voice", this::dictVoice);
        server.route("/app/words/minoMex", this::minoMex);
        server.route("/app/sentences/search", this::searchSentences);
        server.route("/app/sentences/count", this::countSentences);
        http.createContext("/app/words/pieDetail", this::pieDetail);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** ?pie=&to=&uid=: the PIE root's meaning, then each derived root (the one of to marked) with its words. */
    private void pieDetail(HttpExchange exchange) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Pie pie = null;
        for (Pie p : pies) if (p.pie.equals(q.get("pie"))) pie = p;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        int status = 200;
        if (pie == null) {
            status = 404;
            html.append("词根不存在</title></head><body><p>词根不存在</p>");
        } else {
            html.append(escape(pie.pie)).append("</title></head><body><h3>").append(escape(pie.pie)).append(' ')
                    .append(escape(pie.chinese_meaning)).append("</h3><p>").append(escape(pie.explain)).append("</p>");
            for (Derived d : pie.derived == null ? List.<Derived>of() : pie.derived) {
                html.append(d.root.equals(q.get("to")) ? "<section id=\"to\"><h4>" : "<section><h4>")
                        .append(escape(d.root)).append(' ').append(escape(d.explain)).append("</h4><ul>");
                for (Word w : words.values()) {
                    if (!List.of(w.rootvariant.split("\\s*,\\s*")).contains(d.root)) continue;
                    html.append("<li>").append(escape(w.word)).append(' ').append(escape(w.keyMeaning)).append("</li>");
                }
                html.append("</ul></section>");
            }
        }
        byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** The word's sentences of a level ("all"/"全部": every level). */
    private List<Sentence> sentencesOf(String word, String level) {
        List<Sentence> out = new ArrayList<>();
        boolean all = level.isEmpty() || level.equals("all") || level.equals("全部");
        for (Sentence s : sentences) {
            if (s.word.equalsIgnoreCase(word) && (all || s.level.equals(level))) out.add(s);
        }
        return out;
    }

    /** Exam points: per meaning of the word, its sentences of the target level; members get every meaning. */
    private Reply minoMex(Call call) {
        Word w = words.get(call.param("word").toLowerCase(Locale.ROOT));
        if (w == null) return Reply.fail(404, "未收录");
        Accounts.User user = accounts.userOf(call);
        boolean full = user != null && user.isMember();
        List<Map<String, Object>> meanings = new ArrayList<>();
        for (Map<String, Object> m : meanings(w.fullMeaning)) {
            for (Object tr : (List<?>) m.get("trs")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Sentence s : sentencesOf(w.word, call.param("target"))) {
                    if (!s.meaning.equals(tr)) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("location", s.location);
                    e.put("meaning", s.meaning);
                    e.put("phrase", s.phrase);
                    e.put("phraseTrans", s.phraseTrans);
                    e.put("sentence", s.sentence);
                    e.put("sentenceTrans", s.translation);
                    e.put("type", m.get("type"));
                    e.put("year", s.year);
                    list.add(e);
                }
                if (list.isEmpty() || (!full && !meanings.isEmpty())) continue;
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("meaning", m.get("type") + " " + tr);
                group.put("list", list);
                meanings.add(group);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("is_full_data", full);
        bean.put("meanings", meanings);
        bean.put("title", w.word + " 考点");
        bean.put("word", w.word);
        return Reply.ok(bean);
    }

    private Reply searchSentences(Call call) {
        String key = call.param("key");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Sentence s : sentencesOf(key, call.param("type"))) {
            List<String> highlight = new ArrayList<>();
            for (String token : s.sentence.split("[^A-Za-z]+")) {
                if (token.toLowerCase(Locale.ROOT).startsWith(key.toLowerCase(Locale.ROOT))) highlight.add(token);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("location", s.location);
            m.put("sentence", s.sentence);
            m.put("translation", s.translation);
            m.put("level", s.level);
            m.put("highlight", highlight);
            found.add(m);
        }
        int page = Math.max(1, intParam(call, "page", 1));
        int size = Math.max(1, intParam(call, "pageSize", 10));
        int from = Math.min(found.size(), (page - 1) * size);
        return Reply.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
    }

    /** The count of each level that the word has sentences of, "all" first. */
    private Reply countSentences(Call call) {
        List<Sentence> all = sentencesOf(call.param("key"), "all");
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("all", all.size());
        for (Sentence s : all) counts.merge(s.level, 1, Integer::sum);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("level", e.getKey());
            m.put("count", e.getValue());
            out.add(m);
        }
        return Reply.ok(out);
    }

    private Reply details(Call call) {
        Word w = words.get(call.param("word").toLowerCase(Locale.ROOT));
        if (w == null) return Reply.fail(404, "未收录");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("word", w.word);
        info.put("uk", w.soundmark);
        info.put("us", w.soundmark);
        info.put("full_meaning", w.fullMeaning);
        info.put("meanings", meanings(w.fullMeaning));
        return Reply.ok(info);
    }

    /** WordSearchInfo: the word, its marks and its short meanings by part of speech. */
    private Reply wordSearch(Call call) {
        Word w = words.get(call.param("word").toLowerCase(Locale.ROOT));
        if (w == null) return Reply.fail(404, "未收录");
        List<Map<String, Object>> shortTrs = new ArrayList<>();
        for (Map<String, Object> m : meanings(w.keyMeaning)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("type", m.get("type"));
            s.put("trs", m.get("trs"));
            shortTrs.add(s);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("word", w.word);
        info.put("uk", w.soundmark);
        info.put("us", w.soundmark);
        info.put("short_trs", shortTrs);
        return Reply.ok(info);
    }

    /** The word's roots (rootvariant) with the PIE root each comes from, where the data set has it. */
    private Reply wordRoots(Call call) {
        Word w = words.get(call.param("word").toLowerCase(Locale.ROOT));
        if (w == null) return Reply.fail(404, "未收录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String part : w.rootvariant.split(",")) {
            String root = part.trim();
            for (Pie p : pies) {
                for (Derived d : p.derived) {
                    if (!d.root.equals(root)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("derived_word_root", d.root);
                    m.put("pie_etymology", p.pie);
                    m.put("meaning", d.explain);
                    list.add(m);
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("explaination", w.etymologyTrans);
        bean.put("list", list);
        bean.put("structure", w.etymology);
        return Reply.ok(bean);
    }

    /** How the word is built: an empty list for a word the data set lacks. */
    private Reply structure(Call call) {
        Word w = words.get(call.param("word").toLowerCase(Locale.ROOT));
        List<Map<String, Object>> list = new ArrayList<>();
        if (w != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("word", w.word);
            m.put("derive", w.rootvariant);
            m.put("structure", w.etymology);
            m.put("explanation", w.etymologyTrans);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** "v. 放弃；抛弃 n. 摘要" -> [{type "v.", trs [放弃, 抛弃]}, {type "n.", trs [摘要]}]. */
    private static List<Map<String, Object>> meanings(String full) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String part : full.trim().split("\\s+(?=[a-z]+\\.)")) {
            int dot = part.indexOf('.');
            boolean typed = dot > 0 && part.substring(0, dot).matches("[a-z]+");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", typed ? part.substring(0, dot + 1) : "");
            List<String> trs = new ArrayList<>();
            for (String t : (typed ? part.substring(dot + 1) : part).split("[；;，,]")) {
                if (!t.isBlank()) trs.add(t.trim());
            }
            m.put("trs", trs);
            m.put("highlight", null);
            out.add(m);
        }
        return out;
    }

    /** The page (from 1) of the matches. */
    private static <T> List<T> page(List<T> all, Call call) {
        int page = Math.max(1, intParam(call, "page", 1));
        int size = Math.max(1, intParam(call, "size", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intParam(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply searchWord(Call call) {
        String key = call.param("key").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Word w : words.values()) {
                if (!w.word.toLowerCase(Locale.ROOT).startsWith(key)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("word", w.word);
                m.put("uk", w.soundmark);
                m.put("us", w.soundmark);
                m.put("trs", w.keyMeaning);
                found.add(m);
            }
        }
        return Reply.ok(page(found, call));
    }

    /** A PIE root matches with or without its "*" and trailing "-". */
    private static String bare(String pie) {
        return pie.replace("*", "").replaceAll("-$", "").toLowerCase(Locale.ROOT);
    }

    private Reply searchPie(Call call) {
        String key = bare(call.param("key"));
        List<Map<String, Object>> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Pie p : pies) {
                if (!bare(p.pie).startsWith(key)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pie", p.pie);
                m.put("explain", p.explain);
                m.put("chinese_meaning", p.chinese_meaning);
                found.add(m);
            }
        }
        return Reply.ok(page(found, call));
    }

    private Reply searchDerivedRoot(Call call) {
        String key = call.param("key").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Pie p : pies) {
                for (Derived d : p.derived) {
                    if (!d.root.startsWith(key)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("pie", p.pie);
                    m.put("derived_word_root", d.root);
                    m.put("word_root_explain", d.explain);
                    found.add(m);
                }
            }
        }
        return Reply.ok(page(found, call));
    }

    /** type 1 US, 2 UK: a URL of the word's sound on the voice port. */
    private Reply dictVoice(Call call) {
        String word = call.param("word");
        String type = call.param("type");
        if (word.isEmpty() || !(type.equals("1") || type.equals("2"))) return Reply.fail(400, "参数错误");
        String url = "http://127.0.0.1:" + voices.getAddress().getPort() + "/stub/voice/"
                + URLEncoder.encode(word, StandardCharsets.UTF_8).replace("+", "%20") + "_" + type + ".wav";
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("url", url);
        return Reply.ok(bean);
    }

    private void serveVoice(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring("/stub/voice/".length());
            if (!name.matches(".+_[12]\\.wav")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String word = name.substring(0, name.length() - 6);
            byte[] body = wav(word, name.charAt(name.length() - 5) == '1' ? 1.0 : 0.8);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** 16-bit mono 8 kHz PCM: one short tone a letter, its pitch from the letter (a stand-in voice). */
    static byte[] wav(String word, double pitch) {
        int rate = 8000, perLetter = rate / 12;
        String letters = word.replaceAll("[^A-Za-z]", "");
        if (letters.isEmpty()) letters = "a";
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (char c : letters.toLowerCase(Locale.ROOT).toCharArray()) {
            double freq = (220 + (c - 'a') * 20) * pitch;
            for (int i = 0; i < perLetter; i++) {
                double fade = Math.min(1.0, Math.min(i, perLetter - i) / 80.0);
                short s = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * fade);
                pcm.write(s & 0xff);
                pcm.write((s >> 8) & 0xff);
            }
        }
        byte[] data = pcm.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + data.length);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, rate);
        writeInt(out, rate * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) out.write((v >> (8 * i)) & 0xff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
