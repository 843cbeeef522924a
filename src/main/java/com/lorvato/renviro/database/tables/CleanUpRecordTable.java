package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row of an older install: the day (date) on which a stage was cleaned up.
 */
public class CleanUpRecordTable extends LitePalSupport {
    private String date;
    private String stage;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
