package app.shared.core.data.stats;

import com.lorvato.renviro.sqlite.bean.WordTable;

import org.litepal.LitePal;

import app.shared.core.data.BookCategory;

/**
 * The oldest home tab's counts over the oldest word table: the learnt words of a book by word type
 * (a type such as 前缀 or 词根 in the word's type), the ones of them answered wrong, and the words
 * learnt today.
 */
public final class StudyStats {
    private StudyStats() {
    }

    /** The book's words, as the home tab selects them: by level, all, or the other books' own words. */
    private static String[] bookCondition(BookCategory category, String condition, String type) {
        if (category.getLevel() <= BookCategory.KAOYAN.getLevel()) {
            return new String[]{"wordlevel <= ? and " + condition, String.valueOf(category.getLevel()), "%" + type + "%"};
        }
        if (category == BookCategory.ALL) {
            return new String[]{condition, "%" + type + "%"};
        }
        return new String[]{"(wordlevel <= ? or wordlevel like ?) and " + condition, "5", "%" + category + "%", "%" + type + "%"};
    }

    public static int countWordsByType(BookCategory category, String type) {
        return LitePal.where(bookCondition(category, "isstudy = 1 and type like ?", type)).count(WordTable.class);
    }

    public static int countErrorWordsByType(BookCategory category, String type) {
        return LitePal.where(bookCondition(category, "isstudy = 1 and errorcount > 0 and type like ?", type)).count(WordTable.class);
    }

    public static int countNewWordsDone() {
        return LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
    }
}
