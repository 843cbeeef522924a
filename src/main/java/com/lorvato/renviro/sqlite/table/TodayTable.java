/*
 * Holds today's study words, one per LitePal row, with a batch number, display, easy and studied
 * flags, and an error count for each word.
 */
package com.lorvato.renviro.sqlite.table;

import org.litepal.crud.LitePalSupport;

/**
 * @desc: 今日学习
 */
public class TodayTable extends LitePalSupport {

    /**
     * Set by LitePal as the primary key on save; there is no setter.
     */
    private long id;//自增id

    private boolean isEasy = false;//是否显示为简单
    private boolean isStudy = false;//是否学习了该词
    private boolean isShow = false;//是否显示

    /**
     * Named batchNum here, unlike the batch field of the other study tables.
     */
    private int batchNum;//第几批
    private int wordId;

    private int errorCount = 0;//错误数
    /**
     * Has no default, so it stays null until setStudyDate is called.
     */
    private String studyDate;//学习日期

    public int getBatchNum() {
        return batchNum;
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

    public void setBatchNum(int batchNum) {
        this.batchNum = batchNum;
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
        // Stored as given; the text is not checked as a date.
        this.studyDate = studyDate;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
}
