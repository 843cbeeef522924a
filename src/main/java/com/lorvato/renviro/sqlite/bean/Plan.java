/*
 * LitePal-persisted record holding a single study count, read and written through its getter and
 * setter.
 */
package com.lorvato.renviro.sqlite.bean;

import org.litepal.crud.LitePalSupport;

public class Plan extends LitePalSupport {
    private int studyCount;

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }
}
