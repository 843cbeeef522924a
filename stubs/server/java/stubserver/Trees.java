package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: the word-root tree of app/api/TreeListApi.kt
 * (mode=list, nested beans) and app/api/TreeNodeApi.kt (mode=tree, names), on /app/tree*. The
 * tree is trees.json's types (prefix, suffix, all), first and second classifications and PIE roots;
 * the PIE roots and their derived roots come from roots.json and trees.json, and a derived root's
 * words are the words of books.json that name it among their roots (a suffix root "-x": the words
 * ending in x). A non-empty target (a book id) keeps only that book's words and the roots that
 * have some.
 */
public final class Trees {

    private static final class Level {
        String key;
        List<Level> content;
        List<String> pies;
    }

    private static final class DataSet {
        List<Words.Pie> pies;
        Map<String, List<Level>> trees;
    }

    /** A word of books.json with its book and its roots. */
    private static final class Word {
        final int id;
        final String book, word, keyMeaning;
        final List<String> roots = new ArrayList<>();

        Word(int id, String book, List<String> row) {
            this.id = id;
            this.book = book;
            word = row.get(1);
            keyMeaning = row.get(3);
            for (String r : row.get(5).split(",")) if (!r.isBlank()) roots.add(r.trim());
        }

        boolean has(String root) {
            if (roots.contains(root)) return true;
            return root.startsWith("-") && word.toLowerCase(Locale.ROOT).endsWith(root.substring(1));
        }
    }

    private final DataSet data;
    private final Map<String, Words.Pie> pies = new LinkedHashMap<>();
    private final List<Word> words = new ArrayList<>();

    Trees(StandInServer server) {
        data = StandInServer.readData("trees.json", new TypeToken<DataSet>() {});
        for (Words.Pie p : StandInServer.readData("roots.json", new TypeToken<List<Words.Pie>>() {})) pies.put(p.pie, p);
        for (Words.Pie p : data.pies) pies.put(p.pie, p);
        Books.DataSet books = StandInServer.readData("books.json", new TypeToken<Books.DataSet>() {});
        for (Books.Book b : books.books) {
            if (b.words == null) continue;
            for (List<String> row : b.words) words.add(new Word(words.size() + 1, b.id, row));
        }
        server.route("/app/tree", this::classification1);
        server.route("/app/tree/classification2", this::classification2);
        server.route("/app/tree/pie", this::pie);
        server.route("/app/tree/derivedWordRoot", this::derivedWordRoot);
        server.route("/app/tree/word", this::word);
        server.route("/app/tree/derivedWordRootList", this::derivedWordRootList);
    }

    private static boolean treeMode(Call c) {
        return "tree".equals(c.param("mode"));
    }

    private List<Level> firsts(Call c) {
        return data.trees.get(c.param("type"));
    }

    private static Level find(List<Level> levels, String key) {
        if (levels != null) for (Level l : levels) if (l.key.equals(key)) return l;
        return null;
    }

    private List<Word> wordsOf(String root, String target) {
        List<Word> out = new ArrayList<>();
        for (Word w : words) if (w.has(root) && (target.isEmpty() || w.book.equals(target))) out.add(w);
        return out;
    }

    private List<Words.Derived> derivedOf(Words.Pie p, String target) {
        List<Words.Derived> out = new ArrayList<>();
        if (p.derived != null) for (Words.Derived d : p.derived) if (target.isEmpty() || !wordsOf(d.root, target).isEmpty()) out.add(d);
        return out;
    }

    private List<Words.Pie> piesOf(Level second, String target) {
        List<Words.Pie> out = new ArrayList<>();
        if (second != null && second.pies != null) {
            for (String name : second.pies) {
                Words.Pie p = pies.get(name);
                if (p != null && (target.isEmpty() || !derivedOf(p, target).isEmpty())) out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> node(String key, List<?> content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", content);
        m.put("key", key);
        return m;
    }

    private static Map<String, Object> pieNode(Words.Pie p, List<?> content) {
        Map<String, Object> m = node(p.pie, content);
        m.put("chinese_meaning", p.chinese_meaning);
        return m;
    }

    private static Map<String, Object> wordBean(Word w, String pie, String root) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("word", w.word);
        m.put("pie_etymology", pie);
        m.put("derived_word_root", root);
        m.put("trs", w.keyMeaning);
        return m;
    }

    /** DerivedWord: the words of the root from start, at most size of them, and whether more follow. */
    private Map<String, Object> derivedNode(String pie, String root, String target, int start, int size) {
        List<Word> all = wordsOf(root, target);
        int from = Math.min(all.size(), Math.max(0, start));
        int to = Math.min(all.size(), from + Math.max(0, size));
        List<Map<String, Object>> content = new ArrayList<>();
        for (Word w : all.subList(from, to)) content.add(wordBean(w, pie, root));
        Map<String, Object> m = node(root, content);
        m.put("has_next", to < all.size());
        return m;
    }

    private Reply classification1(Call c) {
        List<Level> firsts = firsts(c);
        if (firsts == null) return Reply.fail(400, "分类不存在");
        List<Object> out = new ArrayList<>();
        for (Level l : firsts) out.add(treeMode(c) ? l.key : node(l.key, new ArrayList<>()));
        return Reply.ok(out);
    }

    private Reply classification2(Call c) {
        Level first = find(firsts(c), c.param("classification1"));
        if (first == null) return Reply.fail(400, "分类不存在");
        List<Object> out = new ArrayList<>();
        for (Level l : first.content) out.add(treeMode(c) ? l.key : node(l.key, new ArrayList<>()));
        return Reply.ok(treeMode(c) ? out : node(first.key, out));
    }

    private Reply pie(Call c) {
        Level first = find(firsts(c), c.param("classification1"));
        Level second = first == null ? null : find(first.content, c.param("classification2"));
        if (second == null) return Reply.fail(400, "分类不存在");
        List<Object> out = new ArrayList<>();
        for (Words.Pie p : piesOf(second, c.param("target"))) {
            if (treeMode(c)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pie", p.pie);
                m.put("chinese_meaning", p.chinese_meaning);
                out.add(m);
            } else {
                out.add(pieNode(p, new ArrayList<>()));
            }
        }
        return Reply.ok(treeMode(c) ? out : node(second.key, out));
    }

    private Reply derivedWordRoot(Call c) {
        Words.Pie p = pies.get(c.param("pie_etymology"));
        if (p == null) return Reply.fail(400, "词根不存在");
        List<Object> out = new ArrayList<>();
        for (Words.Derived d : derivedOf(p, c.param("target"))) {
            if (treeMode(c)) {
                out.add(d.root);
            } else {
                Map<String, Object> m = node(d.root, new ArrayList<>());
                m.put("has_next", !wordsOf(d.root, c.param("target")).isEmpty());
                out.add(m);
            }
        }
        return Reply.ok(treeMode(c) ? out : pieNode(p, out));
    }

    /** offset 0 or more: words from offset (list mode); else page from 1 (tree mode). */
    private Reply word(Call c) {
        String pie = c.param("pie_etymology");
        String root = c.param("derived_word_root");
        int size = intParam(c, "size", 10);
        int offset = intParam(c, "offset", -1);
        int page = intParam(c, "page", 1);
        int start = offset >= 0 ? offset : (Math.max(1, page) - 1) * size;
        return Reply.ok(derivedNode(pie, root, c.param("target"), start, size));
    }

    /** The PIE roots of a word's details: the given one and those with a derived root of the word. */
    private Reply derivedWordRootList(Call c) {
        String target = c.param("target");
        String word = c.param("word");
        List<Object> out = new ArrayList<>();
        for (Words.Pie p : pies.values()) {
            boolean named = p.pie.equals(c.param("pie_etymology"));
            boolean holds = false;
            for (Words.Derived d : derivedOf(p, target)) {
                for (Word w : wordsOf(d.root, target)) holds |= w.word.equalsIgnoreCase(word);
            }
            if (!named && !holds) continue;
            List<Object> derived = new ArrayList<>();
            for (Words.Derived d : derivedOf(p, target)) derived.add(derivedNode(p.pie, d.root, target, 0, 2));
            out.add(pieNode(p, derived));
        }
        return Reply.ok(out);
    }

    private static int intParam(Call c, String name, int fallback) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
