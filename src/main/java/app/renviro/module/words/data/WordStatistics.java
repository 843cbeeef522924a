package app.renviro.module.words.data;

import com.lorvato.renviro.sqlite.bean.WordTable;

import org.litepal.LitePal;

/** Counts of the oldest study tables: the words learnt today. */
public final class WordStatistics {
    private WordStatistics() {
    }

    public static int getWordCount() {
        return LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
    }
}
