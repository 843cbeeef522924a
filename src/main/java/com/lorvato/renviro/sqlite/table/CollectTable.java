/*
 * Records a favourited word as a LitePal row holding the word's id and the time it was marked as a
 * favourite.
 */
package com.lorvato.renviro.sqlite.table;

import com.lorvato.renviro.sqlite.bean.WordTable;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 收藏
 */
public class CollectTable extends LitePalSupport {
    private long id;
    private long wordId;//单词 id
    /**
     * Epoch milliseconds, taken when the object is constructed.
     */
    private long collectData = System.currentTimeMillis();//收藏时间


    public long getCollectData() {
        return collectData;
    }

    public long getId() {
        return id;
    }

    //一对一
    public WordTable getWord() {
        // Runs a new database lookup on every call rather than holding a linked object.
        return LitePal.find(WordTable.class, wordId);
    }

    public long getWordId() {
        return wordId;
    }

    public void setCollectData(long collectData) {
        this.collectData = collectData;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }
}
