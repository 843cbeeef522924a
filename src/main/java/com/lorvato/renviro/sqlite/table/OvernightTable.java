/*
 * Holds words carried over to a later day, one LitePal row per word, with flags, an error count
 * and a study date but no batch. getNotTodayCount reports how many rows were studied on a day
 * other than today.
 */
package com.lorvato.renviro.sqlite.table;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * @desc: 过夜
 */
public class OvernightTable extends LitePalSupport {

    private long id;//自增id

    private boolean isEasy = false;//是否显示为简单
    private boolean isStudy = false;//是否学习了该词
    private boolean isShow = false;//是否显示

    private int wordId;

    private int errorCount = 0;//错误数
    /**
     * Defaults to the date when the object is built; the count query compares rows against this
     * value.
     */
    private String studyDate = DateFormatUtils.format(new Date());//学习日期

    public static int getNotTodayCount() {
        // SQLite's date('now','localtime') gives the local day as YYYY-MM-DD text, so a row is
        // counted only when its studyDate differs from that exact text.
        return LitePal.where("studydate != date('now','localtime')").count(OvernightTable.class);
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getId() {
        return id;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public int getWordId() {
        return wordId;
    }

    public boolean isEasy() {
        return isEasy;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isStudy() {
        return isStudy;
    }

    public void setEasy(boolean easy) {
        isEasy = easy;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStudy(boolean study) {
        isStudy = study;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
}
