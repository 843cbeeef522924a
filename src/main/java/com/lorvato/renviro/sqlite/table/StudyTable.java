/*
 * Defines the row for words studied today and, through inheritance, the fields of the Study,
 * Review and Summary consolidation tables that extend it. Each row links a word by wordId, groups
 * it into a batch, and keeps its display, easy and studied flags, error count, study date and tId.
 */
package com.lorvato.renviro.sqlite.table;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * @desc: 今日学习
 */
public class StudyTable extends LitePalSupport {

    /**
     * Assigned by LitePal when the row is saved; no setter exists.
     */
    private long id;//自增id

    private boolean isEasy = false;//是否显示为简单
    private boolean isStudy = false;//是否学习了该词
    private boolean isShow = false;//是否显示

    private int batch;//第几批
    private int wordId;

    private int errorCount = 0;//错误数
    /**
     * Evaluated for each instance at construction, giving today's formatted date unless it is
     * overwritten.
     */
    private String studyDate = DateFormatUtils.format(new Date());//学习日期

    private long tId;//指一条数据的id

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

    public long gettId() {
        return tId;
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

    public void settId(long tId) {
        this.tId = tId;
    }
}
