package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row of an older install: a word (by wordId) in today's task.
 */
public class TodayTaskTable extends LitePalSupport {
    private String wordId;

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
