package ext.app.base.data.stats;

import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.CacheTable;
import com.lorvato.renviro.sqlite.table.ConsolidateOneTable;
import com.lorvato.renviro.sqlite.table.ConsolidateTwoTable;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate1Table;
import com.lorvato.renviro.sqlite.table.ReviewConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate1Table;
import com.lorvato.renviro.sqlite.table.StudyConsolidate2Table;
import com.lorvato.renviro.sqlite.table.StudyTable;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate1Table;
import com.lorvato.renviro.sqlite.table.SummaryConsolidate2Table;
import com.lorvato.renviro.sqlite.table.TodayTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.shared.core.data.BookCategory;

import org.litepal.LitePal;

/**
 * The study queues of the oldest study screens (the LitePal tables of sqlite/**): new words, the
 * two passes of each consolidation (basic, study, review, summary), the batch cache, and the
 * answer options of a question; and the oldest home tab's counts: the learnt words of a book by
 * word type (a type such as 前缀 or 词根 in the word's type), the ones of them answered wrong, and
 * the words learnt today.
 */
public final class StudyStats {
    private StudyStats() {
    }

    /**
     * The book's words, as the home tab selects them: by level, all, or the other books' own words
     * beside the first five levels; the condition's own arguments follow.
     */
    private static String[] bookCondition(BookCategory category, String condition, String... args) {
        List<String> where = new ArrayList<>();
        if (category.getLevel() <= BookCategory.KAOYAN.getLevel()) {
            where.addAll(Arrays.asList("wordlevel <= ? and " + condition, String.valueOf(category.getLevel())));
        } else if (category == BookCategory.ALL) {
            where.add(condition);
        } else {
            where.addAll(Arrays.asList("(wordlevel <= ? or wordlevel like ?) and " + condition, "5", "%" + category + "%"));
        }
        where.addAll(Arrays.asList(args));
        return where.toArray(new String[0]);
    }

    public static int countWordsByType(BookCategory category, String type) {
        return LitePal.where(bookCondition(category, "isstudy = 1 and type like ?", "%" + type + "%")).count(WordTable.class);
    }

    public static int countErrorWordsByType(BookCategory category, String type) {
        return LitePal.where(bookCondition(category, "isstudy = 1 and errorcount > 0 and type like ?", "%" + type + "%")).count(WordTable.class);
    }

    public static int countNewWordsDone() {
        return LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
    }

    /** Up to count words of the book that are neither learnt nor marked simple, at random. */
    public static List<WordTable> pickWords(BookCategory category, int count) {
        return LitePal.where(bookCondition(category, "isstudy = 0 and iseasy = 0"))
                .order("random()").limit(count).find(WordTable.class);
    }

    /** A new word enters both basic consolidation passes. */
    public static void markNewWord(int wordId, boolean show) {
        consolidate(new ConsolidateOneTable(), wordId, show);
        consolidate(new ConsolidateTwoTable(), wordId, show);
    }

    /** A word missed while learning enters both study consolidation passes. */
    public static void markStudy(int wordId, boolean show) {
        queue(new StudyConsolidate1Table(), wordId, show);
        queue(new StudyConsolidate2Table(), wordId, show);
    }

    /** A word to review enters both review passes. */
    public static void markReview(int wordId, boolean show) {
        queue(new ReviewConsolidate1Table(), wordId, show);
        queue(new ReviewConsolidate2Table(), wordId, show);
    }

    /** A word of the day's summary enters both summary passes. */
    public static void markSummary(int wordId, boolean show) {
        queue(new SummaryConsolidate1Table(), wordId, show);
        queue(new SummaryConsolidate2Table(), wordId, show);
    }

    /** Keeps a missed word with its batch, for the next batch to take up again. */
    public static void saveToBatch(int wordId, int batch) {
        CacheTable cache = new CacheTable();
        cache.setWordId(wordId);
        cache.setBatch(batch);
        cache.save();
    }

    /** The day's quota is reached: the words still queued for today are dropped. */
    public static void delete() {
        LitePal.deleteAll(TodayTable.class);
    }

    /** Marks a word simple: it is not picked or asked again. */
    public static void addSimpleWord(int wordId) {
        WordTable word = LitePal.find(WordTable.class, wordId);
        if (word != null) {
            word.setEasy(true);
            word.update(wordId);
        }
    }

    /**
     * Four options in random order: the answer and those of three other words. A question that
     * shows the word (chinese false) asks for its translation; one that shows the translation
     * (chinese true) asks for the word.
     */
    public static List<String> getOptions(WordTable word, boolean chinese) {
        List<String> options = new ArrayList<>();
        options.add(chinese ? word.getWord() : word.getTranslation());
        List<WordTable> others = LitePal.where("id != ?", String.valueOf(word.getId()))
                .order("random()").limit(3).find(WordTable.class);
        for (WordTable other : others) {
            options.add(chinese ? other.getWord() : other.getTranslation());
        }
        Collections.shuffle(options);
        return options;
    }

    private static void queue(StudyTable row, int wordId, boolean show) {
        row.setWordId(wordId);
        row.setShow(show);
        row.save();
    }

    private static void consolidate(ConsolidateOneTable row, int wordId, boolean show) {
        row.setWordId(wordId);
        row.setShow(show);
        row.save();
    }

    private static void consolidate(ConsolidateTwoTable row, int wordId, boolean show) {
        row.setWordId(wordId);
        row.setShow(show);
        row.save();
    }
}
