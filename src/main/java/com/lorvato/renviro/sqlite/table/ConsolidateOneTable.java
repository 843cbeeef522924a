/*
 * Keeps one word per row for the first consolidation round, with the same batch, flag, error count
 * and date fields as the other study tables. Callers fetch the next row by its shown flag through
 * getFirstData, then update it and save it through LitePal.
 */
package com.lorvato.renviro.sqlite.table;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * @desc: 复习 1
 */
public class ConsolidateOneTable extends LitePalSupport {

    private long id;//自增id

    private boolean isEasy = false;//是否显示为简单
    private boolean isStudy = false;//是否学习了该词
    private boolean isShow = false;//是否显示

    private int batch;//第几批
    private int wordId;

    private int errorCount = 0;//错误数
    /**
     * Taken from the current date when the object is built.
     */
    private String studyDate = DateFormatUtils.format(new Date());//学习日期

    public int getBatch() {
        return batch;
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

    public void setBatch(int batch) {
        this.batch = batch;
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

    public static ConsolidateOneTable getFirstData() {
        // Defaults to rows whose shown flag is false.
        return getFirstData(false);
    }

    public static ConsolidateOneTable getFirstData(boolean isShowData) {
        // The flag is matched as the string 1 or 0 against the isshow column. With no order
        // clause, SQLite decides which matching row counts as first.
        return LitePal.where("isshow = ?", String.valueOf(isShowData ? 1 : 0)).findFirst(ConsolidateOneTable.class);
    }

}
