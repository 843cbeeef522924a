package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row of an older install: a word (by wordId) and the type of the step it belongs to.
 */
public class BatchTable extends LitePalSupport {
    private String wordId;
    private String type;

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
