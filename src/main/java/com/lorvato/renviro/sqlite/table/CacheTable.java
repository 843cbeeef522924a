/*
 * Stores one word per row for the cache stage of study, as a LitePal record that is saved and
 * queried through the ORM. Each row links a word by wordId, groups it into a batch, and tracks its
 * display, easy and studied flags along with an error count.
 */
package com.lorvato.renviro.sqlite.table;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * @desc: 缓存
 */
public class CacheTable extends LitePalSupport {

    /**
     * LitePal fills this in as the primary key when the row is first saved; there is no setter.
     */
    private long id;//自增id

    private boolean isEasy = false;//是否显示为简单
    private boolean isStudy = false;//是否学习了该词
    private boolean isShow = false;//是否显示

    private int batch;//第几批
    private int wordId;

    private int errorCount = 0;//错误数
    /**
     * Set from the current date when the object is built, not when it is saved.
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
}
