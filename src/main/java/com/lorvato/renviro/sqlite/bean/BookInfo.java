/*
 * LitePal-persisted record of a book's name, word count and daily count, stamped with the current
 * time whenever an instance is constructed; updateLocalDate has only a private setter, so in this
 * class it is written only by the constructors.
 */
package com.lorvato.renviro.sqlite.bean;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class BookInfo extends LitePalSupport {
    private int bid;
    private String name;
    private int wordCount;
    private int dailyCount;
    /**
     * id has a getter but no setter here, unlike bid.
     */
    private int id;
    private Date updateLocalDate;

    public BookInfo(String name, int wordCount, int dailyCount) {
        this.name = name;
        this.wordCount = wordCount;
        this.dailyCount = dailyCount;
        // The stamp records construction time, not the time of a later save.
        setUpdateLocalDate(new Date());
    }

    public BookInfo(){
        setUpdateLocalDate(new Date());
    }

    private void setUpdateLocalDate(Date date){
        this.updateLocalDate=date;
    }

    public int getBid() {
        return bid;
    }

    public int getDailyCount() {
        return dailyCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getUpdateLocalDate() {
        return updateLocalDate;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
